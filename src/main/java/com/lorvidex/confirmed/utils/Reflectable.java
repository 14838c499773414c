/*
 * Declares an empty marker interface; implementing it adds no methods to a class.
 */
package com.lorvidex.confirmed.utils;

public interface Reflectable
{

}
