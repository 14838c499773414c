/*
 * Drives a RecyclerView of event-detail rows from a list of row descriptors that is rebuilt
 * whenever the event's state requires it. Each descriptor's view type is a layout resource ID,
 * which onCreateViewHolder inflates and maps to the matching holder class. onBindViewHolder pushes
 * the adapter's zone, countdown, expanded and visibility flags into the holder before binding it
 * to the event and the current state. Callers refresh rows through updateState, updateZoneState,
 * updateCountDownVisibility and updateHeader, while header and rate-app holders report toggles and
 * removals back through a NotifyListener. Every holder created is kept so onDestroy can release
 * all of them.
 */
package com.lorvidex.confirmed.pages.event_details.details;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.event_details.EventDetailsListener;
import com.lorvidex.confirmed.pages.event_details.details.viewholders.BaseEventDetailsViewHolder;
import com.lorvidex.confirmed.pages.event_details.details.viewholders.GalleryViewHolder;
import com.lorvidex.confirmed.pages.event_details.details.viewholders.HeaderViewHolder;
import com.lorvidex.confirmed.pages.event_details.details.viewholders.LeaveButtonViewHolder;
import com.lorvidex.confirmed.pages.event_details.details.viewholders.LoadingViewHolder;
import com.lorvidex.confirmed.pages.event_details.details.viewholders.PickupViewHolder;
import com.lorvidex.confirmed.pages.event_details.details.viewholders.RateAppViewHolder;
import com.lorvidex.confirmed.pages.event_details.details.viewholders.ReleasedButtonViewHolder;
import com.lorvidex.confirmed.pages.event_details.details.viewholders.TimelineViewHolder;
import com.lorvidex.confirmed.pages.event_details.details.viewholders.ZoneViewHolder;
import com.lorvidex.confirmed.utils.TrackingUtils;

import java.util.ArrayList;
import java.util.List;

public class EventDetailsAdapter extends RecyclerView.Adapter<BaseEventDetailsViewHolder>
{
    private static final String TAG = EventDetailsAdapter.class.getSimpleName();

    //================================================================================
    // Variables
    //================================================================================

    private EventDetailsListener _listener;
    private EventVO _event;
    /**
     * Row descriptors in display order; list positions double as the ids that holders pass back
     * through NotifyListener.
     */
    private List<ViewHolderData> _templateData;
    /**
     * Integer state chosen by the caller; createTemplate maps it to a set of rows, and every
     * holder receives it in bind.
     */
    private int _currentState;
    /**
     * Every holder created is appended here and none is removed, so onDestroy reaches each of them
     * whether or not it is still on screen.
     */
    private List<BaseEventDetailsViewHolder> _viewHolders;
    /**
     * False until the first updateZoneState call, which lets the zone row tell an unknown zone
     * state apart from being outside the zone.
     */
    private boolean _hasZoneState;
    private boolean _isInZone;
    private boolean _isReservationToday;
    /**
     * True while the template holds the loading row; updateState checks it to rebuild once the
     * event's details arrive.
     */
    private boolean _isLoading;
    private boolean _countdownIsVisible;

    //================================================================================
    // Listeners
    //================================================================================

    public interface NotifyListener
    {
        /**
         * Both callbacks take the row's current position in the template, not a stable id.
         */
        void onExpandedChange(int viewHolderId);

        void onRemove(int viewHolderId);
    }

    //================================================================================
    // Classes
    //================================================================================

    private class ViewHolderData
    {
        /**
         * Each view-type constant is the row's layout resource, so the same number chooses both
         * the layout to inflate and the holder class.
         */
        private static final int GALLERY_ID = R.layout.listitem_event_gallery;
        private static final int HEADER_ID = R.layout.listitem_event_header;
        private static final int TIMELINE_ID = R.layout.listitem_event_timeline;
        private static final int ZONE_ID = R.layout.listitem_event_zone;
        private static final int LEAVE_ID = R.layout.listitem_event_leave_button;
        private static final int RELEASED_DATE_ID = R.layout.listitem_event_released_button;
        private static final int PICKUP_ID = R.layout.listitem_event_pickup;
        private static final int LOADING_ID = R.layout.listitem_event_loading;
        private static final int RATE_APP_ID = R.layout.listitem_event_rate_app;

