/*
 * Empty class with no state or behaviour; it carries no data.
 */
package com.lorvidex.confirmed.data.events2;

public class EventSlot {
}
