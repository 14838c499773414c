/*
 * Declares the Dagger Android injector subcomponent for AboutActivity.AboutFragment, with an
 * abstract builder that creates that injector.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.more.about.AboutActivity;

import dagger.android.AndroidInjector;

public abstract class AboutFragmentBindings {
  public interface AboutFragmentSubcomponent extends AndroidInjector<AboutActivity.AboutFragment> {
    abstract class Builder extends AndroidInjector.Builder<AboutActivity.AboutFragment> {}
  }
}
