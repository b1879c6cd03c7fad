/*
 * Routes clicks on DiyFragment's my_DIY, luZhi and bianJi views to one onViewClicked(View), which
 * tells them apart by id. No fragment fields are assigned; the binding keeps only the three
 * clicked views, so that unbind can remove their listeners, and it throws on a second unbind.
 */
package com.belvonia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;

public class DiyFragment_ViewBinding implements Unbinder {
  private DiyFragment target;

  private View myDIYView;
  private View luZhiView;
  private View bianJiView;

  @UiThread
  public DiyFragment_ViewBinding(final DiyFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.my_DIY, "method 'onViewClicked'");
    myDIYView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so one tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.luZhi, "method 'onViewClicked'");
    luZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianJi, "method 'onViewClicked'");
    bianJiView = view;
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
    DiyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as used; the next unbind fails at the check above.
    this.target = null;

    myDIYView.setOnClickListener(null);
    myDIYView = null;

    luZhiView.setOnClickListener(null);
    luZhiView = null;

    bianJiView.setOnClickListener(null);
    bianJiView = null;
  }
}
