/*
 * Hosts the confirmation screen by giving the placeholder activity base class a new
 * ConfirmedFragment to show as its content.
 */
package com.lorvidex.confirmed.ui.event_details.confirmed;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

public class ConfirmedActivity extends FragmentPlaceholderActivity {
    @Override
    protected BaseFragment createFragment() {
        return new ConfirmedFragment();
    }
}
