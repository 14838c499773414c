/*
 * Colors the fragment's minimum-age hint red while the birth date fails validation, and back to
 * the primary text color once it passes.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import com.lorvidex.confirmed.ui.common.validation.ValidationConsumer;
import com.gpshopper.adidas.R;

final class MinAgeColorSetter implements ValidationConsumer<EditText> {

    private final EditProfileFragment fragment;

    private MinAgeColorSetter(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static ValidationConsumer<EditText> create(EditProfileFragment fragment) {
        return new MinAgeColorSetter(fragment);
    }

    @Override
    public void onValidityChanged(EditText view, boolean allValid) {
        if (!allValid) {
            // Reads minAge and the context from the fragment at call time, so the fragment must be
            // attached with its views bound whenever validity changes.
            fragment.minAge.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.red));
        } else {
            fragment.minAge.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_color_primary));
        }
    }
}
