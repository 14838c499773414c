/*
 * Holds one action string, "DialogActions.forceClose", and cannot be instantiated.
 */
package com.lorvidex.confirmed.data.constants;

public class DialogActions {
    public static final String FORCE_CLOSE = "DialogActions.forceClose";

    private DialogActions() {}
}
