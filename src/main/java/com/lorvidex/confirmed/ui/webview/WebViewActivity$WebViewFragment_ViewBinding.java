/*
 * Extends the base fragment binding so it also binds the fragment's WebView by id and clears it on
 * unbind.
 */
package com.lorvidex.confirmed.ui.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.gpshopper.adidas.R;

public class WebViewActivity$WebViewFragment_ViewBinding<T extends WebViewActivity.WebViewFragment> extends BaseFragment_ViewBinding<T> {

    public WebViewActivity$WebViewFragment_ViewBinding(T t, View source) {
        super(t, source);
        // Fails if the view is missing or is not a WebView.
        t.webView = Utils.findRequiredViewAsType(source, R.id.webview_webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so the field can still be cleared, whatever
        // the base class does with target.
        WebViewActivity.WebViewFragment t = (WebViewActivity.WebViewFragment) this.target;
        super.unbind();
        t.webView = null;
    }
}