        // variables
        private int _viewType;
        private boolean _isExpanded;
        /**
         * Rows start visible and collapsed; onBindViewHolder reads the expanded flag only for
         * header rows and the visibility flag only for rate-app rows.
         */
        private boolean _isVisible = true;

        ViewHolderData(int viewType)
        {
            _viewType = viewType;
        }

        int getViewType()
        {
            return _viewType;
        }

        boolean isExpanded()
        {
            return _isExpanded;
        }

        void setExpanded(boolean expanded)
        {
            _isExpanded = expanded;
        }

        public boolean isVisible() {
            return _isVisible;
        }

        public void setVisible(boolean visible) {
            _isVisible = visible;
        }
    }

    //================================================================================
    // Constructor
    //================================================================================

    public EventDetailsAdapter(EventVO event, EventDetailsListener listener)
    {
        // The holder list and event must be set before createTemplate reads them; with
        // _currentState still 0, a new adapter for an event with details starts with gallery,
        // header, any rate-app row, timeline and zone.
        _viewHolders = new ArrayList<>();
        _event = event;
        _listener = listener;
        createTemplate();
    }

    //================================================================================
    // Functions
    //================================================================================
    /**
     * Listener used by the viewholders, to notify the RecyclerView of changes
     */
    private NotifyListener _notifyListener = new NotifyListener()
    {
        @Override
        public void onExpandedChange(int viewHolderId)
        {
            // find and change the viewholder's expanded state
            ViewHolderData data = _templateData.get(viewHolderId);
            // The expanded flag lives in the descriptor rather than the holder, so it survives
            // recycling; it is toggled, tracked as Open or Close, and the row is rebound so
            // onBindViewHolder hands the new state to the header.
            data.setExpanded(!data.isExpanded());
            TrackingUtils.trackEvent("More Info - Release Event", "More Info - Release Event", data.isExpanded() ? "Open" : "Close");
            notifyItemChanged(viewHolderId);

        }

        @Override
        public void onRemove(int viewHolderId)
        {
            // remove the viewholder
            _templateData.remove(viewHolderId);
            // Removing shifts every later row up one place, so callers must pass the row's
            // position as it stands at the time of the call.
            notifyItemRemoved(viewHolderId);
        }
    };

    /** Updates the header with the latest data */
    public void updateHeader()
    {
        int position;
        // Only the first header row is refreshed, and nothing happens when the template has none,
        // as while the loading row is shown.
        if ((position = getItemPositionByViewType(R.layout.listitem_event_header)) >= 0)
        {
            notifyItemChanged(position);
        }
    }

    public void updateZoneState(boolean isInZone, boolean isReservationToday)
    {
        // The first call always refreshes, even if both flags keep their false defaults; later
        // calls refresh only on a change. The timeline row is rebound only when the reservation is
        // today, so a change of isReservationToday from true to false rebinds the zone row alone.
        boolean wasUndefinedState = !_hasZoneState;
        _hasZoneState = true;
        if (wasUndefinedState || _isInZone != isInZone || _isReservationToday != isReservationToday)
        {
            _isInZone = isInZone;
            _isReservationToday = isReservationToday;
            int position;
            if ((position = getItemPositionByViewType(R.layout.listitem_event_zone)) >= 0) notifyItemChanged(position);
            if (isReservationToday && (position = getItemPositionByViewType(R.layout.listitem_event_timeline)) >= 0) notifyItemChanged(position);
        }
    }

