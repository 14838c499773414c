/*
 * Hosts InfoScreenFragment under a toolbar whose title comes from the fragment. The fragment
 * argument stored under NAV_BTN picks the navigation style. If it is true or missing, the up
 * button shows. If it is false, the up button is hidden and the menu gets a close action that
 * behaves like back.
 */
package com.lorvidex.confirmed.ui.more.privacy;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.gpshopper.adidas.R;

public class InfoScreenActivity extends FragmentPlaceholderActivity {

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected BaseFragment createFragment() {
        return new InfoScreenFragment();
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        Bundle args = getFragmentArguments();
        // Defaults to true, so the up button shows unless the arguments say otherwise.
        return args.getBoolean(InfoScreenFragment.NAV_BTN, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean show;
        if (!isHomeAsUpEnabled()) {
            getMenuInflater().inflate(R.menu.menu_toolbar_close, menu);
            show = true;
        } else {
            show = super.onCreateOptionsMenu(menu);
        }
        return show;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean selected;
        // Only the close item is handled here; all other items go to the superclass.
        if (item.getItemId() == R.id.action_close) {
            onBackPressed();
            selected = true;
        } else {
            selected = super.onOptionsItemSelected(item);
        }
        return selected;
    }

    @Override
    protected String getToolbarTitle() {
        return getFragment().getTitle();
    }
}
