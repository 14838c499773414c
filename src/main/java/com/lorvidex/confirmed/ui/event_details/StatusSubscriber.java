/*
 * Receives the active joined event fetched by checkDetails on the main scheduler. It first
 * unblocks the view and hides the progress. If that event has a joined event, it clears the
 * presenter's check flag and submits the stored size choice. Otherwise it sends the user to edit
 * their profile, with a message naming the product.
 */
package com.lorvidex.confirmed.ui.event_details;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.data.models.EventModel;
import com.gpshopper.adidas.R;

import io.reactivex.functions.Consumer;

final class StatusSubscriber implements Consumer<EventModel> {
    private final EventDetailsPresenter3 presenter;
    private final EventDetailsView view;

    private StatusSubscriber(EventDetailsPresenter3 presenter, EventDetailsView view) {
        this.presenter = presenter;
        this.view = view;
    }

    public static Consumer create(EventDetailsPresenter3 eventDetailsPresenter, EventDetailsView eventDetailsView) {
        return new StatusSubscriber(eventDetailsPresenter, eventDetailsView);
    }

    @Override
    public void accept(EventModel eventModel) throws Exception {
        view.setBlocking(true);
        view.hideProgress();
        // checkDetailsInProgress is cleared only on this path. On the other path, request 901's
        // result clears it.
        if (eventModel.getJoinedEvent() != null) {
            presenter.checkDetailsInProgress = false;

            presenter.submitJoin();
        } else {
            // The product name comes from the presenter's own eventModel, not from the model
            // passed in.
            String message = presenter.stringProvider.getString(R.string.check_your_details_description, presenter.eventModel.getProduct().getName());
            ActivityNavigator.openProfileEditDescription(presenter.getFragment(), message);
        }
    }
}
