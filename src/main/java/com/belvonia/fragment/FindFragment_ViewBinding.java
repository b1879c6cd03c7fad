/*
 * Routes clicks on FindFragment's h5_one, h5_two and h5_three views to one onViewClicked(View),
 * which must branch on the clicked id. The binding sets no fragment fields and only keeps the
 * three views for cleanup. unbind removes their listeners and can run once.
 */
package com.belvonia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View h5OneView;
  private View h5TwoView;
  private View h5ThreeView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.h5_one, "method 'onViewClicked'");
    h5OneView = view;
    // The three listeners are separate objects, but all of them call the same handler method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h5_two, "method 'onViewClicked'");
    h5TwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h5_three, "method 'onViewClicked'");
    h5ThreeView = view;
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
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than act on views already
    // cleared.
    this.target = null;

    h5OneView.setOnClickListener(null);
    h5OneView = null;

    h5TwoView.setOnClickListener(null);
    h5TwoView = null;

    h5ThreeView.setOnClickListener(null);
    h5ThreeView = null;
  }
}
