package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.views.ErrorView;

import java.util.List;

/**
 * View contract for the register screens: ErrorView plus a warning, a single message and a list of
 * messages.
 */
interface RegisterView extends ErrorView {

    void setPhoneNumber(String phoneNumber);

    void setCountryCode(String countryCode);

    void showCountryCodes(List<String> countryCodes);
}
