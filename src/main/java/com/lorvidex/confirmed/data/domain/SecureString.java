package com.lorvidex.confirmed.data.domain;

/**
 * A string value that is read from JSON but never written back (see GsonSecureStringAdapter).
 */
public class SecureString
{
    private final String value;

    public SecureString( String value )
    {
        this.value = value;
    }

    public String getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return value;
    }
}
