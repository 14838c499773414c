package com.lorvidex.confirmed.ui.event_details;

/**
 * State of one timeline row: the step still to come (INACTIVE), running (ACTIVE), done
 * (COMPLETED) or missed (INCOMPLETED).
 */
enum UiState {
    ACTIVE,
    INACTIVE,
    COMPLETED,
    INCOMPLETED
}
