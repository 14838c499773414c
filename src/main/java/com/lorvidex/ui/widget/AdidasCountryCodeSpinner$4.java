package com.lorvidex.ui.widget;

import android.view.View;

/**
 * Tapping the code box dismisses the popup if one is shown, then reports onNothingSelected with a
 * null parent.
 */
final class AdidasCountryCodeSpinner$4 implements View.OnClickListener {
    private AdidasCountryCodeSpinner spinner;

    AdidasCountryCodeSpinner$4(AdidasCountryCodeSpinner spinner) {
        this.spinner = spinner;
    }

    public final void onClick(View view) {
        if (this.spinner.popupWindow != null) {
            this.spinner.popupWindow.dismiss();
        }
        if(this.spinner.onItemSelectedListener != null) {
            this.spinner.onItemSelectedListener.onNothingSelected(null);
        }
    }
}
