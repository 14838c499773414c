/*
 * Int codes 0 to 3 for the timeline stages, from signup through finished.
 */
package com.lorvidex.confirmed.data.constants;

public class TimelineStates {
    public final static int SIGNUP = 0;
    public final static int RESERVATION = 1;
    public final static int PICKUP = 2;
    public final static int FINISHED = 3;
}
