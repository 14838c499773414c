package com.lorvidex.confirmed.ui.event_details;

import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.views.ErrorView;

/**
 * The part every screen of the event flow that follows the user's location shares; the base
 * presenter drives it.
 */
public interface EventLocationView extends ErrorView {
    void setEvent(EventModel eventModel);

    void setDetectingLocation(boolean detecting);

    void setLocationState(boolean appPermissionsGranted, boolean locationProvidersEnabled);
}
