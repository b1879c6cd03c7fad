/*
 * Base for activities that locks the screen to portrait, applies the shared window setup from
 * Global, binds views with ButterKnife and then runs the subclass hooks.
 */
package com.belvonia.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {
    protected Unbinder bind;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//固定竖屏
        Global.setNoStatusBarFullMode(this);
        Global.moveViewUp(this);

        // The layout must be set before ButterKnife.bind, or the bound fields find no views; for
        // the same reason initView, initData and initListener run after binding, in that order.
        setContentView(getlayoutResID());
        bind = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }


    //简化跳转
    public void jumpActivity(Context context, Class cla) {
        // One Intent is created on first use and reused, so each jump only changes its target
        // class.
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cla);
        startActivity(intent);
    }

    //子类实现此方法就必须提供layout_id
    protected abstract int getlayoutResID();

    //用abstract声明表示必须由子类实现
    protected abstract void initView();

    //用abstract声明表示必须由子类实现
    protected abstract void initData();

    //用abstract声明表示必须由子类实现
    protected abstract void initListener();
}
