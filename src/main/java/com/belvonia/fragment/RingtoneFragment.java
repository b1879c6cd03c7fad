/*
 * Hosts four child pages under a tab bar, pairing each title in TableTexts with the fragment at
 * the same index in fragmentList. The page fragments are created together with this fragment.
 * initView wires them into a NoScrollViewPager through the child fragment manager.
 */
package com.belvonia.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.belvonia.R;
import com.belvonia.base.BaseFragment;
import com.belvonia.util.PagerAdapterUtil;
import com.belvonia.view.NoScrollViewPager;

import java.util.ArrayList;

public class RingtoneFragment extends BaseFragment {


    @BindView(R.id.home_ViewPager)
    NoScrollViewPager homeViewPager;
    @BindView(R.id.home_TabLayout)
    TabLayout homeTabLayout;
    /**
     * The order must match fragmentList, because tab i shows the title at index i.
     */
    private String[] TableTexts = {"推荐","最新","分类","会员"};
    /**
     * Filled by an instance initializer of an anonymous ArrayList subclass, so all four pages
     * exist as soon as this fragment is constructed.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>() {{
        add(new RecommendFragment());
        add(new NewestFragment());
        add(new ClassificationFragment());
        add(new MemberFragment());
    }};

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ringtone;
    }

    @Override
    protected void initView() {
        initMainMenu();
    }

    @Override
    protected void initData() {

    }

    private void initMainMenu() {
        PagerAdapterUtil pagerAdapterUtil = new PagerAdapterUtil(getChildFragmentManager(), TableTexts, fragmentList);
        homeViewPager.setOffscreenPageLimit(3);                                            //设置viewpager的预加载数量, 设置后所有页面都会初始化
        homeViewPager.setAdapter(pagerAdapterUtil);
        // Passing true makes the tabs repopulate from the adapter whenever its contents change.
        homeTabLayout.setupWithViewPager(homeViewPager,true);                                          //给tab绑定viewpager
    }

}
