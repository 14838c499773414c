/*
 * Forwards each text change from a CodeEntry to
 * AccountRequestNewCodeFragment.onCountryCodeChanged, together with the fragment bound when create
 * built the listener.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.ui.common.validation.CodeEntry;

final class CodeTextListener implements CodeEntry.CodeEntryListener {

    private final AccountRequestNewCodeFragment fragment;

    private CodeTextListener(final AccountRequestNewCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static CodeEntry.CodeEntryListener create(final AccountRequestNewCodeFragment fragment) {
        return new CodeTextListener(fragment);
    }

    @Override
    public void onTextChanged(String value) {
        AccountRequestNewCodeFragment.onCountryCodeChanged(fragment, value);
    }

}
