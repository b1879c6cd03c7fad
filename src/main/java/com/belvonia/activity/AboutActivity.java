/*
 * Shows the about screen from the activity_about layout and closes it when the tuiChu_guanYu view
 * is clicked.
 */
package com.belvonia.activity;

import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;

/**
 * 主要业务:
 * 关于界面
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Reached through the binding class, which attaches a debounced click listener to
     * tuiChu_guanYu.
     */
    @OnClick(R.id.tuiChu_guanYu)
    public void onViewClicked() {
        this.finish();
    }
}
