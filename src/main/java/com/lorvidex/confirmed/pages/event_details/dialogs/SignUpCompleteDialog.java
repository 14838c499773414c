/*
 * Confirms a completed event sign-up in a no-title dialog that shows a map of the event's zone and
 * tells the user whether they are inside it. The event travels as a parcelable in the fragment
 * arguments and is read in onCreateView, where the got-it button is wired up. onActivityCreated
 * then builds the map helper from the event's geofence and location and fills in the state label
 * and message. On dismissal, the optional outside listener is called first and the map helper is
 * then destroyed.
 */
package com.lorvidex.confirmed.pages.event_details.dialogs;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.ui.maps.MapsCreator;
import com.lorvidex.confirmed.ui.maps.MapsHelper;
import com.lorvidex.confirmed.ui.maps.MapsListener;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.confirmed.utils.managers.LocationManager;

import java.util.HashMap;

import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;

public class SignUpCompleteDialog extends DialogFragment implements MapsListener
{
    private static final String TAG = SignUpCompleteDialog.class.getSimpleName();

    //Arguments
    private static final String KEY_EVENT = "arg_events_data";

    @BindView(R.id.got_it_button)
    protected MultiLanguageButton _gotitButton;

    @BindView(R.id.state_label)
    protected MultiLanguageTextView _state;

    @BindView(R.id.description)
    protected MultiLanguageTextView _description;

    @BindView(R.id.btn_share)
    protected View _shareButton;

    //Data
    private EventVO _event;
    private DialogInterface.OnDismissListener _listener;
    private MapsHelper _mapsHelper;

    /**
     * The event goes into the argument bundle, but the dismiss listener is held only in a field
     * and is not part of that bundle.
     */
    public static SignUpCompleteDialog newInstance(final EventVO event, DialogInterface.OnDismissListener listener)
    {
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_EVENT, event);

        SignUpCompleteDialog instance = new SignUpCompleteDialog();
        instance.setOnDissmissListener(listener);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SignupCompleteDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_zone_signedup, container, false);
        ButterKnife.bind(this, view);

        // hide share button
        _shareButton.setVisibility(View.GONE);

        Bundle arguments = getArguments();
        // The event must be present; without it the dialog dismisses itself and no click listener
        // is attached.
        if (arguments != null && arguments.getParcelable(KEY_EVENT) != null)
        {
            _event = arguments.getParcelable(KEY_EVENT);

            _gotitButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // track in the zone or not button click
                    HashMap<String, String> hash = new HashMap<>();
                    hash.put("Launch Event Name", _event.name);
                    // _mapsHelper is read when the button is clicked, not when the listener is
                    // created; it is assigned later, in onActivityCreated.
                    hash.put("In the Zone", _mapsHelper.isInTheZone() ? "Yes" : "No");
                    TrackingUtils.trackEvent("Sign up complete", hash);

                    dismiss();
                }
            });
        }
        else
        {
            //close in case there are not any arguments
            dismiss();
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The map lives in a child fragment, so the child fragment manager is passed, together
        // with this dialog as the listener that receives onMapLoaded.
        _mapsHelper = MapsCreator.createMapsHelper(getChildFragmentManager(), getContext(), this);
        _mapsHelper.setGeofence(_event.getGeofence(), _event.getLocation().location.getLocation());
        // Gestures and the my-location button are turned off, so the map stays a fixed preview of
        // the zone.
        _mapsHelper.setAllGesturesEnabled(false);
        _mapsHelper.setMyLocationButtonEnabled(false);

        // With location services off, the user is always shown as outside the zone, whatever the
        // helper would report.
        if (LocationManager.getInstance().isEnabled())
        {
            updateView(_mapsHelper.isInTheZone());
        }
        else
        {
            updateView(false);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (_listener != null)
        {
            _listener.onDismiss(dialog);
        }

        // Null if onActivityCreated has not run yet.
        if (_mapsHelper != null)
        {
            _mapsHelper.destroy();
        }

        System.gc();

        super.onDismiss(dialog);
    }

    //Events
    protected void setOnDissmissListener(DialogInterface.OnDismissListener listener)
    {
        _listener = listener;
    }

    @Override
    public void onMapLoaded()
    {
        // Runs once the map is ready: it draws the zone, refreshes the view and then zooms to the
        // geofence.
        _mapsHelper.drawZone();
        _mapsHelper.updateView();
        _mapsHelper.zoomToGeofence(true);
    }

    /**
     * The defaults describe the not-in-zone state; when inTheZone is true, the colour switches to
     * zone_valid and both text keys switch to the in-zone ones. The message key takes the product
     * name for the event's location as its argument, and the same flag picks which tracking event
     * is sent.
     */
    private void updateView(boolean inTheZone)
    {
        // determine state
        int color = R.color.zone_invalid;
        String labelKey = "event_sign_up_complete_detail_not_in_the_zone";
        String descriptionKey = "event_sign_up_complete_detail_not_in_the_zone_message";
        if (inTheZone)
        {
            color = R.color.zone_valid;
            labelKey = "event_sign_up_complete_detail_in_the_zone";
            descriptionKey = "event_sign_up_complete_detail_in_the_zone_message_old";
        }

        // update views
        _state.setText(LanguageManager.getStringById(labelKey));
        _state.setTextColor(ContextCompat.getColor(getContext(), color));
        _description.setText(LanguageManager.getStringById(descriptionKey, _event.getProductName(_event.getLocation())));

        // track
        TrackingUtils.trackEvent(inTheZone ? "Sign up Confirmation - In the Zone" : "Sign up Confirmation - Not in the Zone",
                "Launch Event Name",
                _event.name);
    }

    @Override
    public void onDestroy()
    {
        // Drops the outside listener and the button's click listener, which refers to this dialog,
        // before the bound views are released.
        _listener = null;
        _gotitButton.setOnClickListener(null);
        ViewBinderBase.release(this);
        super.onDestroy();
    }
}
