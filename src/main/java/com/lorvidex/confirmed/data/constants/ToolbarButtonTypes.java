package com.lorvidex.confirmed.data.constants;

/**
 * Button icon codes. NONE is 0, and the codes are not contiguous: 3 to 5 are unused.
 */
public class ToolbarButtonTypes {
    /**
     * to use whenever the button must be with 'menu' icon
     */
    public static final int MENU = 1;

    /**
     * to use whenever the button must be with 'back' icon
     */
    public static final int BACK = 2;

    /**
     * to use whenever the button must be with 'exit' icon
     */
    public static final int EXIT = 6;

    /**
     * to use whenever the button must be hidden
     */
    public static final int NONE = 0;
}
