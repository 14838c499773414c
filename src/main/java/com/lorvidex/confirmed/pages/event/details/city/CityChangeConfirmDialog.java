/*
 * Confirms moving the joined event to another release location. On confirm, a location without the
 * user's current size stores its id in the event session and opens the size page. Otherwise a
 * progress dialog is shown and the update request is sent, and EventCityPageView receives the
 * result as action_updateEvent. Confirm and cancel both log an analytics event with the city name.
 */
package com.lorvidex.confirmed.pages.event.details.city;

import android.content.Context;

import com.lorvidex.confirmed.data.api.services.EventService;
import com.lorvidex.confirmed.data.vo.event.LocationVO;
import com.lorvidex.confirmed.pages.event.details.city.ui.dialogs.CityChangeDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.HashMap;
import java.util.Map;

import o.AppSession;
import o.PageHost;

final class CityChangeConfirmDialog extends CityChangeDialog
{
	private EventCityPageView pageView;
	/**
	 * True when the chosen location has no size data for the joined size id, as computed by
	 * CityMenuAdapter before the dialog is built.
	 */
	private boolean sizeMissing;
	private LocationVO location;

	CityChangeConfirmDialog(EventCityPageView pageView, PageHost pageHost, boolean cancelable, boolean sizeMissing, LocationVO locationVO)
	{
		super(pageHost, cancelable);
		this.pageView = pageView;
		this.sizeMissing = sizeMissing;
		this.location = locationVO;
	}

	@Override
	public final void onConfirm()
	{
		if(this.sizeMissing)
		{
			// go to size page
			AppSession.getEventSession().setSelectedEventReleaseLocationId(this.location.id);
			this.pageView.showPage(R.id.event_size_pageview);
		}
		else
		{
			//show feedback dialog and update event
			ProgressDialog.show((Context) this.pageView.context);

			// Keeps the currently joined size id and changes only the location. The progress
			// dialog stays up until EventCityPageView's details-load handler or a failure callback
			// hides it.
			EventService.updateEvent(this.pageView.context, this.pageView.event.getEvent().id, this.location.id, this.pageView.event.getJoinedEvent().sizeId,
					AppSession.getUserSession().getPreferredMetricId());
		}

		Map<String, String> articleParams = new HashMap<String, String>();
		articleParams.put("City Name", this.location.city.name);
		FlurryAgent.logEvent("Confirm Change City", articleParams);
	}

	@Override
	public final void onCancel()
	{
		Map<String, String> articleParams = new HashMap<String, String>();
		articleParams.put("City Name", this.location.city.name);
		FlurryAgent.logEvent("Cancel Change City", articleParams);
	}
}
