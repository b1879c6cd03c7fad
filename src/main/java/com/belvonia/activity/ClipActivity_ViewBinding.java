/*
 * Binds ClipActivity's views by id under a root view. It fills the activity's rangProgressBar,
 * inTime, outTime, boFang_zhanTing and geQuMing fields. Clicks on boFang_zhanTing, tuiChu_jianJi
 * and Determine_Cut all go to one onViewClicked(View). Those three clickable views are kept in
 * fields here so unbind can remove their listeners after nulling the activity's fields, and unbind
 * may run only once.
 */
package com.belvonia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;
import com.belvonia.view.RangeProgressBar;

public class ClipActivity_ViewBinding implements Unbinder {
  private ClipActivity target;

  private View boFangZhanTingView;
  private View tuiChuJianJiView;
  private View determineCutView;

  @UiThread
  public ClipActivity_ViewBinding(ClipActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipActivity_ViewBinding(final ClipActivity target, View source) {
    this.target = target;

    View view;
    target.rangProgressBar = Utils.findRequiredViewAsType(source, R.id.rang_progress_bar, "field 'rangProgressBar'", RangeProgressBar.class);
    target.inTime = Utils.findRequiredViewAsType(source, R.id.in_time, "field 'inTime'", TextView.class);
    target.outTime = Utils.findRequiredViewAsType(source, R.id.out_time, "field 'outTime'", TextView.class);
    // boFang_zhanTing is both a field and a click source, so it is found once as a plain View and
    // then cast for the field. That keeps the same View for the listener.
    view = Utils.findRequiredView(source, R.id.boFang_zhanTing, "field 'boFang_zhanTing' and method 'onViewClicked'");
    target.boFang_zhanTing = Utils.castView(view, R.id.boFang_zhanTing, "field 'boFang_zhanTing'", ImageView.class);
    boFangZhanTingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can tell the three sources apart by id.
        target.onViewClicked(p0);
      }
    });
    target.geQuMing = Utils.findRequiredViewAsType(source, R.id.geQuMing, "field 'geQuMing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuiChu_jianJi, "method 'onViewClicked'");
    tuiChuJianJiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Determine_Cut, "method 'onViewClicked'");
    determineCutView = view;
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
    // A local copy keeps the activity reachable for the nulling below, after the field is cleared
    // to mark the bindings gone.
    ClipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangProgressBar = null;
    target.inTime = null;
    target.outTime = null;
    target.boFang_zhanTing = null;
    target.geQuMing = null;

    boFangZhanTingView.setOnClickListener(null);
    boFangZhanTingView = null;

    tuiChuJianJiView.setOnClickListener(null);
    tuiChuJianJiView = null;

    determineCutView.setOnClickListener(null);
    determineCutView = null;
  }
}
