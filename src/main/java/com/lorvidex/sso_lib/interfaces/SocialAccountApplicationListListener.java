/*
 * The callback for the social account application list request, with the parsed list answer on
 * success.
 */
package com.lorvidex.sso_lib.interfaces;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.models.response.SocialAccountApplicationListResponseModel;

/**
 * Result of the social account application list request.
 */
public interface SocialAccountApplicationListListener {

    void onSocialApplicationListSuccess(SocialAccountApplicationListResponseModel response);

    void onSocialApplicationListError(SupernovaException e);
}
