/*
 * Distinct int codes 0 to 7 for a single timeline item's state, separate from the stage codes in
 * TimelineStates.
 */
package com.lorvidex.confirmed.data.constants;

public class TimelineItemStates {
    public final static int INACTIVE = 0;
    public final static int INACTIVE_TODAY = 1;
    public final static int ACTIVE = 2;
    public final static int TODAY = 3;
    public final static int TODAY_INVALID = 4;
    public final static int COMPLETED = 5;
    public final static int INCOMPLETED = 6;
    public final static int COMPLETED_FAIL = 7;
}
