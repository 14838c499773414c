/*
 * Maps the six size-region keys to the names of their string resources, and hands out the fixed
 * display order of those keys.
 */
package com.lorvidex.confirmed.utils;

import java.util.ArrayList;
import java.util.Arrays;

public class SizeUtils {
    public static final String US_MAN = "us_man";
    public static final String US_WOMAN = "us_woman";
    public static final String CN = "cn";
    public static final String JP = "jp";
    public static final String UK = "uk";
    public static final String EU = "eu";

    private static ArrayList<String> _categories;

    /**
     * Any unrecognised key falls back to the US men's resource name. A null key throws, because a
     * switch on a String dereferences it.
     */
    public static String getSizeMetricStringId(String sizeMetric) {
        switch (sizeMetric) {
            case US_MAN:
                return "size_category_usm";
            case US_WOMAN:
                return "size_category_usw";
            case CN:
                return "size_category_cn";
            case JP:
                return "size_category_jp";
            case UK:
                return "size_category_uk";
            case EU:
                return "size_category_eu";
            default:
                return "size_category_usm";
        }
    }

    /**
     * Built once and cached in a static field, so every caller gets the same mutable list and any
     * change a caller makes is seen by later callers. The order is US men, US women, EU, UK, JP,
     * CN.
     */
    public static ArrayList<String> getSizeMetrics() {
        if (_categories == null) {
            _categories = new ArrayList<>();
            _categories.addAll(Arrays.asList(US_MAN, US_WOMAN, EU, UK, JP, CN));
        }
        return _categories;
    }
}
