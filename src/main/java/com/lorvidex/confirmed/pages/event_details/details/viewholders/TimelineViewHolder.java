/*
 * Drives a horizontal timeline of three steps (signup, reservation, pickup) for one event. bind
 * passes the event and one state per step from the event model's state array to the three items.
 * updateTimelineState reads the model again, may refresh the reservation countdown, and schedules
 * selection of the current step on the scroll view. Calling setCountDownIsVisible first enables
 * the countdown refresh. unbind and onDestroy pass through to each item, and the destroyed flag
 * stops later updates and any pending selection.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventList;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.event_details.EventDetailsListener;
import com.lorvidex.confirmed.pages.event_details.details.timeline.AbstractTimelineItem;
import com.lorvidex.confirmed.pages.event_details.details.timeline.PickupTimelineItem;
import com.lorvidex.confirmed.pages.event_details.details.timeline.ReservationTimelineItem;
import com.lorvidex.confirmed.pages.event_details.details.timeline.TimelineScrollView;

/**
 * The timeline timeline view holder which shows the horizontal timeline.
 */
public class TimelineViewHolder extends BaseEventDetailsViewHolder {

    private static final String TAG = TimelineViewHolder.class.getSimpleName();
    /**
     * Read only in case 1 of updateTimelineState and false by default, so the countdown is
     * refreshed only after setCountDownIsVisible(true).
     */
    private boolean _countdownIsVisible;
    @BindView(R.id.timeline)
    protected TimelineScrollView _timeline;
    @BindView(R.id.signup_item)
    protected AbstractTimelineItem _signupItem;
    @BindView(R.id.reservation_item)
    protected AbstractTimelineItem _reservationItem;
    @BindView(R.id.pickup_item)
    protected AbstractTimelineItem _pickupItem;
    /**
     * Set once in onDestroy and checked both before posting and inside the posted runnable,
     * because the runnable can run after destruction.
     */
    private boolean _isDestroyed;
    private int _pickupItemWidth;

    /**
     * Default constructor.
     *
     * @param view The view.
     */
    public TimelineViewHolder(View view, EventDetailsListener listener) {
        super(view);

        Context context = view.getContext();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Full screen width in pixels; the pickup item gets this plus its own horizontal offset,
        // for example 1080 + 40 = 1120.
        _pickupItemWidth = displayMetrics.widthPixels;

        // Must come before the casts below, which use the bound pickup field and assume it is a
        // PickupTimelineItem.
        ButterKnife.bind(this, view);

        ((PickupTimelineItem)_pickupItem).setPickupWidth(_pickupItemWidth + _pickupItem.getOffsetX());
        ((PickupTimelineItem)_pickupItem).setAddToCalendarListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void bind(EventVO event, int level) {

        // Indexed 0 to 2 below, so the model must return at least three states.
        int[] timelineItemStates = AdidasApplication.getEventModel().getTimelineItemStates(event);

        _signupItem.setEvent(event);
        _reservationItem.setEvent(event);
        _pickupItem.setEvent(event);

        // States are applied after every item has received the event.
        _signupItem.setState(timelineItemStates[0]);
        _reservationItem.setState(timelineItemStates[1]);
        _pickupItem.setState(timelineItemStates[2]);
    }

    public void updateTimelineState(final EventVO event) {
        EventList eventModel = AdidasApplication.getEventModel();

        int[] timelineItemStates = eventModel.getTimelineItemStates(event);

        // The model is still queried when destroyed, but no view is touched.
        if (_isDestroyed) {
            return;
        }

        // -1 means nothing to select; any current state other than 0, 1 or 2 leaves it and skips
        // the post.
        int index = -1;

        switch (eventModel.getCurrentTimelineState(event)) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                // The countdown is refreshed only when it is visible, the user is at the joined
                // location, and the reservation state is 2 or 3.
                if (_countdownIsVisible) {
                    if (eventModel.isUserAtJoinedLocation(event)
                        && (timelineItemStates[1] == 3
                            || timelineItemStates[1] == 2)) {
                        ((ReservationTimelineItem)_reservationItem).updateCountDownTimer(event.getJoinedLocationId());
                    }
                }
                break;
            case 2:
                index = 2;
                break;
        }

        if (index >= 0) {
            final int finalIndex = index;
            // Selection runs 20 ms later, so the runnable checks again for destruction or a
            // released timeline.
            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (_isDestroyed || _timeline == null) {
                        return;
                    }
                    _timeline.selectItem(finalIndex);
                }
            }, 20);
        }
    }

    @Override
    public void unbind() {
        // Null checks let unbind run safely after the bindings have been released.
        if (_signupItem != null) {
            _signupItem.onUnbind();
        }
        if (_reservationItem != null) {
            _reservationItem.onUnbind();
        }
        if (_pickupItem != null) {
            _pickupItem.onUnbind();
        }
    }

    public void setCountDownIsVisible(boolean isVisible) {
        _countdownIsVisible = isVisible;
    }

    /**
     * Call when this view holder should be destroyed
     */
    @Override
    public void onDestroy() {
        // Setting the flag first turns pending selections and later updates into no-ops; the items
        // are used without null checks, so this must run before release.
        _isDestroyed = true;
        _signupItem.onDestroy();
        _reservationItem.onDestroy();
        _pickupItem.onDestroy();

        ViewBinderBase.release(this);
        super.onDestroy();
    }
}
