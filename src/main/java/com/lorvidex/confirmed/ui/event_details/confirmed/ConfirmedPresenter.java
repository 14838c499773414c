/*
 * Builds the confirmation text and image from the ConfirmedArgs parcelled into the fragment's
 * arguments. On continue, it opens the confirmed summary for the same event and location, then
 * closes the current activity. The args are read once, in the constructor, so a fragment created
 * without them fails as soon as its presenter is created.
 */
package com.lorvidex.confirmed.ui.event_details.confirmed;

import android.app.Activity;
import android.text.TextUtils;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.views.BasePresenter;
import com.gpshopper.adidas.R;

class ConfirmedPresenter extends BasePresenter<ConfirmedContract.ConfirmedView> {
    private final ConfirmedFragment fragment;
    private final LocalStrings strings;

    private final ConfirmedArgs args;

    ConfirmedPresenter(ConfirmedFragment fragment, LocalStrings strings) {
        this.fragment = fragment;
        this.strings = strings;

        // A fragment with no arguments bundle fails here with a NullPointerException. A bundle
        // without the "Confirmed.args" entry fails with an IllegalStateException.
        args = fragment.getArguments().getParcelable("Confirmed.args");
        if (args == null)
            throw new IllegalStateException();
    }

    public void showConfirmation() {
        ConfirmedContract.ConfirmedView view = getView();
        view.showProductImage(args.getImageUrl());

        // Joins size and suffix with a space: size "10" with suffix "UK" gives "10 UK", while a
        // null or empty suffix leaves just "10".
        String sizeText = TextUtils.isEmpty(args.getSizeSuffix()) ? args.getSize() : args.getSize() + " " + args.getSizeSuffix();

        view.showDescription(
                strings.getString(R.string.event_confirmed_message_product, args.getProductName())
                        + " " +
                        strings.getString(R.string.event_confirmed_message_size, sizeText)
        );
    }

    public void finishFlow() {
        final Activity activity = fragment.getActivity();
        ActivityNavigator.openConfirmedSummary(
                activity,
                args.getEventId(),
                args.getLocation());

        // The summary activity is started before this one finishes, so the confirmation screen
        // leaves the back stack.
        activity.finish();
    }
}
