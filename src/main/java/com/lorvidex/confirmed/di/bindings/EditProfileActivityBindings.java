package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.profile.edit.EditProfileActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for EditProfileActivity.
 */
public abstract class EditProfileActivityBindings {
  public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
    abstract class Builder extends AndroidInjector.Builder<EditProfileActivity> {}
  }
}
