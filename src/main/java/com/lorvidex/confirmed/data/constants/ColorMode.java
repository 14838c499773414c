/*
 * Two-value choice between a dark and a light color mode.
 */
package com.lorvidex.confirmed.data.constants;

public enum ColorMode {
    DARK, LIGHT,
}
