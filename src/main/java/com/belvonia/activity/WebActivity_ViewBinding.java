/*
 * Binds WebActivity's WebView field and routes clicks on tuiChu_web to its no-argument
 * onViewClicked(). unbind clears the field and the listener, and calling it twice throws.
 */
package com.belvonia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvonia.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View tuiChuWebView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if h5_WebView is absent or isn't a WebView.
    target.h5WebView = Utils.findRequiredViewAsType(source, R.id.h5_WebView, "field 'h5WebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tuiChu_web, "method 'onViewClicked'");
    tuiChuWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, because the handler serves only this one button.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.h5WebView = null;

    tuiChuWebView.setOnClickListener(null);
    tuiChuWebView = null;
  }
}
