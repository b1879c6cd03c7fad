/*
 * Shows a three-tab screen for picking music: each title in TableTexts is passed with
 * fragmentList, in the same order, to a PagerAdapterUtil that a NoScrollViewPager displays under a
 * linked TabLayout. initView builds this pager, and the exit button finishes the activity.
 */
package com.belvonia.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;
import com.belvonia.fragment.LocalMusicFragment;
import com.belvonia.fragment.MemberFragments;
import com.belvonia.fragment.NewestMusicFragment;
import com.belvonia.util.PagerAdapterUtil;
import com.belvonia.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 主要业务:
 * 选择音乐界面
 */
public class ChooseMusicActivity extends BaseActivity {
    @BindView(R.id.Choose_TabLayout)
    TabLayout ChooseTabLayout;
    @BindView(R.id.Choose_ViewPager)
    NoScrollViewPager ChooseViewPager;

    /**
     * Kept in the same order as fragmentList below, so adding or moving a tab means changing both
     * lists together.
     */
    private String[] TableTexts = {"最新推荐", "本地音乐", "会员专区"};

    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>() {{
        add(new NewestMusicFragment());
        add(new LocalMusicFragment());
        add(new MemberFragments());
    }};

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_choose_music;
    }

    @Override
    protected void initView() {
        initMainMenu();
    }

    private void initMainMenu() {
        PagerAdapterUtil mAdapter = new PagerAdapterUtil(getSupportFragmentManager(), TableTexts, fragmentList);
        // With three pages, a limit of 2 keeps both neighbouring pages alive, so switching tabs
        // never destroys and rebuilds a fragment.
        ChooseViewPager.setOffscreenPageLimit(2);
        ChooseViewPager.setAdapter(mAdapter);
        // Must come after setAdapter so the TabLayout can build one tab per adapter page; true
        // makes it rebuild the tabs if the adapter's data changes.
        ChooseTabLayout.setupWithViewPager(ChooseViewPager, true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tuiChu_Choose)
    public void onViewClicked() {
        this.finish();
    }
}
