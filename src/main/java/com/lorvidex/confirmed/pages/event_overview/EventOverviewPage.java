/*
 * Picks the event list view when location permission is granted and location services are on, and
 * the no-location view otherwise. On resume the view is switched only if the chosen id differs
 * from the one showing.
 */
package com.lorvidex.confirmed.pages.event_overview;

import android.os.Bundle;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageView;
import com.lorvidex.confirmed.utils.managers.LocationManager;

public class EventOverviewPage extends Page
{
	private final static String TAG = EventOverviewPage.class.getSimpleName();

	@Override
	public PageView getView(int id, Bundle extras)
	{
		switch (id)
		{
			// Any id other than the no-location id, including unknown ids, yields the event list
			// view.
			case R.id.event_no_location_pageview:
				return new EventNoLocationPageView();

			case R.id.event_list_pageview:
			default:
				return new EventListPageView();
		}
	}

	@Override
	public void resume()
	{
		super.resume();

		Bundle extras = getExtras();
		int id = getPageViewId(extras);

		// Already showing the right view.
		if (id == _currentPageViewId)
		{
			return;
		}

		goView(id);
	}

	@Override
	public int getPageViewId(Bundle extras)
	{
		if (AdidasApplication.getAppModel().hasLocationPermission())
		{
			LocationManager.getInstance().isEnabled();
		}

		// Both conditions must hold; failing either one clears the history and selects the
		// no-location view.
		if (AdidasApplication.getAppModel().hasLocationPermission() && LocationManager.getInstance().isEnabled())
		{
			return R.id.event_list_pageview;
		}

		clearHistory();
		return R.id.event_no_location_pageview;
	}
}
