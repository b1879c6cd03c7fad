/*
 * Binds MemberFragment's track list and progress bar fields to views in the inflated layout and
 * nulls both on unbind, so code that touches them after unbind sees null. The lookups throw if
 * either id is missing or holds another view type, and unbind throws if called twice.
 */
package com.belvonia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvonia.R;

public class MemberFragment_ViewBinding implements Unbinder {
  private MemberFragment target;

  @UiThread
  public MemberFragment_ViewBinding(MemberFragment target, View source) {
    this.target = target;

    target.huiYuanList = Utils.findRequiredViewAsType(source, R.id.huiYuan_list, "field 'huiYuanList'", RecyclerView.class);
    // Bound after the list; both views must be present for the constructor to finish.
    target.huiYuanBar = Utils.findRequiredViewAsType(source, R.id.huiYuan_Bar, "field 'huiYuanBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huiYuanList = null;
    target.huiYuanBar = null;
  }
}
