package com.lorvidex.confirmed.ui.dialog;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

/**
 * Wraps an instance of DateDialogFragment with a host activity.
 */
public class DateDialogActivity extends FragmentPlaceholderActivity {
    @Override
    protected BaseFragment createFragment() {
        // Each call builds a fresh fragment; no arguments are set here.
        return DateDialogFragment.newInstance();
    }
}
