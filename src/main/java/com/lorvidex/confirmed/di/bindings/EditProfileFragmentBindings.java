/*
 * Declares the Dagger Android injector subcomponent for EditProfileFragment, with an abstract
 * builder through which that injector is created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.profile.edit.EditProfileFragment;

import dagger.android.AndroidInjector;

public abstract class EditProfileFragmentBindings {
  public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {
    abstract class Builder extends AndroidInjector.Builder<EditProfileFragment> {}
  }
}
