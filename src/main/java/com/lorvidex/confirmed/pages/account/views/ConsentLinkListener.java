/*
 * Opens a consent dialog for a tapped link URL from a RegisterPasswordView, and wraps angles into
 * the range from -π inclusive to π exclusive.
 */
package com.lorvidex.confirmed.pages.account.views;

import com.lorvidex.confirmed.pages.account.dialogs.RegisterConsentDialog;

import common.LinkSpec;

public final class ConsentLinkListener implements LinkSpec.OnClickListener {
    private RegisterPasswordView owner;

    ConsentLinkListener(RegisterPasswordView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(String url) {
             // Stored on owner, so the owner's dispose can dismiss it.
             owner.consentDialog = new RegisterConsentDialog(owner.getContext(), url);
             owner.consentDialog.show();
    }

    ConsentLinkListener() {}

    /**
     * Java's % keeps the sign of the dividend, so the second modulo is needed. For 4.0, (4.0 + π)
     * % 2π is 0.858, adding 2π and taking the modulo again gives 0.858, and subtracting π gives
     * -2.283, which equals 4 − 2π.
     */
    public static double normalizeAngle(double angleRad) {
        if (angleRad >= -3.141592653589793 && angleRad < 3.141592653589793) {
            return angleRad;
        }
        return ((((angleRad - -3.141592653589793) % 6.283185307179586) + 6.283185307179586) % 6.283185307179586) + -3.141592653589793;
    }
}
