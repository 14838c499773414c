package com.lorvidex.confirmed.ui.event_details.zone;

import android.view.View;

/**
 * Forwards clicks to the fragment's presenter: updateLocation(true). The strong reference keeps
 * the fragment reachable for as long as this listener is.
 */
final class EventZoneSecondClickListener implements View.OnClickListener {

    // ====================================================================================================
    // Fields
    // ====================================================================================================

    private final EventZoneFragment fragment;

    // ====================================================================================================
    // Constructors and initialization
    // ====================================================================================================

    private EventZoneSecondClickListener(EventZoneFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new listener bound to the given fragment, and the clicked view is passed
     * through unchanged.
     */
    public static View.OnClickListener create(EventZoneFragment fragment) {
        return new EventZoneSecondClickListener(fragment);
    }

    // ====================================================================================================
    // Standard events
    // ====================================================================================================

    @Override
    public void onClick(View view) {
        fragment.getPresenter().updateLocation(true);
    }
}
