/*
 * Shows a notifications prompt row in the events list. It carries no data of its own: bind only
 * wires the row's close icon to dismissNotificationsPopup and its button to openAppSettings on the
 * presenter.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

import si.garratia.inuit.android.adapter.AnnotatedItem;
import si.garratia.inuit.android.adapter.ItemBinding;

@ItemBinding(layoutId = R.layout.item_release_event_notifications,
        holderClass = NotificationsRecyclerItem.Holder.class)
class NotificationsRecyclerItem extends AnnotatedItem {

    final EventsListPresenter callbacks;

    public NotificationsRecyclerItem(EventsListPresenter callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void bind(RecyclerView.ViewHolder abstractHolder, int pos) {
        Holder holder = (Holder)abstractHolder;
        // Listeners are set on every bind rather than in the holder, so a recycled holder always
        // calls the presenter of the item now bound to it.
        holder.icClose.setOnClickListener(view -> callbacks.dismissNotificationsPopup());
        holder.button.setOnClickListener(view -> callbacks.openAppSettings());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_release_notifications_close)
        View icClose;
        @BindView(R.id.item_release_notifications_button)
        View button;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
