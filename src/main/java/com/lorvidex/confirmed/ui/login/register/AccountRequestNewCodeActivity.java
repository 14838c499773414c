/*
 * Hosts AccountRequestNewCodeFragment with a toolbar that takes its title from the fragment. The
 * toolbar's only action is a close item, which finishes the activity; the home-as-up arrow is
 * turned off.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.view.Menu;
import android.view.MenuItem;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.gpshopper.adidas.R;

/**
 * Activity displaying {@link AccountRequestNewCodeFragment}
 */
public class AccountRequestNewCodeActivity extends FragmentPlaceholderActivity {

  @Override
  public boolean shouldShowToolbar() {
    return true;
  }

  @Override
  protected String getToolbarTitle() {
    return getFragment().getTitle();
  }

  @Override
  protected BaseFragment createFragment() {
    return AccountRequestNewCodeFragment.newInstance();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_toolbar_close, menu);
    return true;
  }

  @Override protected boolean isHomeAsUpEnabled() {
    return false;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Any other item returns false, so it is reported as not handled here.
    if (item.getItemId() == R.id.action_close) {
      finish();
      return true;
    }
    return false;
  }
}
