/*
 * Feeds an AdapterView with inbox message rows. Each row shows the message text and how long ago
 * it was sent. When the message carries extra deeplink data, the row also shows an icon and gets a
 * click handler that navigates through the page manager and records a tracking event. Rows are
 * recycled through ViewHolder objects stored as view tags, and every holder created is also kept
 * in a list so onDestroy can release all of them.
 */
package com.lorvidex.confirmed.pages.inbox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.user.UserInboxMessageVO;
import com.lorvidex.confirmed.ui.paging.PageManager;
import com.lorvidex.confirmed.ui.paging.PageVO;
import com.lorvidex.confirmed.utils.EventNavUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import temple.core.ui.CustomTextView;

public class InboxListAdapter extends BaseAdapter
{
    private static final String TAG = InboxListAdapter.class.getSimpleName();
    private PageManager _pageManager;

    private List<UserInboxMessageVO> _data;
    private LayoutInflater _inflater;

    /**
     * Holds every holder ever created, including ones whose views were later recycled; only
     * onDestroy reads it.
     */
    private List<ViewHolder> _viewHolders = new ArrayList<>();

    public InboxListAdapter(Context context, PageManager pageManager, List<UserInboxMessageVO> data)
    {
        this._pageManager = pageManager;
        _data = data;
        _inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        // _data is null after onDestroy, so the list then reports no rows.
        if (_data != null) {
            return  _data.size();
        }
        return 0;
    }

    @Override
    public UserInboxMessageVO getItem(int position)
    {
        return _data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;

        // A null convertView means no recycled row is available, so a row is inflated and a new
        // holder is attached as its tag and recorded for onDestroy. Otherwise the tag set here is
        // read back, so every row view must come from this branch.
        if (convertView == null)
        {
            convertView = _inflater.inflate(R.layout.adapter_inbox_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            _viewHolders.add(viewHolder);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Binding runs for new and recycled rows alike, so update has to reset whatever an earlier
        // item left on the view.
        viewHolder.update(getItem(position));

        return convertView;
    }

    /**
     * Drops the page manager, inflater and data, then unbinds every holder; getView and the click
     * handlers read these fields, so they must not run afterwards.
     */
    public void onDestroy()
    {
        _pageManager = null;
        _inflater = null;
        _data = null;

        for (ViewHolder viewHolder : _viewHolders)
        {
            viewHolder.onDestroy();
        }
    }

    protected class ViewHolder
    {
        @BindView(R.id.message_text)
        protected CustomTextView _messageText;

        @BindView(R.id.date_text)
        protected CustomTextView _dateText;

        @BindView(R.id.deeplink_icon)
        protected LinearLayout _deeplinkIcon;

        private View _view;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
            _view = view;
        }

        public void update(final UserInboxMessageVO data)
        {
            _messageText.setText(data.message);

            // The age is computed at bind time and is not refreshed until the row is bound again.
            Date now = new Date();
            String diff = getDifference(now, data.sentAt);
            _dateText.setText(diff);

            if (data.extra != null) {
                _deeplinkIcon.setVisibility(View.VISIBLE);

                // Hook this item method to trigger PageView related to incoming event
                _view.setOnClickListener(null);
                // Clearing the listener first makes this check pass, so each bind installs a fresh
                // listener that captures the current data instead of keeping one from an earlier
                // item.
                if (!_view.hasOnClickListeners()) {
                    _view.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Get PageVO that should be loaded as a result of this
                            PageVO gotoPageVO = EventNavUtils.getPageForNotification(data.getPushBundle(), _pageManager);

                            // Redirect to target Page
                            _pageManager.goPage(gotoPageVO);

                            // Track this redirect
                            String viewStr = (data.extra.eventId != -1 ? "/" + data.extra.eventId + "/" : "/") + data.extra.view;
                            // An eventId of -1 gives "/" followed by view; otherwise the id is
                            // wrapped in slashes, so eventId 42 gives "/42/" followed by view.
                            TrackingUtils.trackEvent("Notifications Go To {deeplink}", "Redirect to", viewStr);
                        }
                    });
                }

            } else {
                // A recycled row may still hold a deeplink item's listener, so it is removed here.
                _deeplinkIcon.setVisibility(View.GONE);
                _view.setClickable(false);
                _view.setOnClickListener(null);
            }
        }

        /**
         * Picks only the largest whole unit, because TimeUnit conversions truncate: a 90-minute
         * gap (5,400,000 ms) gives 0 days and 1 hour, so the hours string is used with 1. A send
         * time in the future makes the gap negative, and that falls through to the seconds string.
         */
        private String getDifference(Date dateNow, Date dateSent)
        {
            long diff = dateNow.getTime() - dateSent.getTime();

            long toDays = TimeUnit.MILLISECONDS.toDays(diff);
            long toHours = TimeUnit.MILLISECONDS.toHours(diff);
            long toMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            long toSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);

            if (toDays > 0) {
                return LanguageManager.getStringById("notifications_sent_days_ago", toDays);
            } else if (toHours > 0) {
                return LanguageManager.getStringById("notifications_sent_hours_ago", toHours);
            } else if (toMinutes > 0) {
                return LanguageManager.getStringById("notifications_sent_minutes_ago", toMinutes);
            } else {
                return LanguageManager.getStringById("notifications_sent_seconds_ago", toSeconds);
            }
        }

        /**
         * Called from the adapter's onDestroy; removes the click listener, which holds the item
         * data, and releases the view bindings.
         */
        private void onDestroy()
        {
            _view.setOnClickListener(null);

            ViewBinderBase.release(this);
        }
    }

}
