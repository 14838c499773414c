/*
 * Hosts the event error screen: the placeholder activity asks createFragment for its content, and
 * this one returns a new EventErrorFragment each time.
 */
package com.lorvidex.confirmed.ui.event_details.error;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

public class EventErrorActivity extends FragmentPlaceholderActivity {
    @Override
    protected BaseFragment createFragment() {
        return new EventErrorFragment();
    }
}
