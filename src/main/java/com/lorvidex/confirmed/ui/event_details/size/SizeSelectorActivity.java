/*
 * Hosts SizeSelectorFragment under a toolbar whose title is a localized string from the injected
 * LocalStrings. A close action replaces the up arrow and calls onBackPressed, the same path as the
 * back key.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import android.view.Menu;
import android.view.MenuItem;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.gpshopper.adidas.R;

import javax.inject.Inject;

public class SizeSelectorActivity extends FragmentPlaceholderActivity {
  @Override protected BaseFragment createFragment() {
    return new SizeSelectorFragment();
  }

  @Override public boolean shouldShowToolbar() {
    return true;
  }

  @Override protected boolean isHomeAsUpEnabled() {
    return false;
  }

  @Override protected String getToolbarTitle() {
    // Relies on stringProvider having been injected before the toolbar title is requested, because
    // field injection leaves it null until then.
    return stringProvider.getString(R.string.account_register_title_size);
  }

  @Inject LocalStrings stringProvider;

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_toolbar_close, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_close) {
      onBackPressed();
      return true;
    }

    // Returning false leaves any other item to the framework's normal menu handling.
    return false;
  }
}
