package com.lorvidex.confirmed.ui.login.register;

import android.view.View;
import android.widget.Button;

import com.lorvidex.confirmed.ui.common.validation.ValidationConsumer;

/**
 * Forwards each validity change, together with the button, to AccountAgeFragment.setDatePickerOpen.
 * The view must be a Button, or the cast throws ClassCastException.
 */
final class AccountAgeFocusListener implements ValidationConsumer {
  private final AccountAgeFragment fragment;

  private AccountAgeFocusListener(AccountAgeFragment fragment) {
    this.fragment = fragment;
  }

  public static ValidationConsumer create(AccountAgeFragment fragment) {
    return new AccountAgeFocusListener(fragment);
  }

  @Override
  public void onValidityChanged(View v, boolean valid) {
    AccountAgeFragment.setDatePickerOpen(fragment, (Button) v, valid);
  }
}
