/*
 * Shows the pickup summary for a claimed event: the product description, the pickup store's name
 * and address, the pickup date and time window, and a map with a store marker. create checks that
 * the event has both a claim and a pickup store, and returns to the event overview if either is
 * missing. It then fills the texts and asks MapsCreator for a map helper with this page as
 * listener. When the map loads, onMapLoaded adds the store marker and updateMap zooms to show both
 * the store and the device location. onDestroy releases the map helper and the button listener.
 */
package com.lorvidex.confirmed.pages.event_details.claim;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.vo.event.ClaimVO;
import com.lorvidex.confirmed.data.vo.event.StoreVO;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView;
import com.lorvidex.confirmed.ui.maps.MapsCreator;
import com.lorvidex.confirmed.ui.maps.MapsHelper;
import com.lorvidex.confirmed.ui.maps.MapsListener;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.managers.LocationManager;

import java.util.Date;

import o.HostActivity;

public class EventClaimSummaryPageView extends EventDetailsBasePageView implements MapsListener, LocationManager.Listener
{
    @SuppressWarnings("unused")
    private static final String TAG = EventClaimSummaryPageView.class.getSimpleName();

    //region Fields

    private MapsHelper _mapHelper;
    /**
     * Set in create; onMapLoaded and updateMap read its coordinates, so they depend on create
     * having passed the store null check.
     */
    private StoreVO _store;

    @BindView(R.id.got_it_button) protected MultiLanguageButton _gotitButton;
    @BindView(R.id.description) protected MultiLanguageTextView _description;
    @BindView(R.id.store_title) protected MultiLanguageTextView _storeName;
    @BindView(R.id.store_info) protected MultiLanguageTextView _storeInfo;
    @BindView(R.id.store_hours) protected MultiLanguageTextView _storeHours;

    // endregion

    // ----------------------
    // region - PageInterface
    // ----------------------

    @Override
    public int getLayoutId()
    {
        return R.layout.pageview_event_claim_summary;
    }

    // ----------------------
    // region - Lifecycle
    // ----------------------

    @Override
    public void create(HostActivity activity, Page page, View view, Bundle parameters)
    {
        super.create(activity, page, view, parameters);

        // Return to overview if claim or store not found
        ClaimVO claim = _event.getClaim();
        // Without a claim there is nothing to summarise, so the user goes back to the overview
        // before any text is set.
        if (claim == null)
        {
            goOverviewPage();
            return;
        }

        String productName = _event.getProductName(_event.getLocation());
        _description.setText(LanguageManager.getStringById("event_confirmed_summary_message", productName));

        _store = _event.getPickupStore();

        // The store is needed for the address, the fallback hours and the map marker, so a missing
        // store also leads back to the overview.
        if (_store == null)
        {
            goOverviewPage();
            return;
        }

        _storeName.setText(LanguageManager.getStringById("event_confirmed_summary_store", _store.name));

        String addressText;
        // With no second address line, the first line is shown as it is. Otherwise both lines are
        // placed into the localized store info template.
        if (TextUtils.isEmpty(_store.address2))
        {
            addressText = _store.address;
        }
        else
        {
            addressText = LanguageManager.getStringById("event_confirmed_summary_store_info", _store.address, _store.address2);
        }

        _storeInfo.setText(addressText);

        Date pickupDate;
        Date closePickupDate;

        // The claim's own pickup window is used when its pickupDate is set; otherwise the store's
        // opening and closing hours serve as start and end.
        if (claim.pickupDate != null)
        {
            pickupDate = claim.pickupDate;
            closePickupDate = claim.closePickupDate;
        }
        else
        {
            pickupDate = _event.getPickupStore().openingHours;
            closePickupDate = _event.getPickupStore().closingHours;
        }

        AppModel appModel = AdidasApplication.getAppModel();
        // The template takes three arguments: the event's retail intro date in the short written
        // day format, then the start and end times, each formatted by the time formatter chosen
        // for that date.
        String date = LanguageManager.getStringById("event_confirmed_summary_store_date", appModel.getDateFormatterById("format_date_day_short_written").format(_event.retailIntroDate), appModel.getTimeFormatter(pickupDate).format(pickupDate), appModel.getTimeFormatter(closePickupDate).format(closePickupDate));
        _storeHours.setText(date);

        _gotitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                _gotitButton.setEnabled(false);

                // The store was checked in create, and this listener is only attached after that
                // check passes.
                if (_store != null)
                {
                    // Track - pickup store name
                    TrackingUtils.trackEvent("Pick Up Summary", "Store Name", _store.name);
                }
                goOverviewPage();
            }
        });

        // Init Map
        _mapHelper = MapsCreator.createMapsHelper(getActivity().getSupportFragmentManager(), getContext(), this);
        // Track - pickup summary
        TrackingUtils.trackEvent("Pick up summary", "Launch Event Name", _event.name);
    }

    // endregion

    // ----------------------
    // region - Navigation
    // ----------------------

    private void goOverviewPage()
    {
        // The history is cleared and left holding only the overview page id before the event
        // details view opens.
        clearHistory();
        pushPageToHistory(R.id.event_overview_page);
        goView(R.id.event_details_pageview);
    }


    private void updateMap()
    {
        // The map moves only when location services are enabled and a fix is held; otherwise it
        // keeps its initial view with just the store marker.
        if (LocationManager.getInstance().isEnabled() && LocationManager.getInstance().hasLocation())
        {
            _mapHelper.updateView();

            Location location = LocationManager.getInstance().getLocation();
            // getLocation is checked for null on its own, even after hasLocation returned true.
            if (location != null)
            {
                // zoomToZone gets the store's latitude and longitude first and the device's
                // second, so the map frames both points.
                _mapHelper.zoomToZone(_store.getLatitude(), _store.getLongitude(), location.getLatitude(), location.getLongitude());
            }
        }
    }

    // endregion

    // --------------
    // region - MapsListener
    // --------------

    @Override
    public void onMapLoaded()
    {
        // The location button and gestures are turned on only once the map has loaded, because the
        // helper's map exists only from this callback.
        _mapHelper.setMyLocationButtonEnabled(true);
        _mapHelper.setAllGesturesEnabled(true);

        // Add Pickup Store Marker
        _mapHelper.addMarker(_store.getLatitude(), _store.getLongitude());

        // City View - Show current location and store
        updateMap();
    }

    // endregion

    // --------------
    // region - Memory Management
    // --------------

    @Override
    public void onDestroy()
    {
        // Null when create returned early, before the map helper was created.
        if (_mapHelper != null)
        {
            _mapHelper.destroy();
        }

        if (_gotitButton != null)
        {
            // Removes the listener that create attached, since that listener refers back to this
            // page's fields.
            _gotitButton.setOnClickListener(null);
        }

        super.onDestroy();

        Runtime.getRuntime().gc();
        System.gc();
    }

    // endregion
}
