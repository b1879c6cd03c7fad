/*
 * Assigns the single RecyclerView field of NewestMusicFragment from the layout and clears it on
 * unbind. Unbind can run once; a second call finds target null and throws IllegalStateException.
 */
package com.belvonia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvonia.R;

public class NewestMusicFragment_ViewBinding implements Unbinder {
  private NewestMusicFragment target;

  @UiThread
  public NewestMusicFragment_ViewBinding(NewestMusicFragment target, View source) {
    this.target = target;

    target.newestList = Utils.findRequiredViewAsType(source, R.id.newest_List, "field 'newestList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestMusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newestList = null;
  }
}
