/*
 * Lets the user pick a shoe size and size metric for the selected event's release location, then
 * signs them up for the event or updates their existing sign-up. onViewCreated reads the selected
 * event from the session, fills the header, size buttons and metric spinner, preselects the user's
 * stored metric and size, and registers handlers for the join, update and load-details actions.
 * Saving takes two clicks: the first switches the size container into range mode, the second
 * stores the preferences and sends the join or update request. After a successful request the
 * event details are reloaded, and the page moves on to the event details page only once both
 * eventUpdated and eventLoaded are true.
 */
package com.lorvidex.confirmed.pages.event.details.size;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.api.services.EventService;
import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.EventsDataVO;
import com.lorvidex.confirmed.data.vo.event.LocationVO;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.pages.event.details.city.ui.dialogs.CitySignedUpDialog;
import com.lorvidex.confirmed.pages.event.details.size.ui.SizeContainer;
import com.lorvidex.confirmed.pages.event.ui.EventHeader;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.form.SelectFieldWrapper;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import common.ActionCallbacks;
import common.ActionClient;
import common.AppSession;
import common.BasePageView;
import common.ErrorDialogs;
import common.ErrorPage;
import common.LocalizedStrings;
import common.MetricAdapter;
import common.PageHost;
import common.PageState;

public class EventSizePageView extends BasePageView
{
	static final String TAG = EventSizePageView.class.getSimpleName();

	@Bind(R.id.main_scroll_view)
	protected ScrollView _mainScrollView;
	@Bind(R.id.header)
	protected EventHeader _header;
	@Bind(R.id.metric_field)
	protected SelectFieldWrapper _metricFieldWrapper;
	@Bind(R.id.size_container)
	protected SizeContainer _sizeContainer;
	@Bind(R.id.range_container)
	protected LinearLayout _rangeContainer;
	@Bind(R.id.savesize_button)
	protected MultiLanguageButton _saveSizeButton;

	private MetricAdapter metricAdapter;
	private String selectedMetricId;
	/**
	 * Set when the join or update has finished; for a join this happens only when the signed-up
	 * dialog is dismissed, so navigation also waits for the user.
	 */
	public boolean eventUpdated;
	/**
	 * Set when the details reload succeeds; together with eventUpdated it gates the move to the
	 * details page, whichever of the two arrives last.
	 */
	public boolean eventLoaded;

	/**
	 * False until the first save click, and never reset here; it decides whether the save button
	 * switches mode or submits, and it is passed to applyMetric.
	 */
	private boolean rangeMode = false;
	/**
	 * Kept in a field so onDestroyView can dismiss it if it is still showing when the view goes
	 * away.
	 */
	public CitySignedUpDialog citySignedUpDialog;
	EventsDataVO eventData;
	LocationVO releaseLocation;

