/*
 * Shows the pickup store for an event as a name line followed by an address, and forwards
 * pickup-button clicks to the page's EventDetailsListener. The listener is attached in the
 * constructor and detached in onDestroy, and bind fills the label from the event's pickup store on
 * each call.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.StoreVO;
import com.lorvidex.confirmed.pages.event_details.EventDetailsListener;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

/**
 * view holder to display the pick up section on the Event Details page
 */
public class PickupViewHolder extends BaseEventDetailsViewHolder {


    private static final String TAG = PickupViewHolder.class.getSimpleName();

    // store label
    @BindView(R.id.store_location)
    protected MultiLanguageTextView _storeLocationLabel;

    // the cta button
    @BindView(R.id.pickup_button)
    protected ViewGroup _pickupButton;

    /**
     * Constructor
     */
    public PickupViewHolder(View view, final EventDetailsListener listener) {
        super(view);
        ButterKnife.bind(this, view);

        _pickupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPickupLocationClick();
            }
        });
    }

    @Override
    public void bind(EventVO data, int claimState) {

        // pickup info
        StoreVO pickupStore = data.getPickupStore();

        // Without a store the label is emptied so a reused holder shows no earlier store, and the
        // rest of bind is skipped.
        if (pickupStore == null) {
            _storeLocationLabel.setText("");
            return;
        }
        data.getClaim();

        // get the store address
        String address = TextUtils.isEmpty(pickupStore.address2) ?
                        pickupStore.address : LanguageManager.getStringById("event_pick_up_store_info",
                pickupStore.address, pickupStore.address2);

        // E.g. name "Main" with address "1 Road" and empty address2 gives "Main\n1 Road"; with
        // address2 set, the second line comes from the localized template
        // "event_pick_up_store_info" filled with both address parts.
        _storeLocationLabel.setText(pickupStore.name + "\n" + address);
    }

    @Override
    public void onDestroy() {
        _pickupButton.setOnClickListener(null);
        ViewBinderBase.release(this);
        super.onDestroy();
    }
}
