/*
 * Looks up CollectionActivity's collectionList, meiYou_shouCang, tuiChu_dianZan and bianJI views
 * by id and stores them in the activity's fields. No click listeners are set here, so unbind only
 * nulls those four fields.
 */
package com.belvonia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvonia.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    // Each lookup throws with its quoted field description if the id is missing or the view has
    // another type, so a layout mismatch surfaces as soon as binding runs.
    target.collectionList = Utils.findRequiredViewAsType(source, R.id.collection_List, "field 'collectionList'", RecyclerView.class);
    target.meiYou_shouCang = Utils.findRequiredViewAsType(source, R.id.meiYou_shouCang, "field 'meiYou_shouCang'", ImageView.class);
    target.tuiChu_dianZan = Utils.findRequiredViewAsType(source, R.id.tuiChu_dianZan, "field 'tuiChu_dianZan'", ImageView.class);
    target.bianJI = Utils.findRequiredViewAsType(source, R.id.bianJI, "field 'bianJI'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionList = null;
    target.meiYou_shouCang = null;
    target.tuiChu_dianZan = null;
    target.bianJI = null;
  }
}
