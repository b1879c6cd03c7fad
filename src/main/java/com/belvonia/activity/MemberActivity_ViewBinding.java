/*
 * Binds MemberActivity's huiYuanTouXiang, huiYuanName and huiYuanZhuangTai fields by id under a
 * root view, and calls the activity's onViewClicked when tuiChu_huiYuan is clicked. unbind nulls
 * those fields and removes that listener, and fails if run a second time.
 */
package com.belvonia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberActivity_ViewBinding implements Unbinder {
  private MemberActivity target;

  private View tuiChuHuiYuanView;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    // huiYuanTouXiang must be a CircleImageView in the layout, otherwise the lookup throws quoting
    // the field.
    target.huiYuanTouXiang = Utils.findRequiredViewAsType(source, R.id.huiYuan_touXiang, "field 'huiYuanTouXiang'", CircleImageView.class);
    target.huiYuanName = Utils.findRequiredViewAsType(source, R.id.huiYuan_name, "field 'huiYuanName'", TextView.class);
    target.huiYuanZhuangTai = Utils.findRequiredViewAsType(source, R.id.huiYuan_zhuangTai, "field 'huiYuanZhuangTai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuiChu_huiYuan, "method 'onViewClicked'");
    tuiChuHuiYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debouncing drops repeat clicks that arrive before the main thread runs the reset posted
        // after the previous click.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because the field is cleared to mark the bindings gone before the activity's
    // fields are nulled.
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huiYuanTouXiang = null;
    target.huiYuanName = null;
    target.huiYuanZhuangTai = null;

    tuiChuHuiYuanView.setOnClickListener(null);
    tuiChuHuiYuanView = null;
  }
}
