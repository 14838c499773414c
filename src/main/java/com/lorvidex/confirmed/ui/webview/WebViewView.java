/*
 * View contract that exposes the screen's WebView to its presenter, on top of ErrorView.
 */
package com.lorvidex.confirmed.ui.webview;

import android.webkit.WebView;

import com.lorvidex.confirmed.views.ErrorView;

public interface WebViewView extends ErrorView {

    WebView getWebView();

}
