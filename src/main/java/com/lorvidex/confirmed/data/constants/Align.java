/*
 * Integer codes for left, center and right alignment, numbered zero to two.
 */
package com.lorvidex.confirmed.data.constants;

public class Align {
    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;

}
