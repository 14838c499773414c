/*
 * The callback for an account update; success gets the answer model it shares with account
 * creation.
 */
package com.lorvidex.sso_lib.interfaces;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.models.response.CreateAndUpdateAccountResponseModel;

/**
 * Result of an account update.
 */
public interface UpdateAccountListener {

    void onUpdateAccountSuccess(CreateAndUpdateAccountResponseModel response);

    void onUpdateAccountError(SupernovaException e);
}
