package com.lorvidex.confirmed.ui.login.register;

import android.view.View;
import android.widget.Button;

import com.lorvidex.confirmed.ui.common.validation.ValidationConsumer;

/**
 * Forwards focus changes to AccountAgeFragment.setDatePickerOpen. The view must be a Button, or
 * the cast throws ClassCastException.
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
  public void onFocusChange(View v, boolean hasFocus) {
    AccountAgeFragment.setDatePickerOpen(fragment, (Button) v, hasFocus);
  }
}
