/*
 * Shared, stateless validation callback that enables a Button when its input becomes valid and
 * disables it otherwise; the view passed in must be a Button or the cast throws
 * ClassCastException.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.view.View;
import android.widget.Button;

import com.lorvidex.confirmed.ui.common.validation.ValidationConsumer;

final class ButtonEnabler2 implements ValidationConsumer {
  private static final ValidationConsumer INSTANCE = new ButtonEnabler2();

  private ButtonEnabler2() {}

  public static ValidationConsumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void onValidityChanged(View view, boolean isValid) {
    ((Button) view).setEnabled(isValid);
  }
}
