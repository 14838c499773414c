package com.lorvidex.confirmed.data.events2;

/**
 * Базовый класс события
 */

public class BaseEvent {

}
