/*
 * Hosts a single BaseFragment from the subclass's createFragment, choosing a layout with or
 * without a toolbar and placing the fragment in the placeholder container. On a fresh start the
 * fragment is built, given the nested argument bundle from the intent extras, and added under a
 * fixed tag. After recreation the fragment manager's copy is found again by that tag. Back presses
 * and the optional toolbar close action both go first to the fragment's handleBackPressed. The
 * close item's visibility is kept in a field, so it can be set before or after the menu exists.
 */
package com.lorvidex.confirmed.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.gpshopper.adidas.R;

/**
 * Activity that all it does is to host a fragment in a container layout.
 *
 * The bundle stored in the intent extras under {@link #FRAGMENT_ARGS}
 * is assigned as arguments to the fragment.
 */
public abstract class FragmentPlaceholderActivity extends BaseActivity  {

	/**
	 * Set in onCreate on both paths, including the tag lookup after recreation; onBackPressed
	 * dereferences it.
	 */
	private BaseFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(shouldShowToolbar() ?
				R.layout.activity_fragment_placeholder :
				R.layout.activity_fragment_placeholder_without_toolbar);

		// The shadow view is looked up only when the toolbar layout was inflated.
		if (shouldShowToolbar() && !isToolbarShadowVisible()) {
			View shadow = findViewById(R.id.toolbar_shadow);
			shadow.setVisibility(View.GONE);
		}

		// A null state means a first launch. Otherwise the fragment manager restores the earlier
		// fragment itself, so it is only looked up by tag rather than rebuilt.
		if (savedInstanceState == null) {
			// Create new
			Bundle arguments = getFragmentArguments();
			fragment = createFragment();
			// Arguments are optional; with no extras or no nested bundle, the fragment keeps
			// whatever arguments createFragment gave it.
			if (arguments != null) {
				fragment.setArguments(arguments);
			}
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_placeholder, fragment, TAG_FRAGMENT).commit();
		} else {
			// Restore
			fragment = (BaseFragment)getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
		}
	}

	public boolean shouldShowToolbar() { return false; }

	@Override
	public void onBackPressed() {
		// The fragment gets the first chance; the activity's default back handling runs only when
		// it returns false.
		if (!fragment.handleBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (hasCloseButton()) {
			getMenuInflater().inflate(R.menu.menu_toolbar_close, menu);
			// Keeps the item so setCloseVisible can toggle it later, and reapplies the stored flag
			// because setCloseVisible may have been called before the menu existed.
			closeItem = menu.findItem(R.id.action_close);
			setCloseVisible(closeVisible);
			return true;
		} else {
			return super.onCreateOptionsMenu(menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_close) {
			// Close acts like back, so the fragment can still intercept it.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	protected BaseFragment getFragment() { return fragment; }

	protected Bundle getFragmentArguments() {
		Bundle args = getIntent().getExtras();
		// Extras carry the fragment arguments as a nested bundle under FRAGMENT_ARGS; the result
		// is null when there are no extras or that key is absent.
		return args != null ? args.getBundle(FRAGMENT_ARGS) : null;
	}

	@Override
	protected boolean isHomeAsUpEnabled() {
		return true;
	}

	public boolean isToolbarShadowVisible() {
		return true;
	}

	protected boolean hasCloseButton() {
		return false;
	}

	/**
	 * The flag is stored even before the menu is inflated; onCreateOptionsMenu applies it once
	 * closeItem exists.
	 */
	public void setCloseVisible(boolean visible) {
		closeVisible = visible;
		if (closeItem != null) {
			closeItem.setVisible(visible);
		}
	}

	protected abstract BaseFragment createFragment();

	/**
	 * Fixed tag used to find the hosted fragment again after recreation.
	 */
	private static final String TAG_FRAGMENT = "FragmentPlaceHolderActivity.fragmentTag";
	private static final String FRAGMENT_ARGS = "FragmentPlaceHolderActivity.arguments";

	private boolean closeVisible;
	private MenuItem closeItem;
}
