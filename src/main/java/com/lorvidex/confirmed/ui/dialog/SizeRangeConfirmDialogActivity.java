package com.lorvidex.confirmed.ui.dialog;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

/**
 * Wraps an instance of SizeRangeConfirmDialogFragment with a host activity.
 */
public class SizeRangeConfirmDialogActivity extends FragmentPlaceholderActivity {
    @Override
    protected BaseFragment createFragment() {
        // Each call creates a new fragment; no arguments are supplied here.
        return new SizeRangeConfirmDialogFragment();
    }
}
