/*
 * Connects MyClippingsFragment's list and placeholder image fields to views in the inflated layout
 * and nulls both in unbind. Both views are required: a missing id or a wrong view type makes the
 * constructor throw, naming the field.
 */
package com.belvonia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvonia.R;

public class MyClippingsFragment_ViewBinding implements Unbinder {
  private MyClippingsFragment target;

  @UiThread
  public MyClippingsFragment_ViewBinding(MyClippingsFragment target, View source) {
    this.target = target;

    target.clippingsList = Utils.findRequiredViewAsType(source, R.id.clippings_List, "field 'clippingsList'", RecyclerView.class);
    target.meiyou_one = Utils.findRequiredViewAsType(source, R.id.meiyou_one, "field 'meiyou_one'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClippingsFragment target = this.target;
    // Guards against unbinding twice: target is nulled right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clippingsList = null;
    target.meiyou_one = null;
  }
}
