/*
 * Carries isdCountry, phoneNumber, email and euci, fixed by the constructor; only isdCountry has a
 * getter, so the other three are read only reflectively, for example by Gson.
 */
package com.lorvidex.confirmed.data.domain;

public class PhoneNumberRequest
{
    private String isdCountry;
    private String phoneNumber;
    private String email;
    private String euci;

    public PhoneNumberRequest( String isdCountry, String phoneNumber, String email, String euci )
    {
        this.isdCountry = isdCountry;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.euci = euci;
    }

    public String getIsdCountry()
    {
        return isdCountry;
    }
}
