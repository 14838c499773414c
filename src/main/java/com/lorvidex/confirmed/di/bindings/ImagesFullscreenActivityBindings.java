/*
 * Declares the injector type for ImagesFullscreenActivity from the gallery package and a nested
 * abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.gallery.ImagesFullscreenActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for ImagesFullscreenActivity.
 */
public abstract class ImagesFullscreenActivityBindings {
  public interface ImagesFullscreenActivitySubcomponent extends AndroidInjector<ImagesFullscreenActivity> {
    /**
     * create(activity) seeds the activity before building the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<ImagesFullscreenActivity> {}
  }
}
