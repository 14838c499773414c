/*
 * Bundles code, verifyId and installationToken, set by the constructor; with no getters, the
 * values are read only reflectively, for example by Gson.
 */
package com.lorvidex.confirmed.data.domain;

public class VerifyCode
{
    private String code;
    private String verifyId;
    private String installationToken;

    public VerifyCode( String code, String verifyId, String installationToken )
    {
        this.code = code;
        this.verifyId = verifyId;
        this.installationToken = installationToken;
    }
}
