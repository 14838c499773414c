/*
 * Callbacks the presenter uses to fill the promo screen, each taking an int resource id for an
 * image or a text.
 */
package com.lorvidex.confirmed.ui.notifications.promo;

import com.lorvidex.confirmed.views.ErrorView;

interface PromoAdidasAppView extends ErrorView {
    void showPromoImage(int promoImage);
    void showTitle(int title);
    void showIcon(int icon);
    void showSubtitle(int subtitle);
    void showAppText(int appText);
    void showButtonText(int buttonText);
}
