/*
 * Connects RecordingActivity's views to its fields and click handler. The constructor finds the
 * time label and the record button, stores them in the activity, and routes clicks on the record
 * and exit buttons to onViewClicked(View). unbind reverses this once, clearing the fields and both
 * listeners.
 */
package com.belvonia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;

public class RecordingActivity_ViewBinding implements Unbinder {
  private RecordingActivity target;

  private View tuiChuLuYinView;

  private View luYinAnNiuView;

  @UiThread
  public RecordingActivity_ViewBinding(RecordingActivity target) {
    // The window's decor view is the search root, so this works only after the activity's layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingActivity_ViewBinding(final RecordingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted description goes into the error message.
    target.luYinShiJian = Utils.findRequiredViewAsType(source, R.id.luYin_shiJian, "field 'luYinShiJian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.luYin_anNiu, "field 'luYinAnNiu' and method 'onViewClicked'");
    target.luYinAnNiu = Utils.castView(view, R.id.luYin_anNiu, "field 'luYinAnNiu'", TextView.class);
    luYinAnNiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuiChu_luYin, "method 'onViewClicked'");
    tuiChuLuYinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingActivity target = this.target;
    // target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.luYinShiJian = null;
    target.luYinAnNiu = null;

    tuiChuLuYinView.setOnClickListener(null);
    tuiChuLuYinView = null;
    luYinAnNiuView.setOnClickListener(null);
    luYinAnNiuView = null;
  }
}
