/*
 * Turns a failed gateway response into broadcasts that subclasses send with one call. handleError
 * ends by sending an error broadcast tagged with the failing action, adding the HTTP status and
 * any ErrorVO parsed from the error body. An auth error code also triggers a separate logout
 * broadcast first.
 */
package com.lorvidex.confirmed.data.api.services;

import android.content.Intent;

import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.data.vo.ResultVO;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;

import o.Broadcast;
import o.BaseIntentService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import retrofit2.Response;

public abstract class GatewayService extends BaseIntentService {

    //=============================================================================
    //      Constants
    //=============================================================================
    //region Constants
    private static final String TAG = GatewayService.class.getSimpleName();
    /**
     * Extra key used by both the error broadcast and the logout broadcast to carry an ErrorVO.
     */
    public static final String KEY_RESPONSE_ERROR_VO = "key_response_error_vo";
    /**
     * Built from the fully qualified class name, giving
     * com.lorvidex.confirmed.data.api.services.GatewayService.logout_user.
     */
    public static final String BROADCAST_LOGOUT_USER = GatewayService.class.getName() + ".logout_user";
    //endregion


    //=============================================================================
    //      Class Methods
    //=============================================================================
    //region Class Methods

    public GatewayService(String name) {
        super(name);
    }

    /**
     * A null response, as passed after a Gson parse failure, yields a broadcast with only the
     * action extra and no code.
     */
    protected <T> void handleError(final String action, final Response<ResultVO<T>> response) {
        final Intent intent = new Intent(Broadcast.ACTION_ERROR);
        intent.putExtra(Broadcast.EXTRA_ACTION, action);

        if (response != null) {
            intent.putExtra(Broadcast.EXTRA_CODE, response.code());

            ResultVO<Void> errorEntry = null;
            if (response.errorBody() != null) {
                // Retrofit does not convert the body of an error response,
                // so it is parsed here as a ResultVO to read the ErrorVO
                try {
                    final Type errorType = new TypeToken<ResultVO<Void>>() {}.getType();
                    final Gson parser = new Gson();
                    final String json = response.errorBody().string();
                    errorEntry = json == null ? null : parser.fromJson(new StringReader(json), errorType);

                    if (errorEntry != null && errorEntry.errorVO != null) {
                        // Copies the status onto the ErrorVO so receivers reading only that object
                        // still see it.
                        errorEntry.errorVO.httpStatus = response.code();

                        if (errorEntry.errorVO.code != null && errorEntry.errorVO.code.equals("error.auth")) {
                            final ErrorVO errorVO = new ErrorVO();
                            errorVO.code = "error.auth";

                            // Sent before the error broadcast, with a fresh ErrorVO holding only
                            // the auth code.
                            sendBroadcast(new Intent(BROADCAST_LOGOUT_USER).putExtra(KEY_RESPONSE_ERROR_VO, errorVO));

                            // From here the error broadcast's ErrorVO has a null code, so the auth
                            // code travels only in the logout broadcast.
                            errorEntry.errorVO.code = null;
                        }

                        intent.putExtra(KEY_RESPONSE_ERROR_VO, errorEntry.errorVO);
                    }
                } catch (final IOException | JsonParseException exception) {
                    // Unreadable error body: the error is broadcast without details
                }
            }
        }

        // Reached whether or not the error body was read and parsed.
        sendBroadcast(intent);
    }
    //endregion
}
