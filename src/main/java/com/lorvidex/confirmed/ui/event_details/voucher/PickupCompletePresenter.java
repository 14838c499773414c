package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.ExtraKeys;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.confirmed.views.BasePresenter;
import com.gpshopper.adidas.R;

/**
 * Presenter for the pickup-complete screen. strings and preferences stay null until its members
 * injector runs.
 */
class PickupCompletePresenter extends BasePresenter<PickupCompleteView> {

  LocalStrings strings;

  KeyValueStore preferences;

  private PickupCompleteArgs args;

  private final PickupCompleteFragment fragment;

  PickupCompletePresenter(PickupCompleteFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Needs a view already attached. Throws IllegalStateException when the arguments hold no
   * pickup-complete parcel.
   */
  public void bindArguments() {
    args = fragment.getArguments().getParcelable(ExtraKeys.pickupCompleteArgs);
    if (args == null) {
      throw new IllegalStateException();
    }
    final PickupCompleteView pickupView = getView();
    pickupView.showProductImage(args.getImageUrl());
    pickupView.showMessage(
        strings.getString(R.string.event_pickup_purchase_message, args.getProductName()));
  }

  /**
   * bindArguments must run first because args supplies the event id. For example, event id 42
   * gives the key "appRatedShownOnPickUpComplete42". The activity finishes whether or not the
   * prompt was shown.
   */
  void finishAfterRatingPrompt() {
    // The rating prompt is shown at most once per event.
    String ratingKey = "appRatedShownOnPickUpComplete" + args.getEventId();
    if (!preferences.contains(ratingKey)) {
      ActivityNavigator.promptRateApp(fragment, preferences, strings);
      preferences.putBoolean(ratingKey, true);
    }
    fragment.getActivity().finish();
  }
}
