/*
 * Declares an empty checked exception type that callers must catch or declare.
 */
package com.lorvidex.ui.exceptions;

public class InvalidFormatException extends Exception {
}
