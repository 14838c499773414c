// Stand-in for the Urban Airship SDK's string helper (not served by Maven Central): called members only.
package com.urbanairship.util;

public class UAStringUtil {
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
