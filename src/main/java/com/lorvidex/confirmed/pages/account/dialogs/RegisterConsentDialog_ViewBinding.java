/*
 * Extends the full-screen info dialog binding with the views of a consent dialog. Those views are
 * a scroll container with its body text, plus a web container holding a web view and a progress
 * bar. bind lets the parent binding fill its fields first and then looks up these five. unbind
 * likewise clears the parent's fields before nulling these. Both the text path and the web path
 * are bound every time.
 */
package com.lorvidex.confirmed.pages.account.dialogs;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.dialogs.FullScreenInfoDialog_ViewBinding;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class RegisterConsentDialog_ViewBinding<T extends RegisterConsentDialog> extends FullScreenInfoDialog_ViewBinding<T> {
  public RegisterConsentDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    // The parent runs first so the base dialog's fields are set too. Without this call those
    // inherited fields would stay unbound.
    super.bind(finder, target, source);

    View view;
    // Each result here is cast explicitly to the widget type of the field it fills.
    view = finder.findRequiredView(source, R.id.text_container, "field '_textContainer'");
    target._textContainer = (ScrollView) finder.castView(view, R.id.text_container, "field '_textContainer'");
    view = finder.findRequiredView(source, R.id.body, "field '_textView'");
    target._textView = (MultiLanguageTextView) finder.castView(view, R.id.body, "field '_textView'");
    view = finder.findRequiredView(source, R.id.web_container, "field '_webContainer'");
    target._webContainer = (FrameLayout) finder.castView(view, R.id.web_container, "field '_webContainer'");
    // The web view is looked up in the same layout as the text container, so one bind fills both
    // display paths.
    view = finder.findRequiredView(source, R.id.web_view, "field '_webView'");
    target._webView = (WebView) finder.castView(view, R.id.web_view, "field '_webView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field '_progressBar'");
    target._progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field '_progressBar'");
  }

  @Override public void unbind(T target) {
    // Parent fields are cleared first, the same order as in bind.
    super.unbind(target);

    target._textContainer = null;
    target._textView = null;
    target._webContainer = null;
    target._webView = null;
    target._progressBar = null;
  }
}
