/*
 * Shows two tabs, 剪辑 and 录音, backed by MyClippingsFragment and MyRecordingFragment in one pager
 * linked to a tab strip. The screen closes when tuiChu_myDiy is clicked.
 */
package com.belvonia.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;
import com.belvonia.fragment.MyClippingsFragment;
import com.belvonia.fragment.MyRecordingFragment;
import com.belvonia.util.PagerAdapterUtil;
import com.belvonia.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 主要业务:
 * 我的DIY界面
 */
public class MyDiyActivity extends BaseActivity {
    @BindView(R.id.myDiy_TabLayout)
    TabLayout myDiyTabLayout;
    @BindView(R.id.myDiy_ViewPager)
    NoScrollViewPager myDiyViewPager;

    private String[] TableTexts = {"剪辑", "录音"};

    /**
     * Kept in the same order as TableTexts so each title sits on its fragment's tab.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>() {{
        add(new MyClippingsFragment());
        add(new MyRecordingFragment());
    }};

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_my_diy;
    }

    @Override
    protected void initView() {
        PagerAdapterUtil mAdapter = new PagerAdapterUtil(getSupportFragmentManager(), TableTexts, fragmentList);
        myDiyViewPager.setAdapter(mAdapter);
        // Passing true makes the tab strip follow later changes to the pager's adapter.
        myDiyTabLayout.setupWithViewPager(myDiyViewPager, true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tuiChu_myDiy)
    public void onViewClicked() {
        // Finishing returns to the screen that opened this one.
        this.finish();
    }
}
