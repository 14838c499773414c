/*
 * The callback for a confirmation request; success carries no data.
 */
package com.lorvidex.sso_lib.interfaces;

import com.lorvidex.common.exception.SupernovaException;

/**
 * Result of a confirmation request.
 */
public interface HandleConfirmationListener {

    void onHandleConfirmationSuccess();

    void onHandleConfirmationError(SupernovaException e);
}