    /** Updates current state */
    public void updateState(int state)
    {
        // Rebuilds on a state change, on every call while the event location is confirmed, or once
        // when details arrive after the loading row was shown; otherwise a repeat of the same
        // state does nothing.
        if (_currentState != state || _event.getLocation().isConfirmed || (_isLoading && _event.hasDetails()))
        {
            _currentState = state;
            // With details present this clears the loading flag, so later calls with an unchanged
            // state and an unconfirmed location stop rebuilding; the whole list is then replaced,
            // hence notifyDataSetChanged rather than item notifications.
            _isLoading = !_event.hasDetails();

            // recreate template
            createTemplate();

            // update all items
            notifyDataSetChanged();
        }
    }

    /** Updates showing the countdown */
    public void updateCountDownVisibility(boolean isVisible)
    {
        // Only a real change refreshes rows; both the timeline and zone rows are rebound because
        // onBindViewHolder passes the flag to each of them.
        if (_countdownIsVisible != isVisible)
        {
            _countdownIsVisible = isVisible;
            int position;
            if ((position = getItemPositionByViewType(R.layout.listitem_event_timeline)) >= 0) notifyItemChanged(position);
            if ((position = getItemPositionByViewType(R.layout.listitem_event_zone)) >= 0) notifyItemChanged(position);
        }
    }

