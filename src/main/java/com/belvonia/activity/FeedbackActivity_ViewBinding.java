/*
 * Binds FeedbackActivity's fanKuiEditText field and sends clicks on tuiChu_fanKui and tiJiao to
 * its onViewClicked(View). The clicked view is passed so the activity can branch on its id. The
 * two clickable views are stored here only so unbind can detach their listeners.
 */
package com.belvonia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View tuiChuFanKuiView;
  private View tiJiaoView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.fanKuiEditText = Utils.findRequiredViewAsType(source, R.id.fanKui_EditText, "field 'fanKuiEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tuiChu_fanKui, "method 'onViewClicked'");
    tuiChuFanKuiView = view;
    // A debounced listener drops any click that arrives before a reset, posted to the main thread
    // after the previous click, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiJiao, "method 'onViewClicked'");
    tiJiaoView = view;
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.fanKuiEditText = null;

    tuiChuFanKuiView.setOnClickListener(null);
    tuiChuFanKuiView = null;

    tiJiaoView.setOnClickListener(null);
    tiJiaoView = null;
  }
}
