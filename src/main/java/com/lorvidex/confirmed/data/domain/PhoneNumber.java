/*
 * Wraps one phoneNumber string that Gson fills; there is no setter or constructor.
 */
package com.lorvidex.confirmed.data.domain;

public class PhoneNumber
{
    private String phoneNumber;

    public String getPhoneNumber()
    {
        return phoneNumber;
    }
}
