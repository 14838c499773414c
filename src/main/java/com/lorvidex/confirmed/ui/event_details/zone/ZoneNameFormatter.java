/*
 * Label formatter for a spinner of zones. It treats each item as a SizeModel and shows that item's
 * name. It holds no state, so one shared instance can serve every adapter.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.data.models.SizeModel;
import com.lorvidex.confirmed.ui.common.SpinnerArrayAdapter;

final class ZoneNameFormatter implements SpinnerArrayAdapter.LabelFormatter {

    // ====================================================================================================
    // Fields
    // ====================================================================================================

    private static final ZoneNameFormatter instance = new ZoneNameFormatter();

    // ====================================================================================================
    // Constructors and initialization
    // ====================================================================================================

    private ZoneNameFormatter() {
    }

    /**
     * Always returns the same instance.
     */
    public static SpinnerArrayAdapter.LabelFormatter getInstance() {
        return instance;
    }

    // ====================================================================================================
    // Delegate events
    // ====================================================================================================

    @Override
    public String format(Object obj) {
        // Items of any other type throw ClassCastException, and a null item throws
        // NullPointerException on getName.
        SizeModel zone = (SizeModel) obj;
        return zone.getName();
    }
}
