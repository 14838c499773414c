/*
 * Shows the last pickup step for the selected event. The step shows a purchase message with the
 * product name, an optional product thumbnail, and a rate button that appears only when the user
 * model allows it for that event. create fills the view once from the event model's selected event
 * and logs a tracking event. The done button closes the page container. The rate button opens the
 * app's store listing, hides the rate prompt for all events and sets a flag on this view.
 */
package com.lorvidex.confirmed.pages.event_details.pickup.pageviews;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.AbstractPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.HostActivity;
import com.squareup.picasso.Picasso;

public class PickupCompletePageView extends AbstractPageView {

	//================================================================================
	// Properties
	//================================================================================

	@BindView(R.id.product_image) protected ImageView _productImage;
	@BindView(R.id.name_text) protected MultiLanguageTextView _nameText;
	@BindView(R.id.rate_button) protected MultiLanguageButton _rateButton;
	@BindView(R.id.done_button) protected MultiLanguageButton _doneButton;

	/**
	 * Starts false for each new page view and becomes true once the user has tapped the rate
	 * button.
	 */
	private boolean _updateEventDetails = false;

	//================================================================================
	// Overridden Methods
	//================================================================================

	@Override
	public int getLayoutId() {
		return R.layout.pageview_pickup_complete;
	}

	/**
	 * The base create runs first, so the bound views are ready before they are filled in.
	 */
	@Override
	public void create(HostActivity activity, Page page, View view, Bundle savedInstanceState) {
		super.create(activity, page, view, savedInstanceState);

		EventVO event = AdidasApplication.getEventModel().getSelectedEvent();
		// With no selected event, the views keep their layout defaults and no launch tracking is
		// sent.
		if (event == null)
			return;

		// The message string takes the product name resolved for the event's location as its
		// argument.
		_nameText.setText(LanguageManager.getStringById("event_pickup_purchase_message", event.getProductName(event.getLocation())));
		// The button is removed from the layout (GONE), not just made invisible, when the user
		// model rules out the rate prompt for this event id.
		_rateButton.setVisibility(AdidasApplication.getUserModel().showAppRateInEvent(event.id) ? View.VISIBLE : View.GONE);

		// Loading is skipped for a null or empty thumbnail URL, so the image view keeps what the
		// layout gives it.
		if (!TextUtils.isEmpty(event.getProductThumbUrl()))
			Picasso.with(_context).load(event.getProductThumbUrl()).into(_productImage, null);

		TrackingUtils.trackEvent("Purchase Complete", "Launch Event Name", event.name);
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.done_button)
	protected void onDoneButtonClick() {
		// Closes the whole container this page belongs to, then logs the tap with the same
		// category and label as the launch tracking.
		closeDialog();
		TrackingUtils.trackEvent("Purchase Complete", "Launch Event Name", AdidasApplication.getEventModel().getSelectedEvent().name);
	}

	@SuppressWarnings("unused")
    @OnClick(R.id.rate_button)
	protected void onRateButtonClick() {
		String appPackageName = "com.example.app";
		// The store app is tried first through a market: URI.
		Uri rub = Uri.parse("market://details?id=" + appPackageName);
		Intent gotoMarket = new Intent(Intent.ACTION_VIEW, rub);

        // NO_HISTORY drops the store activity from the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
        gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

		try {
			_activity.startActivity(gotoMarket);
		} catch (ActivityNotFoundException e) {
			_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
		}

		// The prompt is switched off for every event, not just the current one, once the store has
		// been opened.
		AdidasApplication.getUserModel().hideAppRateInAllEvents();
		_updateEventDetails = true;
		TrackingUtils.trackEvent("Rate the App (after pick up)");
	}

	@Override
	public void onDestroy() {
		// The done button is null if views were never bound. Its click listener is cleared before
		// the base teardown runs.
		if (_doneButton != null)
			_doneButton.setOnClickListener(null);
		super.onDestroy();
	}

	//================================================================================
	// Utils
	//================================================================================

	private void closeDialog() {
		// Goes from the page through its manager to the container and closes it, rather than
		// closing only this page view.
		getPage().getPageManager().getPageContainer().close();
	}
}
