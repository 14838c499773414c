package com.lorvidex.confirmed.ui.login.register;

import android.view.View;
import android.widget.Button;

import com.lorvidex.confirmed.ui.common.validation.ValidationConsumer;

/**
 * Stateless shared instance that keeps the button enabled only while its input is valid. The view must
 * be a Button, or the cast throws ClassCastException.
 */
final class ButtonEnabledFocusListener implements ValidationConsumer {
  private static final ButtonEnabledFocusListener INSTANCE = new ButtonEnabledFocusListener();

  private ButtonEnabledFocusListener() {
  }

  public static ValidationConsumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void onValidityChanged(View v, boolean isValid) {
    ((Button) v).setEnabled(isValid);
  }
}
