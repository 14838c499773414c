package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.dialog.MessageDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for MessageDialogFragment.
 */
public abstract class MessageDialogFragmentBindings {
  public interface MessageDialogFragmentSubcomponent extends AndroidInjector<MessageDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<MessageDialogFragment> {}
  }
}
