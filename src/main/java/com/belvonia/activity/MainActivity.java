/*
 * Hosts the four main tabs and a search box. initView puts the TableTexts titles and fragmentList,
 * listed in the same order, into one adapter, sets it on the pager and links the tab strip to it.
 * initListener then sends the user to LoginActivity whenever the fourth tab is selected while no
 * logonFree value is stored. A non-empty search text is passed to SearchResultActivity under
 * Constant.string.
 */
package com.belvonia.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;
import com.belvonia.base.Constant;
import com.belvonia.base.Global;
import com.belvonia.fragment.DiyFragment;
import com.belvonia.fragment.FindFragment;
import com.belvonia.fragment.MyFragment;
import com.belvonia.fragment.RingtoneFragment;
import com.belvonia.util.PagerAdapterUtil;
import com.belvonia.util.SPUtils;
import com.belvonia.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 主要业务:
 * 主界面
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.souSuo_EditText)
    EditText souSuoEditText;
    @BindView(R.id.main_ViewPager)
    NoScrollViewPager mainViewPager;
    @BindView(R.id.main_TabLayout)
    TabLayout mainTabLayout;

    private String[] TableTexts = {"铃声", "DIY", "发现", "我的"};

    /**
     * Order must match TableTexts: index 3 is MyFragment, the position the tab listener checks.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>() {{
        add(new RingtoneFragment());
        add(new DiyFragment());
        add(new FindFragment());
        add(new MyFragment());
    }};

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        PagerAdapterUtil mAdapter = new PagerAdapterUtil(getSupportFragmentManager(), TableTexts, fragmentList);
        // With four pages, a limit of 3 keeps every other page within range of the current one
        // (from page 0, pages 1 to 3), so switching tabs tears down no fragment's view.
        mainViewPager.setOffscreenPageLimit(3);
        mainViewPager.setAdapter(mAdapter);
        mainTabLayout.setupWithViewPager(mainViewPager, true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is still selected; the login screen only opens over it.
                if (tab.getPosition() == 3 && TextUtils.isEmpty((String) SPUtils.get("logonFree", ""))) {
                    jumpActivity(MainActivity.this, LoginActivity.class);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @OnClick(R.id.souSuo)
    public void onViewClicked() {
        String text = souSuoEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Global.showToast("请输入搜索内容.");
        } else {
            Intent intent = new Intent(this, SearchResultActivity.class);
            intent.putExtra(Constant.string, text);
            startActivity(intent);
        }
    }

    //回到首页
    public void setCurrentItem() {
        // Page 0 holds RingtoneFragment.
        mainViewPager.setCurrentItem(0);
    }
}
