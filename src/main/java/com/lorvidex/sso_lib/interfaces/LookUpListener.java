/*
 * The callback for an account look-up, with the parsed answer on success.
 */
package com.lorvidex.sso_lib.interfaces;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.models.response.LookUpResponseModel;

/**
 * Result of an account look-up.
 */
public interface LookUpListener {

    void onLookUpSuccess(LookUpResponseModel response);

    void onLookUpError(SupernovaException e);
}
