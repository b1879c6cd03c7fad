/*
 * Binds the list and the meiydz image of RingingToneFragment from the layout by id, and nulls both
 * on unbind. Binding fails if either view is missing or has the wrong type, and unbinding twice
 * throws IllegalStateException.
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

public class RingingToneFragment_ViewBinding implements Unbinder {
  private RingingToneFragment target;

  @UiThread
  public RingingToneFragment_ViewBinding(RingingToneFragment target, View source) {
    this.target = target;

    target.ringingToneList = Utils.findRequiredViewAsType(source, R.id.ringing_tone_List, "field 'ringingToneList'", RecyclerView.class);
    target.meiydz = Utils.findRequiredViewAsType(source, R.id.meiydz, "field 'meiydz'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingingToneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ringingToneList = null;
    target.meiydz = null;
  }
}
