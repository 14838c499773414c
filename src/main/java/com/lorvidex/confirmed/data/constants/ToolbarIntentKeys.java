/*
 * String keys for toolbar settings: visibility, left and right button types, and product name.
 */
package com.lorvidex.confirmed.data.constants;

public class ToolbarIntentKeys {

    /**
     * Private, so no instance can be made.
     */
    private ToolbarIntentKeys() {

    }

    public static final String SHOW = "ToolbarIntentKeys.show";
    public static final String LEFT_BUTTON_TYPE = "ToolbarIntentKeys.leftButtonType";
    public static final String PRODUCT_NAME = "ToolbarIntentKeys.productName";
    public static final String RIGHT_BUTTON_TYPE = "ToolbarIntentKeys.rightButtonType";
}
