/*
 * Declares what the confirmation screen's view must show: a product image from a URL and a
 * description text, plus whatever ErrorView declares.
 */
package com.lorvidex.confirmed.ui.event_details.confirmed;

import com.lorvidex.confirmed.views.ErrorView;

interface ConfirmedContract {
    interface ConfirmedView extends ErrorView {

        void showProductImage(String imgUrl);

        void showDescription(String msg);

    }
}
