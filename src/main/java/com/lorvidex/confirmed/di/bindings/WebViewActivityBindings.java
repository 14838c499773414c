/*
 * Declares the Dagger Android injector subcomponent for WebViewActivity, plus the abstract builder
 * used to create it.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.webview.WebViewActivity;

import dagger.android.AndroidInjector;

public abstract class WebViewActivityBindings {

  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

    abstract class Builder extends AndroidInjector.Builder<WebViewActivity> {
    }
  }
}
