package com.lorvidex.common.util;

public class TextUtils {

    private TextUtils() {
    }

    /**
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String concatenateOrGetNull(Character separator, String... values) {
        boolean isEmpty = true;
        String concatenated = "";
        for (String value : values) {
            if (!isEmpty(value)) {
                isEmpty = false;
                concatenated += value + separator;
            }
        }

        // Drops the trailing separator and trims; e.g. ',' with "a", null, "b" gives "a,b". Null
        // when every value is null or empty.
        return isEmpty ? null : concatenated.substring(0, concatenated.length() - 1).trim();
    }
}
