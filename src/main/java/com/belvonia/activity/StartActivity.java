/*
 * Splash screen. It requests storage, settings and audio permissions with request code 1, then
 * after 3000 ms opens MainActivity and finishes, whatever the permission result. onDestroy drops
 * the pending jump so leaving early does not launch MainActivity, and unbinds the base class's
 * view binding.
 */
package com.belvonia.activity;

import android.Manifest;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;

import kr.co.namee.permissiongen.PermissionGen;

public class StartActivity extends BaseActivity {
    @BindView(R.id.qidongye) ImageView qidongye;
    /**
     * Created on the UI thread, so the delayed runnable runs on the main looper.
     */
    private Handler handler = new Handler();

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        PermissionGen.with(this).addRequestCode(1).permissions(
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        ).request();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpActivity(StartActivity.this,MainActivity.class);
                finish();
            }
        },3000);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including the delayed jump.
        handler.removeCallbacksAndMessages(null);
        bind.unbind();
    }
}
