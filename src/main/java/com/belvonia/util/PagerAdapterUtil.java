/*
 * Serves a fixed list of fragments as pager pages, taking each page title from a parallel array at
 * the same position.
 */
package com.belvonia.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PagerAdapterUtil extends FragmentPagerAdapter {
    private String[] titles;
    private ArrayList<Fragment> fragments;

    public PagerAdapterUtil(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or asking for a title past its end throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
