/*
 * Wires the download list and placeholder image fields of DownloadFragment to views in the
 * inflated layout, and nulls both on unbind. Each lookup throws if its view is absent or of the
 * wrong type, so the layout must contain both ids.
 */
package com.belvonia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvonia.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  @UiThread
  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
    this.target = target;

    target.DownloadList = Utils.findRequiredViewAsType(source, R.id.Download_List, "field 'DownloadList'", RecyclerView.class);
    target.meiyls = Utils.findRequiredViewAsType(source, R.id.meiyls, "field 'meiyls'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFragment target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.DownloadList = null;
    target.meiyls = null;
  }
}
