package com.lorvidex.confirmed.utils;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;

/**
 * Build settings of the older screens, read from the app's resources.
 */
public final class ConfigSettings {

    private ConfigSettings() {
    }

    /** Whether the introduction starts with the country selector. */
    public static boolean doShowCountrySelector() {
        return AdidasApplication.getContext().getResources().getBoolean(R.bool.config_show_country_selector);
    }
}
