/*
 * Binds MainActivity's souSuoEditText, mainViewPager and mainTabLayout fields under a root view
 * and makes clicks on the souSuo view call the activity's no-argument onViewClicked. unbind clears
 * those fields and the souSuo listener, and may be called once.
 */
package com.belvonia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;
import com.belvonia.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View souSuoView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.souSuoEditText = Utils.findRequiredViewAsType(source, R.id.souSuo_EditText, "field 'souSuoEditText'", EditText.class);
    // The pager is looked up as NoScrollViewPager, so the layout view must be one or binding
    // throws.
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_ViewPager, "field 'mainViewPager'", NoScrollViewPager.class);
    target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.main_TabLayout, "field 'mainTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.souSuo, "method 'onViewClicked'");
    souSuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed because the activity has a single search action.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.souSuoEditText = null;
    target.mainViewPager = null;
    target.mainTabLayout = null;

    // Removing the listener lets the activity be released, since the listener holds it.
    souSuoView.setOnClickListener(null);
    souSuoView = null;
  }
}
