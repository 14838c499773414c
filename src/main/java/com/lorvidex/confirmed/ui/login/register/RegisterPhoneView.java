package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.views.ErrorView;

import java.util.List;

/**
 * View contract for phone entry: country code, list of country codes, newsletter visibility and direct access
 * to the terms and newsletter fields.
 */
interface RegisterPhoneView extends ErrorView {

    void setCountryCode(String countryCode);

    void showCountryCodes(final List<String> codes);

    void setNewsletterVisible(boolean visible);

    AdidasTextView getTermsField();

    AdidasTextView getNewsletterField();

}
