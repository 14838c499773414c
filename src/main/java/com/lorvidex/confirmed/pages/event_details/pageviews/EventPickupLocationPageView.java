/*
 * Shows where the claimed product of the selected event is picked up: the store name, the address,
 * the pickup date with opening hours, and a map marking the store. Without a claim or a pickup
 * store, the page leaves at once through goBack. goBack rebuilds history so the user lands on
 * event details with the overview behind it. While resumed, the page listens to high-priority
 * location updates, and once the map has loaded it frames both the store and the user's last known
 * position.
 */
package com.lorvidex.confirmed.pages.event_details.pageviews;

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
import com.lorvidex.confirmed.ui.maps.MapsCreator;
import com.lorvidex.confirmed.ui.maps.MapsHelper;
import com.lorvidex.confirmed.ui.maps.MapsListener;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.navigation.ToolBar;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.managers.LocationManager;

import o.HostActivity;

public class EventPickupLocationPageView extends EventDetailsBasePageView implements MapsListener, LocationManager.Listener
{
    @BindView(R.id.toolbar)
    protected ToolBar _toolbar;

    @BindView(R.id.store_title)
    protected MultiLanguageTextView _storeName;

    @BindView(R.id.store_info)
    protected MultiLanguageTextView _storeInfo;

    @BindView(R.id.store_date)
    protected MultiLanguageTextView _storeDate;

    private MapsHelper _map;

    /**
     * Pickup store of the current event; it is non-null once create passes its checks, and
     * onMapLoaded relies on it.
     */
    private StoreVO _store;


    @Override
    public int getLayoutId()
    {
        return R.layout.pageview_pickup_location;
    }


    @Override
    public void create(HostActivity activity, Page page, View rootView, Bundle savedInstanceState)
    {
        super.create(activity, page, rootView, savedInstanceState);

        final ClaimVO claim = _event.getClaim();

        // Leaves before any view or map is set up, which is why onDestroy checks _map for null.
        if(claim == null)
        {
            goBack();

            return;
        }

        _store = _event.getPickupStore();

        if(_store == null)
        {
            goBack();

            return;
        }

        final AppModel appModel = AdidasApplication.getAppModel();

        _storeName.setText(LanguageManager.getStringById("event_pick_up_store_name", _store.name));
        // With an empty second address line, only the first line is shown; otherwise both lines go
        // into the localized template.
        _storeInfo.setText((TextUtils.isEmpty(_store.address2)) ? _store.address : LanguageManager.getStringById("event_pick_up_store_info", _store.address, _store.address2));
        // The pickup day uses a short written date format, and the opening and closing times each
        // use a formatter chosen for that value.
        _storeDate.setText(LanguageManager.getStringById("event_pick_up_date", appModel.getDateFormatterById("format_date_day_short_written")
                                                                                       .format(claim.pickupDate), appModel.getTimeFormatter(_store.openingHours)
                                                                                                                          .format(_store.openingHours), appModel.getTimeFormatter(_store.closingHours)
                                                                                                                                                                .format(_store.closingHours)));

        // Registers this page as the MapsListener, whose onMapLoaded places the store marker.
        _map = MapsCreator.createMapsHelper(getActivity().getSupportFragmentManager(), getContext(), this);

        _toolbar.setToolbarButtonClickListener(new ToolBar.ToolbarButtonClickListener()
        {
            @Override
            public void onButtonClick(ToolBar.UiElement element)
            {
                switch(element)
                {
                    case BACK:
                    {
                        // Tracks the back tap with the event name before leaving.
                        TrackingUtils.trackEvent("Go Back from Pick Up Location", "Launch Event Name", _event.name);
                        goBack();
                        break;
                    }
                }
            }
        });
    }


    @Override
    public void onResume()
    {
        // Registers before super.onResume and starts high-priority updates; onPause undoes both,
        // so updates run only while the page is in front. Updates reach the base onLocationChange,
        // which re-checks service availability.
        LocationManager.getInstance()
                       .addListener(this);

        LocationManager.getInstance()
                       .startWithHighPriority();

        super.onResume();
    }


    @Override
    public void onPause()
    {
        // Stops updates before removing the listener, in reverse order to onResume.
        LocationManager.getInstance()
                       .stopLocationUpdates();

        LocationManager.getInstance()
                       .removeListener(this);
        super.onPause();
    }


    /**
     * Ignores the real back history: it clears history, pushes the overview page and then opens
     * event details, so back from details returns to the overview.
     */
    @Override public void goBack()
    {
        clearHistory();

        pushPageToHistory(R.id.event_overview_page);

        goPage(R.id.event_details_page);
    }


    @Override
    public void onMapLoaded()
    {
        _map.setMyLocationButtonEnabled(true);
        _map.setAllGesturesEnabled(true);

        // The marker and gestures are set up here rather than in create, once the map reports it
        // has loaded.
        _map.addMarker(_store.getLatitude(), _store.getLongitude());

        updateMap();
    }


    private void updateMap()
    {
        // The map's own view refresh runs only when services are enabled and a position is known;
        // this is MapsHelper.updateView, not the base class's error check.
        if(LocationManager.getInstance()
                          .isEnabled() && LocationManager.getInstance()
                                                         .getLocation() != null)
        {
            _map.updateView();
        }

        final Location location = LocationManager.getInstance()
                                                 .getLocation();

        if(location != null)
        {
            // Given both coordinate pairs, the map frames the store and the user together; without
            // a known position the map is left as it is.
            _map.zoomToZone(_store.getLatitude(), _store.getLongitude(), location.getLatitude(), location.getLongitude());
        }
    }


    @Override
    public void onDestroy()
    {
        if(_map != null)
        {
            // The map and toolbar are released before base teardown.
            _map.destroy();
            _map = null;
        }

        _toolbar.onDestroy();

        super.onDestroy();

        System.gc();
        Runtime.getRuntime().gc();
    }
}
