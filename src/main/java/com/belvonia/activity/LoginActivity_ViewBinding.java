/*
 * Binds LoginActivity's two EditText fields and routes clicks on tuiChu_dengLu, dengLu and zhuCe
 * to the activity's onViewClicked(View), whose switch on the view id picks the action. Each
 * clickable view is kept here so unbind can remove its listener after clearing the activity's
 * fields. unbind works only once per binding.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tuiChuDengLuView;

  private View dengLuView;

  private View zhuCeView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root for all lookups when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw with the quoted field
    // name.
    target.dengLuShouJi = Utils.findRequiredViewAsType(source, R.id.dengLu_shouJi, "field 'dengLuShouJi'", EditText.class);
    target.dengLuMiMa = Utils.findRequiredViewAsType(source, R.id.dengLu_miMa, "field 'dengLuMiMa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tuiChu_dengLu, "method 'onViewClicked'");
    tuiChuDengLuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dengLu, "method 'onViewClicked'");
    dengLuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuCe, "method 'onViewClicked'");
    zhuCeView = view;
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
    // A local copy is needed because the field is cleared to mark the binding spent before the
    // activity's fields are nulled.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dengLuShouJi = null;
    target.dengLuMiMa = null;

    tuiChuDengLuView.setOnClickListener(null);
    tuiChuDengLuView = null;
    dengLuView.setOnClickListener(null);
    dengLuView = null;
    zhuCeView.setOnClickListener(null);
    zhuCeView = null;
  }
}
