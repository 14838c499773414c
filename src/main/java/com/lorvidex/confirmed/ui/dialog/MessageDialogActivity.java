package com.lorvidex.confirmed.ui.dialog;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

/**
 * Wraps an instance of MessageDialogFragment with a host activity.
 */
public class MessageDialogActivity extends FragmentPlaceholderActivity {
    @Override
    protected BaseFragment createFragment() {
        // Each call creates a new fragment; no arguments are set here.
        return new MessageDialogFragment();
    }
}
