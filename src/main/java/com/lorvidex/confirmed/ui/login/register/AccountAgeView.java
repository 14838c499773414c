/*
 * View contract for the age step: ErrorView plus a minimum-age display with a date format, and
 * birth-date text.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.views.ErrorView;

import java.text.DateFormat;

public interface AccountAgeView extends ErrorView {

    void showMinimumAge(int minAge, DateFormat rawDateFormat);

    void setBirthDateText(String birthDate);
}
