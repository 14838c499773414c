/*
 * Feeds the event's release locations into the city dropdown. On a pick it closes the menu, and
 * only a city different from the joined one opens a confirmation dialog and logs a start event.
 */
package com.lorvidex.confirmed.pages.event.details.city;

import com.lorvidex.confirmed.data.vo.event.LocationVO;
import com.lorvidex.confirmed.pages.event.details.city.adapters.CityListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.flurry.android.FlurryAgent;

import o.PageHost;

final class CityMenuAdapter extends CityListAdapter
{
	private EventCityPageView pageView;

	CityMenuAdapter(EventCityPageView pageView, PageHost pageHost, ArrayList<LocationVO> releaseLocations)
	{
		super(pageHost, releaseLocations);
		this.pageView = pageView;
	}

	@Override
	public final void onCitySelected(LocationVO locationVO)
	{
		this.pageView.toggleCityMenu(false);
		if (!this.pageView.event.getJoinedEvent().location.city.equals(locationVO.city))
		{
			// Null size data means the new location does not offer the joined size id, so the
			// dialog will route to the size page. The same flag is also passed as the cancelable
			// argument.
			boolean missingSize = (locationVO.getSizeData(this.pageView.event.getJoinedEvent().sizeId) == null);
			// Stored on the page view so its onStop can dismiss the dialog if it is still showing.
			this.pageView.changeCityDialog = new CityChangeConfirmDialog(pageView, this.pageView.context, missingSize, missingSize, locationVO);
			this.pageView.changeCityDialog.show();

			Map<String, String> articleParams = new HashMap<String, String>();
			articleParams.put("City Name", locationVO.city.name);
			FlurryAgent.logEvent("Start Change City", articleParams);
		}
	}
}
