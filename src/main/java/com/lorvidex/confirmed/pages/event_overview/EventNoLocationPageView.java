/*
 * Shows the screen used when location permission is missing or location services are off, and
 * moves on once a location can be obtained. Each resume reads both states again. Without
 * permission, the button leads to the app's settings page. With permission but services off, a
 * runnable checks every few seconds until services come on. Once services are on, a high-priority
 * location request runs with a progress dialog until onLocationChange sees an accurate fix and
 * goes to the home page; onStop ends the updates, the listener and the polling.
 */
package com.lorvidex.confirmed.pages.event_overview;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.utils.EventNavUtils;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.managers.LocationManager;

public class EventNoLocationPageView extends AbstractReceiverPageView implements LocationManager.Listener
{
	private final static String TAG = EventNoLocationPageView.class.getSimpleName();

	/**
	 * Values captured in onResume; onEnableButtonClick reads them to pick which settings screen to
	 * open.
	 */
	private boolean _locationEnabled;
	private boolean _permissionEnabled;

	@BindView(R.id.enable_button)
	protected MultiLanguageButton _enableButton;

	/**
	 * Built lazily in onResume and nulled in onStop, so each resume after a stop builds a new
	 * handler and runnable.
	 */
	private Handler _handler;
	private Runnable _runnable;
	/**
	 * Delay in milliseconds between checks of whether location services have been switched on.
	 */
	private static final int LOCATION_CHECK_DELAY = 3000;

	@Override
	public int getLayoutId()
	{
		return R.layout.pageview_event_no_location;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Both states are read again on every resume, since the user may have changed them in
		// system settings while away.
		_locationEnabled = LocationManager.getInstance().isEnabled();

		_permissionEnabled = AdidasApplication.getAppModel().hasLocationPermission();

		// Without permission, neither polling nor a location request starts; only the button label
		// changes.
		if (!_permissionEnabled)
		{
			_enableButton.setText(LanguageManager.getStringById("button_enable_location"));
			return;
		}

		if (!_locationEnabled)
		{
			if (_handler == null)
			{
				_handler = new Handler();
				_runnable = new Runnable()
				{
					@Override
					public void run()
					{
						if (LocationManager.getInstance().isEnabled())
						{
							getLocation();
						}
						else
						{
							// The runnable posts itself again, so checks repeat every 3000 ms
							// until services are on or onStop removes the callback.
							_handler.postDelayed(_runnable, LOCATION_CHECK_DELAY);
						}
					}
				};
			}

			_handler.postDelayed(_runnable, LOCATION_CHECK_DELAY);
		}
		else
		{
			getLocation();
		}
	}

	/**
	 * Goes home right away if an accurate location is already known; otherwise it starts updates
	 * and registers this view, so that onLocationChange finishes the step.
	 */
	private void getLocation()
	{
		if (LocationManager.getInstance().hasAccurateLocation())
		{
			goPage(EventNavUtils.getHomePageVO());
			return;
		}

		LocationManager.getInstance().startWithHighPriority();
		LocationManager.getInstance().addListener(this);

		// The progress dialog is skipped when no context is available, but the update request
		// still runs.
		if (getContext() != null)
		{
			ProgressDialog.showProgress(getContext());
		}
	}

	@Override
	public void onLocationChange(Location location)
	{
		// Updates that are not yet accurate are ignored, and the progress dialog stays open.
		if (LocationManager.getInstance().hasAccurateLocation())
		{
			ProgressDialog.hideProgress();
			goPage(EventNavUtils.getHomePageVO());
		}
	}

	@Override
	public void onConnectFailed(int errorCode)
	{

	}

	@Override
	public void onStop()
	{
		// Stopping updates and removing the listener here keeps a late fix from navigating away
		// from a page that is no longer shown.
		LocationManager.getInstance().stopLocationUpdates();
		LocationManager.getInstance().removeListener(this);

		super.onStop();

		if (_handler != null)
		{
			// Removing the pending runnable ends the polling loop.
			_handler.removeCallbacks(_runnable);
			_handler = null;
			_runnable = null;
		}
	}

	@OnClick(R.id.enable_button)
	protected void onEnableButtonClick()
	{
		// Follows the same order as onResume: permission first, then location services, and
		// fetching only when both are enabled.
		if (!_permissionEnabled)
		{
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			// Builds a "package:" URI naming this app, so the settings intent opens this app's
			// details page.
			Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
			intent.setData(uri);

			// The activity is started only when ResUtils.isIntentSafe returns true; otherwise the
			// tap does nothing.
			if (ResUtils.isIntentSafe(getContext(), intent))
			{
				getContext().startActivity(intent);
			}
			return;
		}

		if (!_locationEnabled)
		{
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

			if (ResUtils.isIntentSafe(getContext(), intent))
			{
				getContext().startActivity(intent);
			}
			return;
		}

		// When both permission and location services are on, the button starts a new location
		// request.
		getLocation();
	}

	@Override
	public void onDestroy()
	{
		// The click listener is detached before the base class tears the view down.
		_enableButton.setOnClickListener(null);
		super.onDestroy();
	}
}
