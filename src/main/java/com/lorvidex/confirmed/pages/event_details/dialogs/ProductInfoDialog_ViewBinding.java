/*
 * Extends the full-screen info dialog binding with a WebView and a progress bar for a product info
 * dialog, and clears the inherited fields along with its own.
 */
package com.lorvidex.confirmed.pages.event_details.dialogs;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.dialogs.FullScreenInfoDialog_ViewBinding;

public class ProductInfoDialog_ViewBinding<T extends ProductInfoDialog> extends FullScreenInfoDialog_ViewBinding<T>
{
  public ProductInfoDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(ViewBinderBase.Finder finder, final T target, Object source)
    {
        // The parent binding fills the fields it owns first, and then this class adds its own two.
        // Without the super call, the inherited fields would stay unset.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.web_view, "field '_webView'");
        target._webView = (WebView) finder.castView(view, R.id.web_view, "field '_webView'");
        view = finder.findRequiredView(source, R.id.progress_bar, "field '_progressBar'");
        target._progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field '_progressBar'");
    }

    @Override
    public void unbind(T target)
    {
        // Clears the parent's fields as well as the two added here.
        super.unbind(target);
        target._webView = null;
        target._progressBar = null;
    }
}
