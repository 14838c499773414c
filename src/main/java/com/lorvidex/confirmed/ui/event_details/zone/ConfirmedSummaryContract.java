/*
 * ConfirmedSummary view: a ZoneView that can also display one summary message string.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

interface ConfirmedSummaryContract {
    interface View extends EventZoneFragmentContract.ZoneView {
        void showSummaryMessage(String message);
    }
}
