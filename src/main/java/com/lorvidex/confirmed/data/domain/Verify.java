/*
 * Wraps one verifyId string filled by Gson, with no setter or constructor arguments.
 */
package com.lorvidex.confirmed.data.domain;

public class Verify
{
    private String verifyId;

    public String getVerifyId()
    {
        return verifyId;
    }
}
