package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.views.ErrorView;

import java.util.List;

/**
 * View contract for the register screens: ErrorView plus the phone number, the country code and a
 * list of country codes.
 */
interface RegisterView extends ErrorView {

    void setPhoneNumber(String phoneNumber);

    void setCountryCode(String countryCode);

    void showCountryCodes(List<String> countryCodes);
}
