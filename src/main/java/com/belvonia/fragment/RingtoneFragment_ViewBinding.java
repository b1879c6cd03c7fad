/*
 * Binds RingtoneFragment's pager and tab layout fields to views looked up by id, and clears them
 * on unbind.
 */
package com.belvonia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvonia.R;
import com.belvonia.view.NoScrollViewPager;

public class RingtoneFragment_ViewBinding implements Unbinder {
  private RingtoneFragment target;

  @UiThread
  public RingtoneFragment_ViewBinding(RingtoneFragment target, View source) {
    this.target = target;

    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_ViewPager, "field 'homeViewPager'", NoScrollViewPager.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_TabLayout, "field 'homeTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling the field first makes the binding single-use, so any
    // later unbind call throws instead of silently doing nothing.
    RingtoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeViewPager = null;
    target.homeTabLayout = null;
  }
}
