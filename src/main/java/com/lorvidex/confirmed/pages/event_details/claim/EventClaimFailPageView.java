/*
 * Shows the result screen for a failed claim. create reads a numeric fail reason from the extras
 * and picks a localized title, an explanation and a tracking category for it. It then underlines
 * the more-info label and shows it only when the event's info link is a valid URL. The home button
 * rebuilds history so that back leads to the event overview, shows the details view and sends the
 * tracking values that create gathered. The more-info label opens a tagged version of the link in
 * a dialog.
 */
package com.lorvidex.confirmed.pages.event_details.claim;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.event_details.dialogs.ProductInfoDialog;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.HashMap;
import java.util.Map;

import o.HostActivity;

/**
 * This page view is shown when a reservation for an event could not be completed.
 */
public class EventClaimFailPageView extends EventDetailsBasePageView {

	private static final String TAG = EventClaimFailPageView.class.getSimpleName();

	@BindView(R.id.title_text) protected MultiLanguageTextView _titleText;
	@BindView(R.id.explanation_text) protected MultiLanguageTextView _explanationText;
	@BindView(R.id.more_info_label) protected MultiLanguageTextView _moreInfo;
	@BindView(R.id.btn_event_claim_fail_return) protected MultiLanguageButton _homeButton;

	/**
	 * Created in create with the event name and a "No Success Event" category, so create must run
	 * before onHomeButtonClick sends it as one tracking event.
	 */
	private Map<String, String> _trackingValues;

	/**
	 * Lifecycle
	 */
	@Override
	public int getLayoutId() {
		return R.layout.pageview_event_claim_fail;
	}

	@Override
	public void create(HostActivity activity, Page page, View containerView, Bundle extras) {
		super.create(activity, page, containerView, extras);

		// A missing key gives 0, which falls through to the default "Release Over" branch. For
		// example, 3 gives the timed-out texts and 2 gives the sold-out texts.
		int reason = extras.getInt("BundleKeys.reservation_fail_reason", 0);
		String productName = _event.getProductName(_event.getLocation());

		_trackingValues = new HashMap<>();
		_trackingValues.put("Launch Event Name", _event.name);

		switch (reason) {
			case 3: {
				_titleText.setText(LanguageManager.getStringById("event_not_confirmed_time_title"));
				// The product name is supplied for both format arguments of this message.
				_explanationText.setText(LanguageManager.getStringById("event_not_confirmed_time_message", productName, productName));

				_trackingValues.put("No Success Event", "Timed Out");
				TrackingUtils.trackEvent("Unsuccessful Reservation - Timed Out", "Launch Event Name", _event.name);

				break;
			}
			case 2: {
				_titleText.setText(LanguageManager.getStringById("event_not_confirmed_title"));
				_explanationText.setText(LanguageManager.getStringById("event_not_confirmed_message", productName));

				_trackingValues.put("No Success Event", "Sold Out");
				TrackingUtils.trackEvent("Unsuccessful Reservation - Sold out", "Launch Event Name", _event.name);

				break;
			}
			// Any reason other than 2 or 3, including the default of 0, ends up here.
			default: {
				_titleText.setText(LanguageManager.getStringById("event_claim_fail_release_title"));
				_explanationText.setText(LanguageManager
						.getStringById("event_claim_fail_release_explanation", productName, productName));

				_trackingValues.put("No Success Event", "Release Over");
				TrackingUtils.trackEvent("Unsuccessful Reservation - Release over", "Launch Event Name", _event.name);
			}
		}

		// underline the more info text
		_moreInfo.setPaintFlags(_moreInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		// check for a more info URL
		if (URLUtil.isValidUrl(_event.infoLink)) {
			// replace _moreInfo label with product url
			_moreInfo.setText(LanguageManager.getStringById("event_not_confirmed_url", _event.infoLink));

			_moreInfo.setVisibility(View.VISIBLE);

		} else {
			// A GONE view takes no clicks, so onMoreButtonClick cannot fire from it without a
			// valid link.
			_moreInfo.setVisibility(View.GONE);
		}
	}

	/**
	 * OnClick
	 */
	@OnClick(R.id.btn_event_claim_fail_return)
	protected void onHomeButtonClick() {
		// clear out history so then the back button returns to the list of events
		clearHistory();

		// This must come after clearHistory, or the pushed overview entry would be wiped and back
		// would not return to the event list.
		pushPageToHistory(R.id.event_overview_page);

		goView(R.id.event_details_pageview);

		// Sends the map built in create, so the reported category matches the texts the user saw.
		TrackingUtils.trackEvent("NO Successful Confirmation", _trackingValues);
	}

	@OnClick(R.id.more_info_label)
	protected void onMoreButtonClick() {
		// The info link is combined with a string resource by TrackingUtils.formatUri, and the
		// text of the resulting URI is what the dialog receives.
		String uri = TrackingUtils
				.formatUri(_event.infoLink, getContext().getResources().getString(R.string.flurry_extra_aboutrelease_unsuccessful))
				.toString();

		new ProductInfoDialog(_context, uri).show();

		TrackingUtils.trackEvent("Link to .com", "Launch Event Name", _event.name);
	}

	@Override
	public void onDestroy() {
		// The @OnClick bindings attached these click listeners; clearing them before the base
		// teardown drops the views' references back to this page view.
		_homeButton.setOnClickListener(null);
		_moreInfo.setOnClickListener(null);

		super.onDestroy();
	}
}
