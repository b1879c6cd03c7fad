/*
 * Binds ChooseMusicActivity's views. The constructor looks up the tab layout, the pager and the
 * exit button inside a root view, then makes a click on the button call onViewClicked. unbind
 * clears those fields and removes the listener, and it can run only once.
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

public class ChooseMusicActivity_ViewBinding implements Unbinder {
  private ChooseMusicActivity target;

  private View tuiChuChooseView;

  @UiThread
  public ChooseMusicActivity_ViewBinding(ChooseMusicActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMusicActivity_ViewBinding(final ChooseMusicActivity target, View source) {
    this.target = target;

    View view;
    target.ChooseTabLayout = Utils.findRequiredViewAsType(source, R.id.Choose_TabLayout, "field 'ChooseTabLayout'", TabLayout.class);
    target.ChooseViewPager = Utils.findRequiredViewAsType(source, R.id.Choose_ViewPager, "field 'ChooseViewPager'", NoScrollViewPager.class);
    // Only the listener needs this view, so it is kept here for unbind to detach later.
    view = Utils.findRequiredView(source, R.id.tuiChu_Choose, "method 'onViewClicked'");
    tuiChuChooseView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive while an earlier click is
    // still pending, so a fast double tap calls onViewClicked once.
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
    ChooseMusicActivity target = this.target;
    // target is cleared below, so a second call fails here instead of writing to fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ChooseTabLayout = null;
    target.ChooseViewPager = null;

    tuiChuChooseView.setOnClickListener(null);
    tuiChuChooseView = null;
  }
}
