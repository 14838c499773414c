package com.lorvidex.connectcore.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Authenticator service to be used for connect integration.
 * <p/>
 * Register it as a service for the {@code android.accounts.AccountAuthenticator} intent,
 * and you will have a fully configured authenticator to use on your app. The authenticator can be configured with
 * {@link AccountAuthenticator#buildOptions(String,com.lorvidex.common.environment.Environment,String,String,int,int,int)}
 */
public class ConnectAuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind creates a new authenticator on the application context, so its API client is
        // not shared between binds.
        return new AccountAuthenticator(getApplicationContext()).getIBinder();
    }
}
