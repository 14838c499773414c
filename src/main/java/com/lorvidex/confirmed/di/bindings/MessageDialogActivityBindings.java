package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.dialog.MessageDialogActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for MessageDialogActivity.
 */
public abstract class MessageDialogActivityBindings {
  public interface MessageDialogActivitySubcomponent extends AndroidInjector<MessageDialogActivity> {
    abstract class Builder extends AndroidInjector.Builder<MessageDialogActivity> {}
  }
}
