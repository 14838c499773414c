/*
 * Shows a map-based zone page for the selected event: a map helper draws the chosen location's
 * geofence, and a bottom sheet reports whether the device is inside it. Location fixes (listened
 * for between onResume and onPause) and map loading both feed updateView, which shows the in/out
 * zone text only once a zone state is known. Tapping the zone container lets the user pick another
 * open location. For a user who has not joined, details are simply reloaded. For a joined user, a
 * confirmation leads to reloading details, checking the claimed size at the new location, possibly
 * asking for a new size, and finally calling EventService.updateEvent. Results arrive through the
 * action receivers registered in create, and fields such as _newSelectedPosition, _newLocationId,
 * _loadedDetailsLocationId and _isChangingClaimedLocation carry the pending choice across these
 * steps.
 */
package com.lorvidex.confirmed.pages.event_details.zone;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.EventService;
import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.LocationVO;
import com.lorvidex.confirmed.data.vo.event.SizeVO;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView;
import com.lorvidex.confirmed.pages.event_details.size_select.SizeSelectDialog;
import com.lorvidex.confirmed.ui.dialogs.AlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.maps.MapsCreator;
import com.lorvidex.confirmed.ui.maps.MapsHelper;
import com.lorvidex.confirmed.ui.maps.MapsListener;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.navigation.ToolBar;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageContainer;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.managers.LocationManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import android.support.v4.content.ContextCompat;
import o.HostActivity;

public class EventZonePageView extends EventDetailsBasePageView implements LocationManager.Listener, MapsListener {
    private static final String TAG = EventZonePageView.class.getSimpleName();

    @BindView(R.id.bottom_sheet)
    protected FrameLayout _scrollView;

    @BindView(R.id.arrow_image)
    protected ImageView _arrowImage;

    @BindView(R.id.zone_title)
    protected MultiLanguageTextView _zoneTitle;

    @BindView(R.id.zone_body)
    protected MultiLanguageTextView _zoneBody;

    @BindView(R.id.zone_text)
    protected MultiLanguageTextView _zoneText;

    @BindView(R.id.arrow_down)
    protected ImageView _arrowDown;

    @BindView(R.id.toolbar)
    protected ToolBar _toolbar;

    @BindView(R.id.zone_container)
    protected View _zoneContainer;

    /**
     * Behavior of _scrollView, taken in create; taps on the sheet toggle it and its callback
     * rotates _arrowImage.
     */
    private BottomSheetBehavior _behavior;

    private MapsHelper _mapsHelper;

    /**
     * Becomes true only in onMapLoaded; until then map calls such as drawZone and isInTheZone are
     * skipped and the view is treated as out of zone.
     */
    private boolean _mapsLoaded;
    /**
     * While false, updateView hides the title and body instead of showing an in/out result.
     */
    private boolean _hasZoneState;

    /**
     * Index into _openLocations of the location currently shown; stays 0 when the event's location
     * is not in the open list.
     */
    private int _selectedPosition = 0;
    /**
     * Position picked in the dialog but not yet applied; it is copied to _selectedPosition after
     * details load for a non-joined change, or in updateZone for a claimed change, and rolled back
     * on cancel.
     */
    private int _newSelectedPosition;

    /**
     * Location treated as the claimed one: set from the event in create and replaced in
     * updateZone; its size data is used for the size check and its id for the reload after a
     * cancel.
     */
    private LocationVO _currentLocation;
    /**
     * Location id of the last loadEventDetails request, read in onEventDetailsLoaded so the result
     * handler knows which location the loaded details belong to.
     */
    private int _loadedDetailsLocationId;
    /**
     * Target location id of a claimed-location change, set only when the user confirms in
     * showLocationChangeWarning.
     */
    private int _newLocationId;
    /**
     * True from confirming a claimed-location change until updateZone or a cancel; it routes
     * onEventDetailsLoaded into the size check instead of a plain selection update.
     */
    private boolean _isChangingClaimedLocation;

