/*
 * Stores the proxy app id and app key in the given SharedPreferences and reads them back,
 * returning null for a value that was never saved or has been cleared.
 */
package com.lorvidex.connectcore.interceptor;

import android.content.SharedPreferences;

public class ProxyKeysRepository {

    private static final String PREF_PROXY_APPID = "proxy_appId";
    private static final String PREF_PROXY_APPKEY = "proxy_appKey";

    private SharedPreferences mPreferences;

    public ProxyKeysRepository(SharedPreferences prefs) {
        mPreferences = prefs;
    }

    public void clear() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(PREF_PROXY_APPID);
        editor.remove(PREF_PROXY_APPKEY);
        // commit() writes synchronously, so both keys are gone before clear returns.
        editor.commit();
    }

    /**
     * Both values are written in one edit and committed synchronously, so they are stored
     * together.
     */
    public void save(String appId, String appKey) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(PREF_PROXY_APPID, appId);
        editor.putString(PREF_PROXY_APPKEY, appKey);
        editor.commit();
    }

    public String getAppId() {
        return mPreferences.getString(PREF_PROXY_APPID, null);
    }

    public String getAppKey() {
        return mPreferences.getString(PREF_PROXY_APPKEY, null);
    }
}
