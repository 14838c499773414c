package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.webview.WebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for WebViewFragment.
 */
public abstract class WebViewFragmentBindings {
  public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewActivity.WebViewFragment> {
    abstract class Builder extends AndroidInjector.Builder<WebViewActivity.WebViewFragment> {}
  }
}
