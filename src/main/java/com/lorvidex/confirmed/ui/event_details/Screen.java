package com.lorvidex.confirmed.ui.event_details;

/**
 * The two screens the event details activity switches between.
 */
enum Screen {
    EVENT_DETAILS,
    FULLSCREEN_COUNTDOWN
}
