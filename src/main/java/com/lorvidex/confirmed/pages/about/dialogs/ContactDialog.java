/*
 * Shows a web contact form full screen inside an info dialog by loading a given URL into a
 * WebView. onCreate inflates the web layout, disables the confirm button, hides the toolbar's
 * bottom line and starts the load. The progress bar stays visible and the WebView hidden until the
 * inner client reports a finished page. onStop blanks the page and detaches the client.
 */
package com.lorvidex.confirmed.pages.about.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.dialogs.FullScreenInfoDialog;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

import android.support.v4.content.ContextCompat;

/**
 *
 * Shows form for customer service
 *
 */
public class ContactDialog extends FullScreenInfoDialog {

    private static final String TAG = ContactDialog.class.getSimpleName();

    /**
     * Set once in the constructor and loaded only from onCreate.
     */
    private String _url;

    @BindView(R.id.web_view)
    protected WebView _webView;
    @BindView(R.id.progress_bar)
    ProgressBar _progressBar;

    public ContactDialog(Context context, String contactFormUrl) {
        super(context);
        _url = contactFormUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setChildView(R.layout.dialog_web);

        setGotItButtonEnabled(false);

        _toolBar.hideUiElement(ToolBar.UiElement.BOTTOM_LINE);

        updateWebView();
    }

    @Override
    public void onStop() {
        stopWebView();

        super.onStop();
    }

    private void updateWebView() {
        // The client must be attached before loadUrl, or its onPageFinished would not run for this
        // load and the WebView would stay hidden.
        _webView.setWebViewClient(new ViewClient());
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setUseWideViewPort(true);
        _webView.getSettings().setLoadWithOverviewMode(true);
        _webView.getSettings().setBuiltInZoomControls(true);
        _webView.getSettings().setDisplayZoomControls(false);

        _webView.loadUrl(_url);

        _progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(_context, R.color.blue),
                android.graphics.PorterDuff.Mode.SRC_IN);

        // These stay in place until ViewClient.onPageFinished reverses them.
        _progressBar.setVisibility(View.VISIBLE);
        _webView.setVisibility(View.GONE);
    }

    private void stopWebView() {
        // Loading a blank page replaces the form before the client is removed, so later page
        // events no longer reach the progress bar.
        _webView.loadUrl("about:blank");
        _webView.setWebViewClient(null);
        _webView.stopLoading();
    }

    private class ViewClient extends WebViewClient {

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * This runs for each finished page, including pages opened from links, so the WebView is
         * shown again each time.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            _progressBar.setVisibility(View.GONE);
            _webView.setVisibility(View.VISIBLE);
        }

        /**
         * Every link is opened inside this same WebView, and returning true tells the WebView that
         * the app handled the navigation.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
