package com.lorvidex.confirmed;

/**
 * Attribute sets read by index from custom views; each points at the generated styleable.
 */
public final class Styleables {

    private Styleables() {
    }

    /** RatioView: index 0 is the ratio (float), index 1 the ratio mode (integer). */
    public static final class RatioViewStyleable {
        public static final int[] RatioView = R.styleable.RatioView;

        private RatioViewStyleable() {
        }
    }
}
