/*
 * Shows a web page. initView turns on JavaScript and installs a plain WebViewClient, initData
 * loads the URL from the "h5Url" intent extra, and the exit button finishes the activity.
 */
package com.belvonia.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvonia.R;
import com.belvonia.base.BaseActivity;

/**
 * 主要业务:
 * 网页界面
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.h5_WebView)
    WebView h5WebView;

    @Override
    protected int getlayoutResID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        h5WebView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links followed in the page load inside this WebView instead of
        // being handed to another app.
        h5WebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // The URL comes from the starting intent, so callers must put it under the key "h5Url".
        h5WebView.loadUrl(getIntent().getStringExtra("h5Url"));
    }

    @OnClick(R.id.tuiChu_web)
    public void onViewClicked() {
        this.finish();
    }
}
