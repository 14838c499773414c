/*
 * Extends the full-screen info dialog binding so the contact dialog also gets its web view and
 * progress bar fields filled from the inflated layout on bind and cleared on unbind.
 */
package com.lorvidex.confirmed.pages.about.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.dialogs.FullScreenInfoDialog_ViewBinding;

public class ContactDialog_ViewBinding<T extends ContactDialog> extends FullScreenInfoDialog_ViewBinding<T> {
  public ContactDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    // The parent bind runs first, so the inherited dialog fields are set before these two; unbind
    // mirrors this by calling the parent before nulling its own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field '_webView'");
    target._webView = finder.castView(view, R.id.web_view, "field '_webView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field '_progressBar'");
    target._progressBar = finder.castView(view, R.id.progress_bar, "field '_progressBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._webView = null;
    target._progressBar = null;
  }
}
