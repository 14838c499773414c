/*
 * Renders one inbox message as a list row. The constructor injects LocalStrings and keeps the
 * presenter and the message. bind fills the holder with an icon, the title, a relative time from
 * formatTimeAgo and the divider and arrow visibility. It sends row clicks to openNotification only
 * for read messages.
 */
package com.lorvidex.confirmed.ui.notifications;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.InboxMessage;
import com.lorvidex.confirmed.ui.common.NetworkImageView;
import com.gpshopper.adidas.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

@si.garratia.inuit.android.adapter.ItemBinding(layoutId = R.layout.item_notification, holderClass = NotificationRecyclerItem.Holder.class)
public class NotificationRecyclerItem extends si.garratia.inuit.android.adapter.AnnotatedItem implements View.OnClickListener {

    /**
     * Filled by the inject call in the constructor; formatTimeAgo needs it.
     */
    LocalStrings strings;
    private final NotificationsListPresenter presenter;
    private final InboxMessage notification;

    public NotificationRecyclerItem(NotificationsListPresenter presenter, InboxMessage item) {
        AdidasApplication.getInstance().getAppComponent().inject(this);
        this.presenter = presenter;
        this.notification = item;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;

        // A priority other than -1 is used directly as a drawable resource ID. With -1 the message
        // string goes to loadImage as a URL, which falls back to the default icon when it is null.
        if (notification.getPriority() != -1) {
            h.setImageResource(notification.getPriority());
        } else {
            h.loadImage(notification.getMessage());
        }
        h.setText(notification.getTitle());
        h.setSentAt(formatTimeAgo(new Date(), notification.getDate()));
        // Position 0 gets no divider, so dividers sit only between rows.
        h.setDividerVisible(position > 0);
        // Unread rows get an INVISIBLE arrow, a disabled view and a null listener. The null
        // listener stops a recycled view from keeping an earlier item's listener.
        h.setArrowVisible(notification.isRead());
        h.itemView.setEnabled(notification.isRead());

        if (notification.isRead()) {
            h.itemView.setOnClickListener(this);
        } else {
            h.itemView.setOnClickListener(null);
        }
    }

    private String formatTimeAgo(Date now, Date then) {
        // Uses the largest unit that is at least one. For example, 90 minutes gives 0 days and 1
        // hour, so the hours string gets 1; 59 seconds falls through to seconds.
        long diffMillis = now.getTime() - then.getTime();
        long diffDays = TimeUnit.MILLISECONDS.toDays(diffMillis);
        long diffHours = TimeUnit.MILLISECONDS.toHours(diffMillis);
        long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis);
        long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis);
        if (diffDays > 0) {
            return strings.getString(R.string.notifications_sent_days_ago, diffDays);
        } else if (diffHours > 0) {
            return strings.getString(R.string.notifications_sent_hours_ago, diffHours);
        } else if (diffMinutes > 0) {
            return strings.getString(R.string.notifications_sent_minutes_ago, diffMinutes);
        } else {
            // A future date gives a negative difference, so every unit is at most 0, and Math.max
            // shows it as 0 seconds.
            return strings.getString(R.string.notifications_sent_seconds_ago, Math.max(0, diffSeconds));
        }
    }

    @Override
    public void onClick(View v) {
        presenter.openNotification(notification);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_notification_image) NetworkImageView image;
        @BindView(R.id.item_notification_text) TextView tvText;
        @BindView(R.id.item_notification_sent_at) TextView tvSentAt;
        @BindView(R.id.item_notification_divider) View divider;
        @BindView(R.id.item_notification_arrow) View arrow;

        public Holder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }

        public void loadImage(String url) {
            if (url != null) {
                this.image.load(url);
            } else {
                setImageResource(R.drawable.icn_default_notifications);
            }
        }

        public void setImageResource(int res) {
            image.setImageResource(res);
        }

        public void setText(String text) {
            tvText.setText(text);
        }

        public void setSentAt(String text) {
            tvSentAt.setText(text);
        }

        public void setDividerVisible(boolean visible) {
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setArrowVisible(boolean visible) {
            // INVISIBLE keeps the arrow's space in the layout, unlike the GONE used for the
            // divider.
            arrow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
