/*
 * Binds SearchResultActivity's title text, result RecyclerView and ProgressBar, and routes clicks
 * on fanHui_JieGuo to a no-argument onViewClicked(). The constructor fills the three fields from
 * the source view and keeps the button for cleanup. unbind clears the fields and the listener, and
 * a second call throws.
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

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View fanHuiJieGuoView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the lookup root; call it after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.jieGuoBiaoTi = Utils.findRequiredViewAsType(source, R.id.jieGuo_biaoTi, "field 'jieGuoBiaoTi'", TextView.class);
    target.jieGuoList = Utils.findRequiredViewAsType(source, R.id.jieGuo_List, "field 'jieGuoList'", RecyclerView.class);
    // The field and the id both use the spelling ieGuo_Bar, and the lookup finds the view only
    // because they match.
    target.ieGuo_Bar = Utils.findRequiredViewAsType(source, R.id.ieGuo_Bar, "field 'ieGuo_Bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fanHui_JieGuo, "method 'onViewClicked'");
    fanHuiJieGuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jieGuoBiaoTi = null;
    target.jieGuoList = null;
    target.ieGuo_Bar = null;

    fanHuiJieGuoView.setOnClickListener(null);
    fanHuiJieGuoView = null;
  }
}
