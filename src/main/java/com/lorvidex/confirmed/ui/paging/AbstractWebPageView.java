/*
 * A page view that shows a URL supplied by the subclass in a WebView under a toolbar. create binds
 * the views through the base class and sets the toolbar to menu mode with light colours.
 * setContainer then configures the WebView and starts loading, showing a progress bar until
 * ViewClient reports the page finished. onStop detaches the client and stops loading.
 */
package com.lorvidex.confirmed.ui.paging;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.constants.ColorMode;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import o.HostActivity;

/**
 * This pageview implements a base view to display web-based pages. It uses a toolbar on top with a
 * toggle button for a menu, and a WebView that loads the specified URL.
 * <p/>
 * This class should be used as a base class for specific use cases that require a customized URL as
 * input.
 */
public abstract class AbstractWebPageView extends AbstractPageView {

    // LOGGING
    private static final String TAG = AbstractWebPageView.class.getSimpleName();


    /**
     * Bindings
     */

    @BindView(R.id.toolbar)
    protected ToolBar _toolBar;


    @BindView(R.id.web_container)
    protected WebView _webContainer;


    @BindView(R.id.progress_bar)
    ProgressBar _progressBar;

    /**
     * Layout Id
     */

    @Override
    public int getLayoutId() {
        return R.layout.pageview_web;
    }


    /**
     * Lifecycle
     */

    @Override
    public void create(HostActivity activity, Page page, View view, Bundle extras) {

        // This must run first, because the base create binds _toolBar, _webContainer and
        // _progressBar, which are used below.
        super.create(activity, page, view, extras);

        // Toolbar
        _toolBar.showUiElement(ToolBar.UiElement.MENU);
        _toolBar.setColorMode(ColorMode.LIGHT);
        _toolBar.setToolbarButtonClickListener(new ToolBar.ToolbarButtonClickListener() {

            @Override
            public void onButtonClick(ToolBar.UiElement uiElement) {

                // Only MENU does anything. The broadcast is local to the app, so only receivers
                // registered with LocalBroadcastManager in this process see it.
                switch (uiElement) {
                    case MENU:
                        // Broadcast a menu button click local intent.
                        LocalBroadcastManager
                                .getInstance(getContext())
                                .sendBroadcast(new Intent("ToolbarActions.menuButtonClick"));

                        break;

                    default:
                        break;
                }
            }
        });

        setContainer();
    }


    /**
     * ======================================
     * Container
     * ======================================
     */

    private class ViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Reverses the loading state set in setContainer, turning the spinner off and the page
            // on. This runs for every finished load, including links followed inside the view.
            _progressBar.setVisibility(View.GONE);
            _webContainer.setVisibility(View.VISIBLE);
        }


        /**
         * Loads every link in this same WebView and returns true, so the system does not hand the
         * URL to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);

            return true;
        }
    }

    protected void setContainer() {

        String url = getUrl();

        // A null or empty URL leaves the WebView unconfigured and unloaded, and the progress bar
        // stays as the layout set it.
        if (!TextUtils.isEmpty(url)) {

            // Keep link navigation inside this WebView.
            _webContainer.setWebViewClient(new ViewClient());

            // Enable JavaScript.
            _webContainer.getSettings().setJavaScriptEnabled(true);

            // Wide viewport with overview mode lays pages out at their declared width and zooms
            // out to fit the screen. Pinch zoom works without on-screen buttons.
            _webContainer.getSettings().setUseWideViewPort(true);
            _webContainer.getSettings().setLoadWithOverviewMode(true);

            _webContainer.getSettings().setBuiltInZoomControls(true);
            _webContainer.getSettings().setDisplayZoomControls(false);

            _webContainer.loadUrl(url);

            // Show progress bar
            _progressBar
                    .getIndeterminateDrawable()
                    .setColorFilter(
                            ContextCompat.getColor(getContext(), R.color.blue),
                            PorterDuff.Mode.SRC_IN);

            // The spinner stays visible and the WebView hidden until ViewClient.onPageFinished
            // swaps them.
            _progressBar.setVisibility(View.VISIBLE);
            // Hide webview
            _webContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void onStop() {

        // Detaching the client first means later load callbacks no longer reach ViewClient and its
        // view updates. setContainer runs only in create, so the client is not set again.
        _webContainer.setWebViewClient(null);

        _webContainer.stopLoading();

        super.onStop();
    }


    /**
     * Getters/Setters
     */

    public abstract String getUrl();

}
