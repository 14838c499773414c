/*
 * Holds a server error whose "fields" list nests further Error objects, one per field.
 * getErrorForField searches that list.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An error reported by the server; per-field errors are nested under "fields".
 */
public class Error
{
    @SerializedName( "code" )
    private String code;
    @SerializedName( "message" )
    private String message;
    @SerializedName( "httpStatus" )
    private int httpStatus;
    @SerializedName( "field" )
    private String field;
    @SerializedName( "fields" )
    private List<Error> fields;

    public String getCode()
    {
        return code;
    }

    public String getMessage()
    {
        return message;
    }

    public int getHttpStatus()
    {
        return httpStatus;
    }

    public void setHttpStatus( int httpStatus )
    {
        this.httpStatus = httpStatus;
    }

    public String getField()
    {
        return field;
    }

    public List<Error> getFields()
    {
        return fields;
    }

    /**
     * The first nested error whose field matches, ignoring case; null when none does.
     */
    public Error getErrorForField( String name )
    {
        // Searches only the direct list, not errors nested deeper inside it, and returns the first
        // match in list order.
        if ( fields != null )
        {
            for ( Error f : fields )
            {
                // Entries without a field are skipped. A null name never matches, because
                // equalsIgnoreCase(null) returns false.
                if ( f.field != null && f.field.equalsIgnoreCase( name ) )
                {
                    return f;
                }
            }
        }
        return null;
    }
}
