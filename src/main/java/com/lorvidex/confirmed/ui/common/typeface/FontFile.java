/*
 * Maps each bundled font to a numeric code and an asset path, so an integer attribute value or a
 * cache key can be turned into the file to load.
 */
package com.lorvidex.confirmed.ui.common.typeface;

public enum FontFile {

    ADINEUE_PRO_BLACK(1, "fonts/adineue_pro_black.ttf"),
    ADIHAUS_REGULAR(2, "fonts/adihaus_din_regular.ttf"),
    ADIHAUS_BOLD(3, "fonts/adihaus_din_bold.ttf");

    private final String path;

    private final int code;

    FontFile(int code, String path) {
        this.code = code;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear search over the constants; a code matching none of them, for example 0 or 4, falls
     * back to ADIHAUS_REGULAR instead of returning null.
     */
    public static FontFile fromCode(int code) {
        FontFile result = ADIHAUS_REGULAR;
        for(FontFile f : FontFile.values()) {
            if( f.code == code ) {
                result = f;
                break;
            }
        }
        return result;
    }

}
