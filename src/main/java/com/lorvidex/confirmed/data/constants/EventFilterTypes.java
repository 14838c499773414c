/*
 * Two event filter values, the lowercase words "all" and "mine".
 */
package com.lorvidex.confirmed.data.constants;

public class EventFilterTypes {
    public static final String ALL = "all";
    public static final String MINE = "mine";
}
