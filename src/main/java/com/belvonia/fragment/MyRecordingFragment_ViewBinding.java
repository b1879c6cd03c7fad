/*
 * Connects MyRecordingFragment's list and meiyou_two image fields to views found by id in its
 * inflated layout, and clears them on unbind. The constructor needs the layout to exist already. A
 * second unbind throws, because the first one has already nulled target.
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

public class MyRecordingFragment_ViewBinding implements Unbinder {
  private MyRecordingFragment target;

  @UiThread
  public MyRecordingFragment_ViewBinding(MyRecordingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and puts
    // the quoted field name in the message.
    target.recordingList = Utils.findRequiredViewAsType(source, R.id.recording_List, "field 'recordingList'", RecyclerView.class);
    target.meiyou_two = Utils.findRequiredViewAsType(source, R.id.meiyou_two, "field 'meiyou_two'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecordingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordingList = null;
    target.meiyou_two = null;
  }
}
