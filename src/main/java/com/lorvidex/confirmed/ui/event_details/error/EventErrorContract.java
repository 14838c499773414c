/*
 * Declares what the error presenter may ask of its view: three text setters added to ErrorView,
 * one each for the title, description and info link.
 */
package com.lorvidex.confirmed.ui.event_details.error;

import com.lorvidex.confirmed.views.ErrorView;

interface EventErrorContract {
    interface EventErrorView extends ErrorView {
        void showTitle(String title);

        void showDescription(String description);

        void showInfoLink(String infoLink);
    }
}
