/*
 * Shows two tabs, 铃声 and 下载, backed by RingingToneFragment and DownloadFragment in one pager
 * linked to a tab strip. The screen closes on a tuiChu_myLingSheng click.
 */
package com.belvonia.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;
import com.belvonia.fragment.DownloadFragment;
import com.belvonia.fragment.RingingToneFragment;
import com.belvonia.util.PagerAdapterUtil;
import com.belvonia.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 主要业务:
 * 我的彩铃界面
 */
public class MyRingtoneActivity extends BaseActivity {
    @BindView(R.id.myLingSheng_TabLayout)
    TabLayout myLingShengTabLayout;
    @BindView(R.id.myLingSheng_ViewPager)
    NoScrollViewPager myLingShengViewPager;

    private String[] TableTexts = {"铃声", "下载"};

    /**
     * Order matches TableTexts, so the first tab title goes with RingingToneFragment.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>() {{
        add(new RingingToneFragment());
        add(new DownloadFragment());
    }};

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_my_ringtone;
    }

    @Override
    protected void initView() {
        // setupWithViewPager reads the pager's current adapter, which is why the adapter is set
        // first.
        PagerAdapterUtil mAdapter = new PagerAdapterUtil(getSupportFragmentManager(), TableTexts, fragmentList);
        myLingShengViewPager.setAdapter(mAdapter);
        // With true, the tabs are rebuilt when the adapter's data changes.
        myLingShengTabLayout.setupWithViewPager(myLingShengViewPager, true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tuiChu_myLingSheng)
    public void onViewClicked() {
        this.finish();
    }
}
