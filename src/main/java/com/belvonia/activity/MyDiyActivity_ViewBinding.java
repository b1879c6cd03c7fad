/*
 * Binds MyDiyActivity's myDiyTabLayout and myDiyViewPager fields and calls its onViewClicked when
 * tuiChu_myDiy is clicked. unbind reverses this once, nulling both fields and the listener.
 */
package com.belvonia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;
import com.belvonia.view.NoScrollViewPager;

public class MyDiyActivity_ViewBinding implements Unbinder {
  private MyDiyActivity target;

  private View tuiChuMyDiyView;

  @UiThread
  public MyDiyActivity_ViewBinding(MyDiyActivity target) {
    // Falls back to the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiyActivity_ViewBinding(final MyDiyActivity target, View source) {
    this.target = target;

    View view;
    target.myDiyTabLayout = Utils.findRequiredViewAsType(source, R.id.myDiy_TabLayout, "field 'myDiyTabLayout'", TabLayout.class);
    // The pager must be a NoScrollViewPager in the layout, or this lookup throws quoting the
    // field.
    target.myDiyViewPager = Utils.findRequiredViewAsType(source, R.id.myDiy_ViewPager, "field 'myDiyViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tuiChu_myDiy, "method 'onViewClicked'");
    tuiChuMyDiyView = view;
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
    MyDiyActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDiyTabLayout = null;
    target.myDiyViewPager = null;

    tuiChuMyDiyView.setOnClickListener(null);
    tuiChuMyDiyView = null;
  }
}
