/*
 * Binds the three EditText fields of RegistrationFinalActivity and routes its two buttons,
 * tuiChu_zhuCe_Final and zhuCe_new, to onViewClicked(View). The constructor searches the given
 * source view for every id and keeps each button view for later cleanup. unbind nulls the fields,
 * removes both listeners and refuses to run twice.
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

public class RegistrationFinalActivity_ViewBinding implements Unbinder {
  private RegistrationFinalActivity target;

  private View tuiChuZhuCeFinalView;
  private View zhuCeNewView;

  @UiThread
  public RegistrationFinalActivity_ViewBinding(RegistrationFinalActivity target) {
    // The decor view is the root searched for ids, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationFinalActivity_ViewBinding(final RegistrationFinalActivity target, View source) {
    this.target = target;

    View view;
    // Each field id is required; an absent or wrongly typed view throws during binding.
    target.FinalName = Utils.findRequiredViewAsType(source, R.id.Final_name, "field 'FinalName'", EditText.class);
    target.FinalMiMam = Utils.findRequiredViewAsType(source, R.id.Final_miMam, "field 'FinalMiMam'", EditText.class);
    target.FinalMiMamTwo = Utils.findRequiredViewAsType(source, R.id.Final_miMam_two, "field 'FinalMiMamTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tuiChu_zhuCe_Final, "method 'onViewClicked'");
    tuiChuZhuCeFinalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuCe_new, "method 'onViewClicked'");
    zhuCeNewView = view;
    // Both buttons share the same handler, so the activity tells them apart by the clicked view's
    // id.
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
    RegistrationFinalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent; any later unbind throws at the check.
    this.target = null;

    target.FinalName = null;
    target.FinalMiMam = null;
    target.FinalMiMamTwo = null;

    tuiChuZhuCeFinalView.setOnClickListener(null);
    tuiChuZhuCeFinalView = null;

    zhuCeNewView.setOnClickListener(null);
    zhuCeNewView = null;
  }
}