    /**
     * Fetched once in create and not refreshed afterwards, while the socket status below is
     * re-read on every zone tap.
     */
    private List<LocationVO> _openLocations;
    private boolean _locationSocketStatusOpen;

    @Override
    public int getLayoutId() {
        return R.layout.pageview_event_zone;
    }

    @Override
    public void create(HostActivity activity, Page pageContainer, View root, Bundle state) {
        super.create(activity, pageContainer, root, state);

        _openLocations = AdidasApplication.getEventModel().getOpenLocations(_event);
        // The status is compared with the literal "open", so any other value, including null,
        // leaves location changes allowed.
        _locationSocketStatusOpen = "open".equals(AdidasApplication.getEventModel().getSocketLocationStatus(_event.getJoinedLocationId()));

        // Both success and error handlers below hide the progress dialog shown before each
        // EventService request.
        ActionErrorReceiver receiver = new ActionErrorReceiver(_context);
        receiver.addActionWithErrorListener("action_updateEvent", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent intent) {
                // A successful update only hides the progress, because updateZone already set the
                // zone text and _currentLocation before sending the request.
                ProgressDialog.hideProgress();
            }
        }, new ActionErrorReceiver.ErrorListener() {
            @Override
            public void onError(String action, Intent intent) {
                ProgressDialog.hideProgress();

                ErrorVO error = intent.getParcelableExtra("key_response_error_vo");
                // Only the registration-closed code leaves the page after the alert; any other
                // code, or an error with no code, just shows the alert.
                if(error != null && error.code != null && error.code.equals("error.event.registration.closed")) {
                    // Show general error alert and close (goBack()) afterwards.
                    ErrorAlertDialog.show(intent, new ErrorAlertDialog.CloseListener() {
                        @Override
                        public void onDialogClose() {
                            goBack();
                        }
                    });
                    return;
                }

                // Show general error alert.
                ErrorAlertDialog.show(intent);
            }
        });
        receiver.addActionWithErrorListener("action_loadEventDetails", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String s, Intent intent) {
                ProgressDialog.hideProgress();
                // Loaded details continue the selection flow; a failed load only hides progress,
                // so pending values like _newSelectedPosition stay unapplied.
                onEventDetailsLoaded();
            }
        }, new ActionErrorReceiver.ErrorListener() {
            @Override
            public void onError(String s, Intent intent) {
                ProgressDialog.hideProgress();
            }
        });
        addReceiver(receiver);

        _behavior = BottomSheetBehavior.from(_scrollView);
        _scrollView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap flips between collapsed and expanded; any other state, such as dragging or
                // settling, goes to collapsed.
                _behavior.setState(_behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        _behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Guards against the arrow view no longer being bound when the callback fires.
                if (_arrowImage == null) {
                    return;
                }

                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        _arrowImage.setRotation(180.0f);

                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        _arrowImage.setRotation(0.0f);

                        break;
                }

                // Tracked on every state change, including intermediate ones such as dragging or
                // settling, not only on expand and collapse.
                TrackingUtils.trackEvent("Access Zone Information");
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        _currentLocation = _event.getLocation();
        // Requires the event to have a location with a city, or this throws.
        _zoneText.setText(_currentLocation.city.name);

        // The dropdown arrow uses the same two checks as onZoneClick; for example, 3 open
        // locations and a status of "closed" show it, while a single open location hides it.
        _arrowDown.setVisibility(_openLocations.size() > 1 && !_locationSocketStatusOpen ? View.VISIBLE : View.GONE);

        // Matches by id; if the current location is absent, _selectedPosition keeps its initial 0.
        for (int index = 0; index < _openLocations.size(); index++) {
            if (_openLocations.get(index).id == _currentLocation.id) {
                _selectedPosition = index;

                break;
            }
        }

        // This page is passed as the listener, so the helper reports readiness through
        // onMapLoaded.
        _mapsHelper = MapsCreator.createMapsHelper(_activity.getSupportFragmentManager(), _context, this);

        _toolbar.setToolbarButtonClickListener(new ToolBar.ToolbarButtonClickListener() {
            @Override
            public void onButtonClick(ToolBar.UiElement element) {
                switch (element) {
                    case BACK:
                        TrackingUtils.trackEvent("Back To Release Detail Page");
                        goBack();
                        break;
                }
            }
        });

        // _hasZoneState is still false here, so the title and body start hidden and the map is not
        // touched.
        updateView(false);
    }

    @Override
    public void onResume() {
        // The listener is added before updates start so the first fix reaches checkLocation;
        // onPause undoes both steps in reverse order.
        LocationManager.getInstance().addListener(this);
        LocationManager.getInstance().startWithHighPriority();
        super.onResume();
    }

    @Override
    public void onPause() {
        LocationManager.getInstance().stopLocationUpdates();
        LocationManager.getInstance().removeListener(this);
        System.gc();

        super.onPause();
    }

    @Override
    public void goBack() {
        // Back always rebuilds history so the details page sits above the overview, however this
        // page was reached.
        clearHistory();
        pushPageToHistory(R.id.event_overview_page);
        goPage(R.id.event_details_page);
    }

    @Override
    public void onMapLoaded() {
        // Set before setEvent so that setEvent goes on to call updateMap.
        _mapsLoaded = true;

        _mapsHelper.setAllGesturesEnabled(true);
        _mapsHelper.setMyLocationButtonEnabled(true);

        // Replaces _event with the model's selected event while keeping the current location id.
        setEvent(AdidasApplication.getEventModel().getSelectedEvent(), _event.getLocation().id);
    }

    private void setEvent(EventVO event, int locationId) {
        _event = event;
        // A null location leaves the previous geofence in place, but the zone is still redrawn if
        // the map is ready.
        final LocationVO location = _event.getLocationById(locationId);

        if (location != null) {
            _mapsHelper.setGeofence(location.geofence, location.location.getLocation());
        }

        if (_mapsLoaded) {
            updateMap();
        }
    }

    private void updateMap() {
        // With location services off, _hasZoneState keeps its previous value and the view is shown
        // as out of zone.
        _mapsHelper.drawZone();

        if (LocationManager.getInstance().isEnabled()) {
            _hasZoneState = true;
            updateView(_mapsHelper.isInTheZone());
        } else {
            updateView(false);
        }

        // Zooms after every update, so each reload of details recenters the map on the geofence.
        _mapsHelper.zoomToGeofence(true);
    }

    @Override
    public void checkLocation(Location location) {
        super.checkLocation(location);

        // Each fix marks the zone state as known only once the map has loaded; before that the
        // text stays hidden.
        _hasZoneState = _mapsLoaded;

        if (_mapsLoaded) {
            updateView(_mapsHelper.isInTheZone());
        } else {
            updateView(false);
        }
    }

    /**
     * When the zone state is known, sets the title color and both texts for the in or out case;
     * once the map has loaded, it also refreshes the map helper every time.
     */
    private void updateView(boolean inZone) {

        if (_hasZoneState) {
            final int colorId;
            final String title;
            final String body;
            if (inZone) {
                colorId = R.color.zone_valid;
                title = LanguageManager.getStringById("detail_zone_are_in_the_zone");
                body = LanguageManager.getStringById("detail_zone_in_message_old");
            } else {
                colorId = R.color.zone_invalid;
                title = LanguageManager.getStringById("detail_zone_are_not_in_the_zone");
                body = LanguageManager.getStringById("introduction_zone_old");
            }

            _zoneTitle.setTextColor(ContextCompat.getColor(_context, colorId));
            _zoneTitle.setText(title);
            _zoneTitle.setVisibility(View.VISIBLE);

            _zoneBody.setText(body);
            _zoneBody.setVisibility(View.VISIBLE);
        } else {
            _zoneTitle.setVisibility(View.INVISIBLE);
            _zoneBody.setVisibility(View.INVISIBLE);
        }

        if (_mapsLoaded) {
            _mapsHelper.updateView();
        }
    }

    @OnClick(R.id.zone_container)
    protected void onZoneClick() {
        /*
            Re-check here if open location socket status is open. If it is, block change of a location.
         */
        _locationSocketStatusOpen = "open".equals(AdidasApplication.getEventModel().getSocketLocationStatus(_event.getJoinedLocationId()));

        /*
            If either we have less than two open locations or the claimed location's open status is "open", block open the location selection.
         */
        if (_openLocations.size() < 2 || _locationSocketStatusOpen) {
            return;
        }

        // Position the dialog relative to the current location name.
        int[] locations = new int[2];
        // getLocationOnScreen fills an [x, y] pair; the dialog's y is the container's top minus
        // one text height, so a top of 800 and a text height of 60 gives 740.
        _zoneContainer.getLocationOnScreen(locations);
        int yToSet = locations[1] - _zoneText.getHeight();
        // The listener receives the picked index in _openLocations, which onCitySelected maps back
        // to a LocationVO.
        ZoneListDialog d = ZoneListDialog.newInstance(_openLocations, _selectedPosition, yToSet, new ZoneListDialog.ZoneSelectedListener() {
            @Override
            public void onZoneSelected(int position) {
                onCitySelected(position);
            }
        });
        // Show the dialog.
        d.show(getActivity().getSupportFragmentManager(), TAG);
    }

    private void onCitySelected(int position) {
        // Re-picking the current position does nothing: no warning and no reload.
        if (position == _selectedPosition) {
            return;
        }

        /*
            Remember the just selected position for later use.
         */
        _newSelectedPosition = position;

        /*
            Get the new location by position.
         */
        LocationVO loc = _openLocations.get(position);

        /*
            If user has joined the claim, show a dialog to ask user's confirmation.
            Else, start loading event details of the selected location.
         */
        if(_event.hasJoined()) {
            // Nothing changes yet; the warning dialog decides whether details are loaded.
            showLocationChangeWarning(position, loc);
        }
        else{
            // _isChangingClaimedLocation stays false on this path, so onEventDetailsLoaded only
            // moves the selection.
            trackZoneChanged(loc.city.name, true);
            loadEventDetails(loc.id);
        }
    }

    private void trackZoneChanged(String zoneName, boolean changeApproved){
        // Sends a "Change Zone" event with the zone name and "Yes" or "No" for whether the change
        // was approved.
        Map<String, String> itemList = new HashMap<>();

        itemList.put("Zone", zoneName);
        itemList.put("Approve Zone Change", changeApproved ? "Yes" : "No");
        TrackingUtils.trackEvent("Change Zone", itemList);
    }

    private void onEventDetailsLoaded() {
        // Clears the map before setEvent draws the geofence for the location just loaded; the null
        // check covers a helper released in onDestroy.
        if (_mapsHelper != null) {
            _mapsHelper.clear();
        }

        setEvent(AdidasApplication.getEventModel().getSelectedEvent(), _loadedDetailsLocationId);

        /*
            If user had selected a different location (not claimed location),
            the "changing claimed location -flag" would be false and we can update the location choice list and happily return.
         */
        if (!_isChangingClaimedLocation) {
            // The result of selectLocationById decides whether the loaded location becomes the
            // shown one; on false, the selection and zone text stay unchanged.
            if (_event.selectLocationById(_loadedDetailsLocationId)) {
                _selectedPosition = _newSelectedPosition;
                _zoneText.setText(_event.getLocationById(_loadedDetailsLocationId).city.name);
            }
            return;
        }

        /*
            Get user's size selection from the claimed location.
         */
        final SizeVO currentLocationSize = _currentLocation.getSizeData(_event.getSelectedSizeId());

        /*
            If we fail to get the size for some reason, return.
         */
        if (currentLocationSize == null) {
            return;
        }

        /*
            Try getting the new locationVO by the selected location id.
            If we fail to get it, return.
         */
        EventVO newEvent = _event;
        final LocationVO newLocation = newEvent.getLocationById(_newLocationId);
        if(newLocation == null) return;

        /*
            See if the new location has the user's selected size.
         */
        final SizeVO updatedCurrentLocationSize = newLocation.getSizeData(currentLocationSize.id);
        // The same size id is sent on; for example, a claimed size id of 42 that also exists at
        // the new location leads to updateZone with 42.
        int sizeId = currentLocationSize.id;

        /*
            If the new location does not have the user's selected size, show a warning dialog.
            The warning dialog has two buttons, we handle their actions in "showSizeChangeWarning()". 
        */
        if (updatedCurrentLocationSize == null) {
            showSizeChangeWarning();
        }
        /*
            Else, user's size was found from the new location. Update zone selection.
        */
        else {
            updateZone(newLocation, sizeId);
        }
    }

    private void showSizeChangeWarning() {
        // The middle button is No and the right button is Yes; any other response is ignored.
        AlertDialog.Builder builder = new AlertDialog.Builder()
                .setTitle(LanguageManager.getStringById("detail_size_change_title"))
                .setMessage(LanguageManager.getStringById("detail_size_change_message"))
                .setMiddleButtonText(LanguageManager.getStringById("button_no"))
                .setRightButtonText(LanguageManager.getStringById("button_yes"))
                .setAlertResponseListener(new AlertDialog.AlertResponseListener() {
                    @Override
                    public void onResponse(AlertDialog.AlertResponse response) {
                        switch (response) {
                            /*
                                Right button. (YES)
                                User is updating location, so let the user pick a size via "showSizeSelectionDialog()".
                                We will then handle the user's size selection.
                            */
                            case RIGHT:
                                showSizeSelectionDialog();
                                break;

                            /*
                                Middle button. (NO)
                                User doesn't want to complete the location update, just call cancelled to reset all.
                            */
                            case MIDDLE:
                                onZoneSelectionCancelled();
                                break;
                        }
                    }
                });
        AlertDialog d = builder.build();
        d.show(getActivity().getSupportFragmentManager(), AlertDialog.TAG);
    }

    /**
     * Applies a claimed-location change, updating the UI selection and _currentLocation before the
     * request is sent.
     */
    private void updateZone(LocationVO location, int sizeId) {
        /*
            Reset "changing claimed location -flag" to false.
         */
        _isChangingClaimedLocation = false;

        /*
            Show progress during the update process.
         */
        ProgressDialog.showProgress(_context);

        /*
            To update the zone, we use "updateEvent()". To be able to do that we need:
            - Language locale
            - User's country code
            - Event id
            - New location id
            - New size id
            - User's metric
        */
        String languageLocale = AdidasApplication.getAppModel().getLocaleString();
        String countryCode = AdidasApplication.getUserModel().getUserCountryCode();
        int eventId = _event.id;
        String metricId = AdidasApplication.getUserModel().getPreferredMetric().id;
        // Commits the position picked in onCitySelected.
        _selectedPosition = _newSelectedPosition;
        // Takes the name from the location whose details were last loaded, which in the confirm
        // flow is the chosen new location.
        _zoneText.setText(_event.getLocationById(_loadedDetailsLocationId).city.name);
        /*
            Remember the updated location's vo to _currentLocation for later use.
         */
        _currentLocation = location;
        EventService.updateEvent(_context, eventId, location.id, sizeId, metricId, languageLocale, countryCode);
    }

    /**
     * Lets the user pick a size at the new location; OK applies it through handleSizeSelected, and
     * any other result cancels the change.
     */
    private void showSizeSelectionDialog() {

        // Create the dialog
        SizeSelectDialog dialog = new SizeSelectDialog(getActivity(), AdidasApplication.getApplication());

        dialog.setPageContainerResultListener(new PageContainer.PageContainerResultListener() {
            @Override
            public void onResult(Bundle args) {

                // Make sure the page view hasn't been destroyed
                if (isDestroyed()) {
                    return;
                }

                // Check if the "OK" button was clicked
                if (args != null && args.getBoolean("BundleKeys.size_select_ok")) {
                    handleSizeSelected();
                } else {
                    onZoneSelectionCancelled();
                }
            }
        });

        // The dialog is given the target location, not the claimed one.
        dialog.showForLocation(_event.getLocationById(_newLocationId));
    }

    /**
     * Rolls the pending position back and reloads the claimed location's details, so the plain
     * branch of onEventDetailsLoaded later leaves _selectedPosition unchanged and the map returns
     * to the claimed zone.
     */
    private void onZoneSelectionCancelled() {
        /*
            If we're already destroyed, return.
         */
        if (isDestroyed()) {
            return;
        }

        /*
            Reset "changing claimed location -flag" to false.
            Reset location data.
            And reload user's stored claimed location details.
         */
        _isChangingClaimedLocation = false;
        EventVO newEvent = _event;
        LocationVO newLocation = newEvent.getLocationById(_newLocationId);
        _newSelectedPosition = _selectedPosition;
        loadEventDetails(_currentLocation.id);
    }

    /**
     * Update the zone with the user's preferred size after a size was selected
     */
    private void handleSizeSelected() {
        // The size id is the user's preferred size from the user model, not a value passed back by
        // the dialog.
        updateZone(_event.getLocationById(_newLocationId), AdidasApplication.getUserModel().getPreferredSize());
    }

    /**
     * Yes records the target and loads its details; No only tracks the refusal and keeps the
     * current selection.
     */
    private void showLocationChangeWarning(final int selectedPosition, final LocationVO selectedLocation) {
        AlertDialog.Builder builder = new AlertDialog.Builder()
            .setTitle(LanguageManager.getStringById("detail_zone_change_title"))
            .setMessage(LanguageManager.getStringById("detail_zone_change_message_old"))
            .setMiddleButtonText(LanguageManager.getStringById("button_no"))
            .setRightButtonText(LanguageManager.getStringById("button_yes"))
            .setAlertResponseListener(new AlertDialog.AlertResponseListener() {
                @Override
                public void onResponse(AlertDialog.AlertResponse response) {
                    switch (response) {
                        case RIGHT:
                            /*
                                Set the clicked position's location to "newLocationId" variable.
                                Set "changing claimed location -flag" to true.
                             */
                            EventZonePageView.this._newLocationId = _openLocations.get(selectedPosition).id;
                            EventZonePageView.this._isChangingClaimedLocation = true;
                            /*
                                Load event details of the clicked position's location. (trackZoneChanged(), since the user is going to change the zone)
                             */
                            trackZoneChanged(selectedLocation.city.name, true);
                            // Because the flag was just set, the details loaded here lead
                            // onEventDetailsLoaded into the size check.
                            loadEventDetails(selectedLocation.id);
                            break;
                        case MIDDLE:
                            trackZoneChanged(selectedLocation.city.name, false);
                            break;
                    }
                }
            });
        AlertDialog d = builder.build();
        d.show(getActivity().getSupportFragmentManager(), AlertDialog.TAG);
    }

    private void loadEventDetails(int locationId) {
        ProgressDialog.showProgress(getContext());

        // A later call overwrites this, so the result handler always uses the most recent
        // request's id.
        _loadedDetailsLocationId = locationId;

        String languageLocale = AdidasApplication.getAppModel().getLocaleString();
        String countryCode = AdidasApplication.getUserModel().getUserCountryCode();
        // Sends the model's selected event id and the event's claim uuid along with the locale and
        // country.
        EventService.loadEventDetails(getContext(), AdidasApplication.getEventModel().getSelectedEventId(), locationId, languageLocale, countryCode, _event.getClaimUuid());
    }

    @Override
    public void onDestroy() {
        // Nulling the helper makes onEventDetailsLoaded skip clearing it afterwards.
        if (_mapsHelper != null) {
            _mapsHelper.destroy();
            _mapsHelper = null;
        }

        _toolbar.onDestroy();
        // Drops the listeners and callbacks that capture this page.
        _scrollView.setOnClickListener(null);
        _zoneContainer.setOnClickListener(null);
        _behavior.setBottomSheetCallback(null);

        super.onDestroy();
    }
}
