/*
 * Sign-up-complete view: an error-reporting map view that also shows a detail message and a zone
 * message flagged by whether the user is in the zone.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.views.ErrorView;

interface SignupCompleteContract {
  interface View extends ErrorView, EventZoneMapView {
    void showDetailMessage(String message);

    void showZoneMessage(String message, boolean inZone);
  }
}
