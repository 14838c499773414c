/*
 * Holds a single installation token string and has no behaviour of its own.
 */
package com.lorvidex.confirmed.data.vo.app;

public class AppInstallVO {
    public String installationToken;
}
