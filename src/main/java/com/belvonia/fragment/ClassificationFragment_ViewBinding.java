/*
 * Connects the fragment's RecyclerView field to its view in the inflated layout and clears that
 * field again on unbind. The constructor runs on the UI thread, and unbind can succeed only once
 * per instance.
 */
package com.belvonia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvonia.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  @UiThread
  public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not a RecyclerView; the quoted
    // field name goes into that error message.
    target.reMenFenLeiList = Utils.findRequiredViewAsType(source, R.id.reMen_fenLei_List, "field 'reMenFenLeiList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationFragment target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reMenFenLeiList = null;
  }
}
