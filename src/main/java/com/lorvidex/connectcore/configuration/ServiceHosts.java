package com.lorvidex.connectcore.configuration;

import android.text.TextUtils;

import okhttp3.HttpUrl;

/**
 * Points the hosts of the environments at another server (scheme, host and port), keeping each
 * path. Set from the "com.lorvidex.connect.serviceHost" setting; empty keeps the given hosts.
 */
public final class ServiceHosts {

    private static volatile String sServiceHost;

    private ServiceHosts() {
    }

    public static void setServiceHost(String serviceHost) {
        sServiceHost = serviceHost;
    }

    /**
     * @return the url with the configured scheme, host and port, or the url itself when none is set.
     */
    public static String resolve(String url) {
        String serviceHost = sServiceHost;
        if (TextUtils.isEmpty(serviceHost) || url == null) {
            return url;
        }
        HttpUrl target = HttpUrl.get(serviceHost);
        return HttpUrl.get(url).newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }
}
