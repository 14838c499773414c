/*
 * Null-safe string helpers.
 */
package com.lorvidex.common.util;

public class Strings {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Joins the non-empty strings with the delimiter, drops the trailing delimiter and trims, e.g.
     * join(',', "a", null, "b") gives "a,b"; with no non-empty input it returns null.
     */
    public static String join(Character delimiter, String... strings) {
        String result = "";
        boolean valid = false;
        for(String current : strings) {
            if(!isEmpty(current)) {
                valid = true;
                result += current + delimiter;
            }
        }
        return valid ? result.substring(0, result.length() - 1).trim() : null;
    }
}
