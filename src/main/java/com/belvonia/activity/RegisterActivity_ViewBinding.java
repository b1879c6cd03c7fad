/*
 * Binds RegisterActivity's two EditText fields and wires the tuiChu_zhuCe, get_yanZhengMa and
 * xiaYiBu buttons to one onViewClicked(View), which must branch on the view id. Each button view
 * is kept in a field so that unbind can remove its listener later. unbind clears the activity
 * fields and all three listeners, and any later call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tuiChuZhuCeView;
  private View getYanZhengMaView;
  private View xiaYiBuView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Both text fields are required: a missing id or a non-EditText view throws here.
    target.shouJiHaoMaNew = Utils.findRequiredViewAsType(source, R.id.shouJi_haoMa_new, "field 'shouJiHaoMaNew'", EditText.class);
    target.miMaNew = Utils.findRequiredViewAsType(source, R.id.miMa_new, "field 'miMaNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tuiChu_zhuCe, "method 'onViewClicked'");
    tuiChuZhuCeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_yanZhengMa, "method 'onViewClicked'");
    getYanZhengMaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaYiBu, "method 'onViewClicked'");
    xiaYiBuView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes a repeated unbind fail at the check above
    // instead of clearing twice.
    this.target = null;

    target.shouJiHaoMaNew = null;
    target.miMaNew = null;

    tuiChuZhuCeView.setOnClickListener(null);
    tuiChuZhuCeView = null;

    getYanZhengMaView.setOnClickListener(null);
    getYanZhengMaView = null;

    xiaYiBuView.setOnClickListener(null);
    xiaYiBuView = null;
  }
}
