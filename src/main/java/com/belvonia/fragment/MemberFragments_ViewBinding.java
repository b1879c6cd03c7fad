/*
 * Binds MemberFragments' newest_List RecyclerView to its field on construction and clears the
 * field on unbind; a second unbind throws IllegalStateException because target is already null.
 */
package com.belvonia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvonia.R;

public class MemberFragments_ViewBinding implements Unbinder {
  private MemberFragments target;

  @UiThread
  public MemberFragments_ViewBinding(MemberFragments target, View source) {
    this.target = target;

    // Fails with an error naming newestList if the layout lacks this id or the view is not a
    // RecyclerView.
    target.newestList = Utils.findRequiredViewAsType(source, R.id.newest_List, "field 'newestList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newestList = null;
  }
}
