/*
 * Delegates RestApi creation to the data-layer RestApiFactory. It names that class in full because
 * this package has its own class called RestApiFactory.
 */
package com.lorvidex.confirmed.modules;

import com.lorvidex.confirmed.data.retrofit.RestApi;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.google.gson.Gson;

public class RetrofitModule {

    RestApi provideRestApi(Gson gson, KeyValueStore cache) {
        return com.lorvidex.confirmed.data.retrofit.RestApiFactory.createRestApi(gson, cache);
    }
}
