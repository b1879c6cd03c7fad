/*
 * Connects the three view fields of NewestFragment to views in the inflated layout and clears them
 * again on unbind.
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

public class NewestFragment_ViewBinding implements Unbinder {
  private NewestFragment target;

  @UiThread
  public NewestFragment_ViewBinding(NewestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.bannerNews = Utils.findRequiredViewAsType(source, R.id.banner_news, "field 'bannerNews'", Banner.class);
    target.tuijianLists = Utils.findRequiredViewAsType(source, R.id.tuijian_lists, "field 'tuijianLists'", RecyclerView.class);
    target.tuijian_Bar = Utils.findRequiredViewAsType(source, R.id.tuijian_Bars, "field 'tuijian_Bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerNews = null;
    target.tuijianLists = null;
    target.tuijian_Bar = null;
  }
}
