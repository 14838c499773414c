package com.lorvidex.sso_lib.interfaces;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.models.response.EmailLookUpResponseModel;

/**
 * Result of an email look-up; the looked-up email comes back with the answer.
 */
public interface EmailLookUpListener {

    void onEmailLookUpSuccess(EmailLookUpResponseModel response, String email);

    void onEmailLookUpError(SupernovaException e);
}
