/*
 * Steps a header text appearance down one level, keeping normal and inverse header styles in
 * separate parallel arrays.
 */
package com.lorvidex.confirmed.utils;

import com.lorvidex.confirmed.R;

public class StyleUtils {
    private static final String TAG = StyleUtils.class.getSimpleName();

    public static final int[] HEADER_STYLES = {R.style.Title_H1, R.style.Title_H2, R.style.Title_H3};
    public static final int[] HEADER_INVERSE_STYLES = {R.style.Title_H1_Inverse, R.style.Title_H2_Inverse, R.style.Title_H3_Inverse};
    public static final int[] NORMAL_STYLES = {R.style.Body};

    /**
     * The loop stops before the last index, so H1 maps to H2 and H2 maps to H3. H3, Body or any
     * other id returns -1. Both arrays must have the same length.
     */
    public static int getNextTextAppearanceId(int current) {
        int len = HEADER_STYLES.length;
        for (int i = 0; i < len - 1; i++) {
            if (current == HEADER_STYLES[i]) {
                return HEADER_STYLES[i + 1];

            } else if (current == HEADER_INVERSE_STYLES[i]) {
                return HEADER_INVERSE_STYLES[i + 1];
            }
        }

        return -1;
    }
}
