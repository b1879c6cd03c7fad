/*
 * A hub screen with three buttons, each opening a different activity: MyDiyActivity,
 * RecordingActivity or ChooseMusicActivity. It has no views to set up and loads no data, so
 * initView and initData are empty.
 */
package com.belvonia.fragment;

import android.view.View;

import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.activity.ChooseMusicActivity;
import com.belvonia.activity.MyDiyActivity;
import com.belvonia.activity.RecordingActivity;
import com.belvonia.base.BaseFragment;

public class DiyFragment extends BaseFragment {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_diy;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.my_DIY, R.id.luZhi, R.id.bianJi})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; each of the three ids bound above maps to one
        // activity, launched through BaseFragment's two-argument startActivity with this
        // fragment's context.
        switch (view.getId()) {
            case R.id.my_DIY:
               startActivity(getContext(), MyDiyActivity.class);
                break;
            case R.id.luZhi:
                startActivity(getContext(), RecordingActivity.class);
                break;
            case R.id.bianJi:
                startActivity(getContext(), ChooseMusicActivity.class);
                break;
        }
    }
}
