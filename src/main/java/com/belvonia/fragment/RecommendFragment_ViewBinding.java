/*
 * Binds RecommendFragment's banner, list and progress bar fields to views looked up by id in its
 * layout view, and nulls them again on unbind. All binding happens in the constructor, so the
 * source view must already contain all three ids. Unbind clears this.target before the fields, so
 * calling it twice fails with IllegalStateException.
 */
package com.belvonia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvonia.R;
import com.youth.banner.Banner;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // A missing banner_new id, or a view there that is not a Banner, throws at once with the field
    // name in the error.
    target.topBanner_new = Utils.findRequiredViewAsType(source, R.id.banner_new, "field 'topBanner_new'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tuijian_list, "field 'recyclerView'", RecyclerView.class);
    target.tuijian_Bar = Utils.findRequiredViewAsType(source, R.id.tuijian_Bar, "field 'tuijian_Bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBanner_new = null;
    target.recyclerView = null;
    target.tuijian_Bar = null;
  }
}
