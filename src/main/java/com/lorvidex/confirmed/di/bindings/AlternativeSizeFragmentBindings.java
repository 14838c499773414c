/*
 * Declares the Dagger Android injector subcomponent for AlternativeSizeFragment, with an abstract
 * builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.size.AlternativeSizeFragment;

import dagger.android.AndroidInjector;

public abstract class AlternativeSizeFragmentBindings {
  public interface AlternativeSizeFragmentSubcomponent extends AndroidInjector<AlternativeSizeFragment> {
    abstract class Builder extends AndroidInjector.Builder<AlternativeSizeFragment> {}
  }
}
