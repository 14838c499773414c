/*
 * Navigation broadcast names prefixed with this class's name, so SHOW_ACCOUNT_DIALOG resolves to
 * "com.lorvidex.confirmed.data.constants.NavigationBroadcasts.show_account_dialog".
 */
package com.lorvidex.confirmed.data.constants;

public class NavigationBroadcasts {

    private static final String CLASS = NavigationBroadcasts.class.getName();

    public static final String SHOW_ACCOUNT_DIALOG = CLASS + ".show_account_dialog";

}
