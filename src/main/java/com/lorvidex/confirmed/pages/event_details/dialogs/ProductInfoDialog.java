/*
 * Shows a web page full screen inside the shared info dialog, in light colour mode, with the
 * got-it button disabled and the toolbar's bottom line hidden. onCreate configures the web view
 * and starts the load, keeping a spinner visible and the web view hidden until the page finishes.
 * onStop blanks the page and detaches the client.
 */
package com.lorvidex.confirmed.pages.event_details.dialogs;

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
import com.lorvidex.confirmed.data.constants.ColorMode;
import com.lorvidex.confirmed.ui.dialogs.FullScreenInfoDialog;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

import android.support.v4.content.ContextCompat;

public class ProductInfoDialog extends FullScreenInfoDialog
{
    private static final String TAG = ProductInfoDialog.class.getSimpleName();

    @BindView(R.id.web_view)
    protected WebView _webView;

    @BindView(R.id.progress_bar)
    ProgressBar _progressBar;

    private String _url;

    public ProductInfoDialog(Context context, final String url)
    {
        super(context);
        // The URL is loaded once, from onCreate via updateWebView.
        _url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Setup the dialog
        setChildView(R.layout.dialog_web);
        setGotItButtonEnabled(false);
        setColorMode(ColorMode.LIGHT);
        _toolBar.hideUiElement(ToolBar.UiElement.BOTTOM_LINE);

        // Setup the web view
        updateWebView();
    }

    @Override
    public void onStop()
    {
        stopWebView();
        super.onStop();
    }

    private void updateWebView()
    {
        _webView.setWebViewClient(new ViewClient());
        _webView.getSettings().setJavaScriptEnabled(true);
        // Wide viewport plus overview mode lays the page out at its own width and zooms out to fit
        // the screen; built-in zoom enables pinch zoom, while the following setting hides the
        // on-screen zoom buttons.
        _webView.getSettings().setUseWideViewPort(true);
        _webView.getSettings().setLoadWithOverviewMode(true);
        _webView.getSettings().setBuiltInZoomControls(true);
        _webView.getSettings().setDisplayZoomControls(false);
        _webView.loadUrl(_url);
        _progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(_context, R.color.blue),
                PorterDuff.Mode.SRC_IN);

        // The web view stays hidden until ViewClient.onPageFinished swaps these two visibilities.
        _progressBar.setVisibility(View.VISIBLE);
        _webView.setVisibility(View.GONE);
    }

    private void stopWebView()
    {
        // Replaces the page with a blank one and removes the client, so ViewClient's callbacks
        // that swap the spinner and the web view no longer run once the dialog has stopped.
        _webView.loadUrl("about:blank");
        _webView.setWebViewClient(null);
        _webView.stopLoading();
    }

    private class ViewClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);

            // Hide indeterminate progress bar and show web view
            _progressBar.setVisibility(View.GONE);
            _webView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Every link is loaded inside this same web view; returning true tells WebView that
            // the app has handled the navigation.
            view.loadUrl(url);
            return true;
        }
    }
}
