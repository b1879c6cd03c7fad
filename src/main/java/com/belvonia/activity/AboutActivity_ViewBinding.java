/*
 * Connects AboutActivity to its layout. The constructor finds the tuiChu_guanYu view under a root
 * view and makes its clicks call onViewClicked. unbind undoes that and may run only once.
 */
package com.belvonia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View tuiChuGuanYuView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tuiChu_guanYu, "method 'onViewClicked'");
    tuiChuGuanYuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Dropping the listener releases the anonymous class that captured the activity.
    tuiChuGuanYuView.setOnClickListener(null);
    tuiChuGuanYuView = null;
  }
}
