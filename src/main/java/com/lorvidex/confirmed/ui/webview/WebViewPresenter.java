/*
 * Presenter that sets up a view's WebView for script-enabled, zoomable, overview-fitted pages. It
 * keeps the WebView hidden with a progress indicator while a page loads and reveals it when
 * loading finishes. setupWebView must run before loadUrl, because it installs the page client and
 * caches the WebView that the client later makes visible.
 */
package com.lorvidex.confirmed.ui.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvidex.confirmed.views.BasePresenter;

public class WebViewPresenter extends BasePresenter<WebViewView> {

    private WebView webView;

    WebViewPresenter() {
    }

    void setupWebView() {
        webView = getView().getWebView();
        webView.setWebViewClient(new WebViewPresenter.WebViewPageClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        //hide web view until the page has finished loading
        webView.setVisibility(View.INVISIBLE);
    }

    void loadUrl(String url) {
        getView().showProgress();
        getView().getWebView().loadUrl(url);
    }

    private class WebViewPageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //show web view after page loading is finished
            webView.setVisibility(View.VISIBLE);
            // Pairs with showProgress from loadUrl; this runs on each finished page, including
            // pages reached through links.
            getView().hideProgress();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links open inside this same WebView; returning true marks the URL as handled, so no
            // other app is launched.
            view.loadUrl(url);
            return true;
        }
    }
}
