/*
 * Hosts EditProfileFragment under a toolbar whose title comes from the fragment, and turns close,
 * up and back actions into activity results. Screen type 2, read from the fragment arguments,
 * enables the up arrow and the results 21 and 22; other types just go back.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import android.view.Menu;
import android.view.MenuItem;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.gpshopper.adidas.R;

public class EditProfileActivity extends FragmentPlaceholderActivity {
    @Override
    protected BaseFragment createFragment() {
        return EditProfileFragment.newInstance();
    }

    int getScreenType() {
        // A missing key yields 0, which behaves like every value other than 2: no up arrow and no
        // result codes.
        return getFragmentArguments().getInt("ProfileEdit.ScreenType", 0);
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return getFragment().getTitle();
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return getScreenType() == 2;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_close, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_close) {
            // In screen type 2, close finishes directly with result 21, bypassing onBackPressed,
            // so 22 is not set; for other types close acts like back.
            if (isEditMode()) {
                setResult(21);
                finish();
            } else {
                onBackPressed();
            }
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Up in screen type 2 also arrives here, so it reports 22 as well.
        if (isEditMode()) {
            setResult(22);
        }
        super.onBackPressed();
    }

    private boolean isEditMode() {
        return getScreenType() == 2;
    }
}
