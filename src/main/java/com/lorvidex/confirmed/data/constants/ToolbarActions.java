/*
 * String names for toolbar actions: an update, a change of the right button type and a menu button
 * click.
 */
package com.lorvidex.confirmed.data.constants;

public class ToolbarActions {

    public static final String UPDATE = "ToolbarActions.update";
    public static final String UPDATE_RIGHT_BUTTON_TYPE = "ToolbarActions.updateRightButtonType";
    public static final String MENU_BUTTON_CLICK = "ToolbarActions.menuButtonClick";
}
