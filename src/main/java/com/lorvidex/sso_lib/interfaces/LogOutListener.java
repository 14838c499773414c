/*
 * The callback for a logout; success carries no data.
 */
package com.lorvidex.sso_lib.interfaces;

import com.lorvidex.common.exception.SupernovaException;

/**
 * Result of a logout.
 */
public interface LogOutListener {

    void onLogOutSuccess();

    void onLogOutError(SupernovaException e);
}
