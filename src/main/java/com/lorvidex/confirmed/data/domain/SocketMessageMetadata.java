/*
 * Metadata of a socket message, read from the single-letter keys a, e and t into the request,
 * event and type strings.
 */
package com.lorvidex.confirmed.data.domain;

import com.google.gson.annotations.SerializedName;

public class SocketMessageMetadata
{

    public enum Type
    {
        EVENT( "event" ),
        REQUEST( "request" ),
        RESPONSE( "response" );

        private final String type;

        Type( String type )
        {
            this.type = type;
        }

        /**
         * Scans the three constants for an exact match on their wire string. Unknown text or null
         * falls back to EVENT: "response" gives RESPONSE, while "Response" gives EVENT.
         */
        public static Type getTypeByName( String type )
        {
            for( Type type1 : Type.values() )
            {
                if( type1.type.equals( type ) )
                {
                    return type1;
                }
            }
            return EVENT;
        }
    }

    @SerializedName( "a" )
    private String request;
    @SerializedName( "e" )
    private String event;
    @SerializedName( "t" )
    private String type;

    public String getEvent()
    {
        return event;
    }

    public String getRequest()
    {
        return request;
    }

    public String getType()
    {
        return type;
    }
}
