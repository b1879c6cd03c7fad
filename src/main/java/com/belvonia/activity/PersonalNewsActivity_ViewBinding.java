package com.belvonia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalNewsActivity_ViewBinding implements Unbinder {
  private PersonalNewsActivity target;

  private View geRenTouXiangView;

  private View tuiChuGeRenView;

  private View baoCunGeRenView;

  @UiThread
  public PersonalNewsActivity_ViewBinding(PersonalNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalNewsActivity_ViewBinding(final PersonalNewsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.geRen_touXiang, "field 'geRenTouXiang' and method 'onViewClicked'");
    target.geRenTouXiang = Utils.castView(view, R.id.geRen_touXiang, "field 'geRenTouXiang'", CircleImageView.class);
    geRenTouXiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.geRenName = Utils.findRequiredViewAsType(source, R.id.geRen_name, "field 'geRenName'", EditText.class);
    target.geRenQianMing = Utils.findRequiredViewAsType(source, R.id.geRen_qianMing, "field 'geRenQianMing'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tuiChu_geRen, "method 'onViewClicked'");
    tuiChuGeRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoCun_geRen, "method 'onViewClicked'");
    baoCunGeRenView = view;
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
    PersonalNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.geRenTouXiang = null;
    target.geRenName = null;
    target.geRenQianMing = null;

    geRenTouXiangView.setOnClickListener(null);
    geRenTouXiangView = null;
    tuiChuGeRenView.setOnClickListener(null);
    tuiChuGeRenView = null;
    baoCunGeRenView.setOnClickListener(null);
    baoCunGeRenView = null;
  }
}