    @Override
    public BaseEventDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The view type is itself a layout ID, so it is inflated directly; attachToRoot is false
        // because RecyclerView attaches item views itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType, parent, false);
        BaseEventDetailsViewHolder holder;
        switch (viewType)
        {
            case R.layout.listitem_event_gallery:
            {
                holder = new GalleryViewHolder(view);
                break;
            }

            case R.layout.listitem_event_header:
            {
                // Header and rate-app holders also receive the NotifyListener so they can toggle
                // or remove their own row.
                holder = new HeaderViewHolder(view, _notifyListener, _listener);
                break;
            }

            case R.layout.listitem_event_timeline:
            {
                holder = new TimelineViewHolder(view, _listener);
                break;
            }

            case R.layout.listitem_event_released_button:
            {
                holder = new ReleasedButtonViewHolder(view, _listener);
                break;
            }

            case R.layout.listitem_event_leave_button:
            {
                holder = new LeaveButtonViewHolder(view, _listener);
                break;
            }

            case R.layout.listitem_event_zone:
            {
                holder = new ZoneViewHolder(view, _listener);
                break;
            }

            case R.layout.listitem_event_pickup:
            {
                holder = new PickupViewHolder(view, _listener);
                break;
            }

            case R.layout.listitem_event_loading:
            {
                holder = new LoadingViewHolder(view);
                break;
            }

            case R.layout.listitem_event_rate_app:
            {
                holder = new RateAppViewHolder(view, _notifyListener, _listener);
                break;
            }

            default:
            {
                // A view type outside the known layouts throws instead of returning a null holder.
                throw new RuntimeException("Couldn't create viewholder with type: " + viewType);
            }
        }
        // Recording the holder lets onDestroy release it later.
        _viewHolders.add(holder);
        return holder;
    }

    /**
     * Row-specific flags are pushed into the holder before bind, so bind can use them together
     * with the event and the state.
     */
    @Override
    public void onBindViewHolder(BaseEventDetailsViewHolder holder, int position)
    {
        // set expanded state
        if (holder instanceof HeaderViewHolder)
        {
            ((HeaderViewHolder) holder).setExpanded(_templateData.get(position).isExpanded());
        }
        if (holder instanceof TimelineViewHolder)
        {
            ((TimelineViewHolder) holder).setCountDownIsVisible(_countdownIsVisible);
        }
        if (holder instanceof RateAppViewHolder)
        {
            ((RateAppViewHolder) holder).setVisible(_templateData.get(position).isVisible());
        }
        // The zone holder also receives _hasZoneState, so until the first updateZoneState call it
        // is told the zone state is still unknown.
        if (holder instanceof ZoneViewHolder)
        {
            ((ZoneViewHolder) holder).updateIsInZone(_hasZoneState, _isInZone, _countdownIsVisible);
        }
        holder.bind(_event, _currentState);
    }

    @Override
    public void onViewRecycled(BaseEventDetailsViewHolder holder)
    {
        super.onViewRecycled(holder);
        // unbind runs for each holder RecyclerView recycles, before that holder is bound to
        // another row.
        holder.unbind();
    }

    @Override
    public void onViewAttachedToWindow(BaseEventDetailsViewHolder holder)
    {
        // The timeline is refreshed from the event each time its row is attached to the window,
        // not only when it is bound.
        if (holder instanceof TimelineViewHolder)
        {
            ((TimelineViewHolder) holder).updateTimelineState(_event);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        return _templateData.get(position).getViewType();
    }

    @Override
    public int getItemCount()
    {
        return _templateData.size();
    }

    /** Gets the item position of a certain viewtype */
    private int getItemPositionByViewType(int viewType)
    {
        // A linear scan that returns the first match or -1; for the rows gallery, header, timeline
        // and zone, asking for the zone layout returns 3.
        for (int n = 0; n < getItemCount(); n++)
        {
            if (_templateData.get(n).getViewType() == viewType)
            {
                return n;
            }
        }
        return -1;
    }

    /** Create the template for the data */
    private void createTemplate()
    {
        // A fresh list replaces the old one, so expanded and visible flags go back to their
        // defaults on every rebuild; the gallery always comes first.
        _templateData = new ArrayList<>();

        // add gallery
        _templateData.add(new ViewHolderData(ViewHolderData.GALLERY_ID));

        // add loading
        if (!_event.hasDetails())
        {
            // Without details only the gallery and loading rows are shown, and the state rows wait
            // for a later updateState to rebuild.
            _isLoading = true;

            // add loading view
            _templateData.add(new ViewHolderData(ViewHolderData.LOADING_ID));
            return;
        }

        // add header
        _templateData.add(new ViewHolderData(ViewHolderData.HEADER_ID));

        // add rate app
        boolean shouldShowAppRate = AdidasApplication.getUserModel().showAppRateInEvent(_event.id);
        // The rate-app row sits directly after the header and needs both the user model's
        // per-event flag and a claim on the event.
        if (shouldShowAppRate && _event.hasClaim())
        {
            _templateData.add(new ViewHolderData(ViewHolderData.RATE_APP_ID));
        }

        // determine template based on state
        switch (_currentState)
        {
            // State 0 adds timeline and zone; 1, 6 and 7 add timeline and released button; 2 and 3
            // add timeline, zone and leave button; 5 adds timeline and pickup. Any other value,
            // such as 4, leaves only gallery, header and any rate-app row.
            case 0:
            {
                addToTemplate(new int[]{ViewHolderData.TIMELINE_ID, ViewHolderData.ZONE_ID});
                break;
            }

            case 1:
            case 6:
            case 7:
            {
                addToTemplate(new int[]{ViewHolderData.TIMELINE_ID, ViewHolderData.RELEASED_DATE_ID});
                break;
            }

            case 2:
            case 3:
            {
                addToTemplate(new int[]{ViewHolderData.TIMELINE_ID, ViewHolderData.ZONE_ID, ViewHolderData.LEAVE_ID});
                break;
            }

            case 5:
            {
                addToTemplate(new int[]{ViewHolderData.TIMELINE_ID, ViewHolderData.PICKUP_ID});
                // This tracking event is sent every time the template is rebuilt in state 5, so
                // each rebuild that updateState triggers in that state sends it again.
                TrackingUtils.trackEvent("Pick up checklist", "Launch Event Name", _event.name);
                break;
            }
        }
    }

    /** Adds the viewholderdata to the template in order of viewholder types */
    private void addToTemplate(int[] viewTypes)
    {
        // Types are appended in the order given, which becomes their display order below the
        // header rows.
        for (int type : viewTypes)
        {
            _templateData.add(new ViewHolderData(type));
        }
    }

    public void onDestroy()
    {

        // remove listener
        _listener = null;

        // destroy viewholders
        for (BaseEventDetailsViewHolder viewHolder : _viewHolders)
        {
            // Every holder created is destroyed here after the listener reference is dropped; the
            // template list itself is left unchanged.
            viewHolder.onDestroy();
        }
    }
}
