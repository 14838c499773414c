package com.lorvidex.ui.widget;

import android.view.View;

final class AdidasCountryCodeSpinner$5 implements View.OnFocusChangeListener {
    private AdidasCountryCodeSpinner spinner;

    AdidasCountryCodeSpinner$5(AdidasCountryCodeSpinner spinner) {
        this.spinner = spinner;
    }

    /**
     * Acts only on gaining focus. It does the same as tapping the code box: it dismisses the popup
     * and reports onNothingSelected(null).
     */
    public final void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus) {
            if (this.spinner.popupWindow != null) {
                this.spinner.popupWindow.dismiss();
            }
            if(this.spinner.onItemSelectedListener != null) {
                this.spinner.onItemSelectedListener.onNothingSelected(null);
            }
        }
    }
}
