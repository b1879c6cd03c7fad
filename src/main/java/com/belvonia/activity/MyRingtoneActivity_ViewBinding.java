/*
 * Binds MyRingtoneActivity's myLingShengTabLayout and myLingShengViewPager fields by id and calls
 * its onViewClicked on a tuiChu_myLingSheng click. unbind clears both fields and the listener, and
 * may run only once.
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

public class MyRingtoneActivity_ViewBinding implements Unbinder {
  private MyRingtoneActivity target;

  private View tuiChuMyLingShengView;

  @UiThread
  public MyRingtoneActivity_ViewBinding(MyRingtoneActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRingtoneActivity_ViewBinding(final MyRingtoneActivity target, View source) {
    this.target = target;

    View view;
    target.myLingShengTabLayout = Utils.findRequiredViewAsType(source, R.id.myLingSheng_TabLayout, "field 'myLingShengTabLayout'", TabLayout.class);
    target.myLingShengViewPager = Utils.findRequiredViewAsType(source, R.id.myLingSheng_ViewPager, "field 'myLingShengViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tuiChu_myLingSheng, "method 'onViewClicked'");
    tuiChuMyLingShengView = view;
    // The listener is debounced: it drops a repeat click that arrives before the main thread
    // resets it after the previous one.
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
    // Copied locally so the activity's fields can still be nulled after the field itself is
    // cleared.
    MyRingtoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLingShengTabLayout = null;
    target.myLingShengViewPager = null;

    tuiChuMyLingShengView.setOnClickListener(null);
    tuiChuMyLingShengView = null;
  }
}
