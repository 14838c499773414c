/*
 * Hosts an AlternativeSizeFragment under a visible, shadowless toolbar with an empty title and no
 * up arrow. The toolbar's only action is a close item, and choosing it calls onBackPressed, which
 * is the same path the system back key takes.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import android.view.Menu;
import android.view.MenuItem;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.gpshopper.adidas.R;

public class AlternativeSizeActivity extends FragmentPlaceholderActivity {
  @Override protected BaseFragment createFragment() {
    return new AlternativeSizeFragment();
  }

  @Override protected String getToolbarTitle() {
    return "";
  }

  @Override public boolean isToolbarShadowVisible() {
    return false;
  }

  @Override public boolean shouldShowToolbar() {
    return true;
  }

  @Override protected boolean isHomeAsUpEnabled() {
    return false;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_toolbar_close, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_close) {
      onBackPressed();
      return true;
    }

    // Returning false for any other item leaves it to the framework's normal menu handling.
    return false;
  }
}
