/*
 * The callback for unlinking a social account, with the unlink answer on success.
 */
package com.lorvidex.sso_lib.interfaces;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.models.response.SocialUnlinkResponseModel;

/**
 * Result of unlinking a social account.
 */
public interface SocialUnlinkListener {

    void onSocialUnlinkSuccess(SocialUnlinkResponseModel response);

    void onSocialUnlinkError(SupernovaException e);
}
