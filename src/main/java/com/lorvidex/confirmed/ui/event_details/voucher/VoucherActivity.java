/*
 * Hosts a VoucherFragment under a toolbar with no shadow, no up arrow and a close button. The
 * toolbar is titled from the LocalStrings entry event_voucher_title.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.gpshopper.adidas.R;

public class VoucherActivity extends FragmentPlaceholderActivity {
    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public boolean isToolbarShadowVisible() {
        return false;
    }

    /**
     * Must be set before getToolbarTitle is called, otherwise that call throws
     * NullPointerException.
     */
    LocalStrings resources;

    @Override
    protected BaseFragment createFragment() {
        return new VoucherFragment();
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return false;
    }

    @Override
    protected boolean hasCloseButton() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return resources.getString(R.string.event_voucher_title);
    }
}
