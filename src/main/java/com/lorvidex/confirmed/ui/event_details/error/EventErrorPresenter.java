/*
 * Drives the event error screen from the fragment's arguments. loadEvent sends the title,
 * description and info link to the view and records the failure through JoinedEventsDao.
 * openInfoLink opens the link in a web view, and onOkClicked closes the host activity. The view
 * must be set before loadEvent runs, which the fragment does in createContentView.
 */
package com.lorvidex.confirmed.ui.event_details.error;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.views.BasePresenter;

class EventErrorPresenter extends BasePresenter<EventErrorContract.EventErrorView> {

    private final EventErrorFragment fragment;
    private final EventErrorArgs args;
    private final JoinedEventsDao useCase;

    EventErrorPresenter(EventErrorFragment fragment, JoinedEventsDao useCase) {
        this.fragment = fragment;
        this.useCase = useCase;
        // Read once, when the presenter is built. A fragment with no arguments bundle fails here,
        // while a bundle without this key leaves args null and fails later, in loadEvent.
        this.args = fragment.getArguments().getParcelable("EventFail.args");
    }

    public void loadEvent() {
        final EventErrorContract.EventErrorView view = getView();

        view.showTitle(args.getTitle());
        view.showDescription(args.getDescription());
        view.showInfoLink(args.getInfoLink());

        // The same event id and error reason go to both DAO calls. The value returned by subscribe() is
        // not kept.
        useCase.saveSocketErrorReason(args.getEventId(), args.getLocationId())
                .andThen(useCase.setEventFinished(args.getEventId(), args.getLocationId()))
                .subscribe();
    }

    public void openInfoLink() {
        ActivityNavigator.openWebView(fragment.getActivity(), args.getInfoLink(), null);
    }

    public void onOkClicked() {
        fragment.getActivity().finish();
    }
}
