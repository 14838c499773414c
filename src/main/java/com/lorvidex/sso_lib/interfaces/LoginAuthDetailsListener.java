package com.lorvidex.sso_lib.interfaces;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.models.response.AuthDetailsResponseModel;

/**
 * Result of a social login or of retrieving the auth details.
 */
public interface LoginAuthDetailsListener {

    void onLoginAuthDetailsSuccess(AuthDetailsResponseModel response);

    void onLoginAuthDetailsError(SupernovaException e);
}
