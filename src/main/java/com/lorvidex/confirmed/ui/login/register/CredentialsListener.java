/*
 * Error view that can also show a phone number split into dialing code and number.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.views.ErrorView;

public interface CredentialsListener extends ErrorView {
  void showPhoneNumber(String isdCode, String number);
}
