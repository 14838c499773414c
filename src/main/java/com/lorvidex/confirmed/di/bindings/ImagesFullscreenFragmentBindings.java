/*
 * Declares the injector type for ImagesFullscreenFragment from the gallery package, separate from
 * the activity's, with its builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.gallery.ImagesFullscreenFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for ImagesFullscreenFragment.
 */
public abstract class ImagesFullscreenFragmentBindings {
  /**
   * inject(fragment) fills the fragment's injected members.
   */
  public interface ImagesFullscreenFragmentSubcomponent extends AndroidInjector<ImagesFullscreenFragment> {
    abstract class Builder extends AndroidInjector.Builder<ImagesFullscreenFragment> {}
  }
}
