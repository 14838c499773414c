/*
 * Lists the calls a presenter makes on the event details screen, on top of the event and location
 * calls it inherits.
 */
package com.lorvidex.confirmed.ui.event_details;

/**
 * The event details screen as its presenter drives it.
 */
public interface EventDetailsView extends EventLocationView {

    /**
     * Which action the screen's button stands for; setButton passes one of these with its title
     * and whether it is active.
     */
    enum ButtonType {
        SIGNUP,
        VOUCHER,
        LEAVE
    }

    void setHeader(String eventName, String eventImageUrl);

    void setPickupInfo(boolean pickup, boolean drawChecklistItem, String pickupCheckTitle, String pickupCheckSubTitle);

    void hideLocationInfo();

    void setZoneStatus(String zoneName, ValidationState validationState);

    void setButton(ButtonType buttonType, boolean buttonActive, String title);

    void hideButton();

    void setSize(String sizeLabel, String sizeCategory, boolean enabled);

    void setActionsEnabled(boolean enabled);

    void setWebLink(String webLinkTitle, String webLinkUri);
}
