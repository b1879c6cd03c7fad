/*
 * Binds ClassifiedMusicActivity's list, title and progress bar by view id, and makes the exit view
 * call onViewClicked. unbind nulls those fields and removes the click listener.
 */
package com.belvonia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;

public class ClassifiedMusicActivity_ViewBinding implements Unbinder {
  private ClassifiedMusicActivity target;

  private View tuiChuFenLeiView;

  @UiThread
  public ClassifiedMusicActivity_ViewBinding(ClassifiedMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifiedMusicActivity_ViewBinding(final ClassifiedMusicActivity target, View source) {
    this.target = target;

    View view;
    target.fenLeiList = Utils.findRequiredViewAsType(source, R.id.fenLei_List, "field 'fenLeiList'", RecyclerView.class);
    target.fenLeiBiaoTi = Utils.findRequiredViewAsType(source, R.id.fenLei_biaoTi, "field 'fenLeiBiaoTi'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the error.
    target.fenLei_Bar = Utils.findRequiredViewAsType(source, R.id.fenLei_Bar, "field 'fenLei_Bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tuiChu_fenLei, "method 'onViewClicked'");
    // Held so unbind can remove the listener from this exact view.
    tuiChuFenLeiView = view;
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
    ClassifiedMusicActivity target = this.target;
    // Because target is nulled first, a second unbind stops here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenLeiList = null;
    target.fenLeiBiaoTi = null;
    target.fenLei_Bar = null;

    // Removing the listener drops its reference to the activity, so the view no longer holds it.
    tuiChuFenLeiView.setOnClickListener(null);
    tuiChuFenLeiView = null;
  }
}
