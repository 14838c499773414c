/*
 * BaseEvent subclass that carries no data, so only its type matters.
 */
package com.lorvidex.confirmed.data.events2;

public class EmptyEvent extends BaseEvent {

}
