/*
 * Introduction page that requests the required permissions when enable is tapped, then moves on to
 * the push permission page. Only the fine location result is acted on: its status is stored in the
 * app model. With permission granted and location enabled, the page starts high-priority updates
 * and waits for an accurate fix, a connect failure or a ten-second timeout, each of which calls
 * gotoPushPermissionPage. The page registers with PermissionManager in create and unregisters in
 * onDestroy.
 */
package com.lorvidex.confirmed.pages.introduction.pageviews;

import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.AdidasApplicationHelper;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LocationManager;

import android.support.v4.content.ContextCompat;
import o.HostActivity;
import common.PermissionManager;

public class IntroductionLocationPageView extends AbstractIntroductionPageView implements PermissionManager.PermissionListener, LocationManager.Listener
{
	private static final String TAG = IntroductionLocationPageView.class.getSimpleName();

	@BindView(R.id.progress_bar) protected ProgressBar _progressBar;
	@BindView(R.id.enable_button) protected MultiLanguageButton _enableButton;

	private Handler _timeout;
	private Runnable _delayRunnable;

	@Override
	public int getLayoutId()
	{
		return R.layout.pageview_introduction_location;
	}

	@Override
	public void create(HostActivity activity, Page page, View view, Bundle savedInstance)
	{
		super.create(activity, page, view, savedInstance);
		// Tints the spinner white.
		_progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
		PermissionManager.getInstance().register(this);
	}

	@OnClick(R.id.enable_button)
	protected void onEnableButtonClick()
	{
		// The spinner replaces the button while the request is pending; hideProgressBar brings the
		// button back.
		showProgressBar();
		PermissionManager.getInstance().requestPermissions(getActivity(), AdidasApplicationHelper.getRequiredPermissions(), null);
	}


	@Override
	public void onPermissionResult(PermissionManager.Permission type, boolean accepted)
	{
		// Results for other permission types are ignored here.
		if (type.equals(PermissionManager.Permission.ACCESS_FINE_LOCATION))
		{
			// The status is read back from the manager rather than taken from the accepted flag.
			int status = PermissionManager.getInstance().getPermissionStatus(this.getActivity(), type);
			AdidasApplication.getAppModel().setLocationPermissionStatus(status);

			boolean hasLocationPermission = AdidasApplication.getAppModel().hasLocationPermission();
			boolean hasLocationServices = LocationManager.getInstance().isEnabled();

			// Granted with location services off moves on at once; granted with services on waits
			// for a fix; not granted with status 1 restores the button so the user can tap again;
			// any other status moves on.
			if (AdidasApplication.getAppModel().hasLocationPermission())
			{
				if(!LocationManager.getInstance().isEnabled())
				{
					gotoPushPermissionPage();
				}
				else
				{
					//this segment determines if the users location can be retrieved in a timely fashion
					//if the location can't be found, we move on to the next step

					LocationManager.getInstance().addListener(this);
					// The listener is added before updates start, so it receives the first fix.
					LocationManager.getInstance().startWithHighPriority();

					_delayRunnable = new Runnable()
					{
						@Override
						public void run()
						{
							gotoPushPermissionPage();
						}
					};
					_timeout = new Handler();
					// Fallback: after 10000 ms the page moves on even without a fix.
					_timeout.postDelayed(_delayRunnable, 10000);
				}
			}
			else if (status == 1)
			{
				hideProgressBar();
			}
			else
			{
				gotoPushPermissionPage();
			}

			// Tracks the accepted flag as reported, whichever branch ran.
			TrackingUtils.trackEvent("Enable Location Services", "Enable Location Services", accepted? "Allow" : "Don't allow");
		}
	}

	private void gotoPushPermissionPage()
	{
		// The pending timeout is cancelled first, so a fix or connect failure is not followed by
		// the timeout calling this again.
		if (_timeout != null)
		{
			_timeout.removeCallbacks(_delayRunnable);
			_timeout = null;
		}

		// Navigation is skipped once the page is destroyed.
		if( !isDestroyed())
		{
			// History is cleared before going to the push permission page view.
			_page.getPageManager().clearHistory();
			_page.goView(R.id.introduction_permissions_push_pageview);
		}
	}

	@Override
	public void onLocationChange(Location $location)
	{
		// Only an accurate fix moves on; less accurate updates keep waiting for the timeout.
		if (LocationManager.getInstance().hasAccurateLocation())
		{
			gotoPushPermissionPage();
		}
	}

	@Override
	public void onConnectFailed(int $errorCode)
	{
		gotoPushPermissionPage();
	}

	private void showProgressBar()
	{
		_progressBar.setVisibility(View.VISIBLE);
		_enableButton.setVisibility(View.GONE);
	}

	private void hideProgressBar()
	{
		_progressBar.setVisibility(View.GONE);
		_enableButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStop()
	{
		// Updates stop and this page stops listening, but the timeout stays pending until
		// onDestroy.
		LocationManager.getInstance().stopLocationUpdates();
		LocationManager.getInstance().removeListener(this);
		super.onStop();
	}

	@Override
	public void onDestroy()
	{
		// Removes the pending timeout so it cannot navigate after destruction.
		if (_timeout != null)
		{
			_timeout.removeCallbacks(_delayRunnable);
			_timeout = null;
		}
		PermissionManager.getInstance().unregister(this);
		super.onDestroy();
	}
}