	@Override
	public final int getLayoutResId()
	{
		return R.layout.pageview_event_size;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onViewCreated(PageHost host, PageState pageState, View view, Bundle savedInstanceState)
	{
		super.onViewCreated(host, pageState, view, savedInstanceState);

		final EventSizePageView page = this;

		// get the event from session
		eventData = AppSession.getEventModel().getSelectedEvent();
		// Without a selected event nothing else can be built, so the page returns before any view
		// is filled or any action handler is registered.
		if (eventData == null)
		{
			showPage(ErrorPage.newInstance()); // no data, show error page
			return;
		}

		EventVO event = eventData.getEvent();
		int releaseLocationId = AppSession.getEventModel().getSelectedEventReleaseLocationId();
		releaseLocation = event.getReleaseLocationById(releaseLocationId);
		String formattedDate = AppSession.getLocaleModel().getDateFormatterById("format_date_short_numeral").format(event.retailIntroDate);
		String template = LocalizedStrings.get("event_header_pickup_date");
		// A missing template gives a null pickup date rather than a formatting error, and that
		// null is handed on to the header.
		String pickupDate = template == null ? null : String.format(template, formattedDate);
		_header.setData(eventData, pickupDate, eventData.getCityByLocationId(releaseLocationId).country.code);
		_header.hideMoreInfoButton();

		// butterknife
		ButterKnife.bind(_sizeContainer);

		// build size buttons
		if (releaseLocation.sizes != null)
		{
			_sizeContainer.setSizeButtons(releaseLocation.sizes);
		}

		// set shoe size metrics
		metricAdapter = new MetricAdapter(activity, eventData.getEvent().metrics);
		metricAdapter.dropDownResource = android.R.layout.simple_spinner_dropdown_item;
		Spinner metricSpinner = this._metricFieldWrapper.getSpinner();
		metricSpinner.setAdapter(metricAdapter);
		metricSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				// Each spinner change replaces selectedMetricId with the picked metric's id and
				// relabels the size buttons for that metric and the current mode.
				selectedMetricId = ((MetricVO) metricAdapter.metrics.get(position)).id;
				page._sizeContainer.applyMetric(page.selectedMetricId, page.rangeMode);
			}

			@Override
			public final void onNothingSelected(AdapterView<?> parent)
			{
			}
		});
		
		// select current metric and size
		selectedMetricId = AppSession.getUserModel().getPreferredMetricId();
		if (selectedMetricId != null)
		{
			// position of the preferred metric, first entry if it is not in the list
			int selection = 0;
			Iterator iterator = metricAdapter.metrics.iterator();
			while (iterator.hasNext())
			{
				MetricVO metric = (MetricVO) iterator.next();
				if (metric.id.equals(selectedMetricId))
				{
					selection = metricAdapter.metrics.indexOf(metric);
					break;
				}
			}
			metricSpinner.setSelection(selection);
			// An existing sign-up's size takes priority over the size stored in the user's
			// preferences.
			if (eventData != null && eventData.getJoinedEvent() != null)
				_sizeContainer.selectSize(eventData.getJoinedEvent().sizeId);
			else
				_sizeContainer.selectSize(AppSession.getUserModel().getPreferredSize());
		}

		// action callbacks
		ActionClient.FailureCallback fc = new ActionClient.FailureCallback()
		{
			@Override
			public final void onFailure(String action, Intent intent)
			{
				// The progress dialog opened by the second save click is hidden on any failure of
				// join, update or load.
				ProgressDialog.hide();
				// if trying to join an event whose registration is closed, close the page
				ErrorVO errorVO = intent.getParcelableExtra("key_response_error_vo");
				// Only the closed-registration error code closes this page when its dialog is
				// dismissed; every other error just shows the dialog and leaves the page open.
				if (errorVO != null && errorVO.code != null && errorVO.code.equals("error.event.registration.closed"))
				{
					ErrorDialogs.show(activity, intent, new View.OnClickListener()
					{
						@Override
						public final void onClick(View v)
						{
							closePage();
							navigateTo(R.id.event_details_page);
						}
					});
				}
				else
				{
					ErrorDialogs.show(activity, intent, null);
				}
				// The button was disabled when the request was sent, so it is turned back on here
				// to allow another try.
				_saveSizeButton.setEnabled(true);
			}
		};

		ActionClient ac = new ActionClient(activity);
		// A successful join shows the signed-up dialog and starts the details reload at once;
		// eventUpdated is set only later, when the dialog is dismissed.
		ac.register("action_joinEvent", new ActionCallbacks.EventRequestListener()
		{
			@Override
			public final void onSuccess(String action, Intent intent)
			{
				// show signed-up dialog
				citySignedUpDialog = new CitySignedUpDialog(activity, eventData.getEvent().product.name, releaseLocation.city.name);
				citySignedUpDialog.show();
				citySignedUpDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
				{
					@Override
					public final void onDismiss(DialogInterface dialog)
					{
						eventUpdated = true;
						if (eventUpdated && eventLoaded)
						{
							clearBackStack();
							// The extra pop after clearing the back stack happens only when the
							// session holds more than one event.
							if (AppSession.getEventModel().getEventCount() > 1)
							{
								popBackStack();
							}
							navigateTo(R.id.event_details_page);
						}
					}
				});

				// get all the event's data
				String locale = AppSession.getLocaleModel().getLocaleString();
				String country = AppSession.getUserModel().getCountryForUser();
				EventService.loadEventDetails(activity, eventData.getJoinedEvent(), locale, country);
			}
		}, fc);

		ac.register("action_updateEvent", new ActionCallbacks.EventRequestListener()
		{
			@Override
			public final void onSuccess(String action, Intent intent)
			{
				// An update has no dialog, so it counts as finished right away, and the later
				// reload success is what navigates.
				eventUpdated = true;
				// get all the event's data
				String locale = AppSession.getLocaleModel().getLocaleString();
				String country = AppSession.getUserModel().getCountryForUser();
				EventService.loadEventDetails(activity, eventData.getJoinedEvent(), locale, country);
			}
		}, fc);

		ac.register("action_loadEventDetails", new ActionCallbacks.EventRequestListener()
		{
			@Override
			public final void onSuccess(String action, Intent intent)
			{
				ProgressDialog.hide();
				eventLoaded = true;

				// If a join's dialog is still open, eventUpdated is still false here, and the
				// dialog's dismiss handler does the navigation instead.
				if (eventUpdated && eventLoaded)
				{
					clearBackStack();
					if (AppSession.getEventModel().getEventCount() > 1)
					{
						popBackStack();
					}
					navigateTo(R.id.event_details_page);
				}
			}
		}, fc);

		actionClients.add(ac);
	}

	@OnClick(R.id.savesize_button)
	protected void onSaveSizeButtonClick()
	{
		// Read before the branch so that both analytics events record the selected size as written
		// in the current metric.
		final String selectedSize = _sizeContainer.getSelectedSize().getSizeByMetric(selectedMetricId);
		if (rangeMode == false)
		{
			rangeMode = true;
			_saveSizeButton.setText(LocalizedStrings.get("button_save_size_range"));
			_sizeContainer.setToRangeMode();

			_rangeContainer.setVisibility(View.VISIBLE);
			// The scroll view's scrollY is animated up to its own bottom coordinate over one
			// second, which brings the newly shown range container into view.
			int dest = _mainScrollView.getBottom();
			ObjectAnimator.ofInt(_mainScrollView, "scrollY", dest).setDuration(1000).start();
			
			// analytics
			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put("Shoe Size", selectedSize);
			FlurryAgent.logEvent("Save Shoe Size", parameters);
		}
		else
		{
			// disable button
			_saveSizeButton.setEnabled(false);

			// show loading dialog
			ProgressDialog.show((Context) activity);

			// The preferences are stored before the request is sent, so they are kept even if the
			// join or update later fails.
			AppSession.getUserModel().setPreferredSize(_sizeContainer.getSelectedSizeId());
			AppSession.getUserModel().setPreferredMetricId(selectedMetricId);

			// save pickup and size
			if (eventData.getJoinedEvent() == null)
			{
				// sign up to event
				EventService.joinEvent(activity, eventData.getEvent().id, releaseLocation.id,
						_sizeContainer.getSelectedSizeId(), selectedMetricId);
			}
			else
			{
				// update event
				EventService.updateEvent(activity, eventData.getEvent().id, releaseLocation.id,
						_sizeContainer.getSelectedSizeId(), selectedMetricId);
			}
			
			// analytics
			Map<String, String> parameters = new HashMap<String, String>();
			parameters.put("Shoe Size", selectedSize);
			FlurryAgent.logEvent("Approve Size Range", parameters);
		}
	}

	@Override
	public final void onDestroyView()
	{
		// Closes a dialog that is still showing so it does not outlive the page's view, and drops
		// the reference to it.
		if (citySignedUpDialog != null && citySignedUpDialog.isShowing())
		{
			citySignedUpDialog.dismiss();
			citySignedUpDialog = null;
		}
		super.onDestroyView();
	}
}
