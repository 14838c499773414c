package com.lorvidex.connectcore.auth.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * A bound Service that instantiates the authenticator when bound.
 *
 */
public class ConnectAuthenticatorService extends Service {

    /**
     * Each bind creates a new authenticator, so its cached API client lasts only for that binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.i("Account", "Bind authenticator service");

        // Get an authenticator object
        AccountAuthenticator authenticator = new AccountAuthenticator(getApplicationContext());
        // Bind to the authenticator and return the IBinder
        return authenticator.getIBinder();
    }

}
