/*
 * Shows the events list's empty state: a title, a description, an optional button and an optional
 * fixed row height. bind pushes the texts into the Holder, registers the item itself as the
 * button's click listener and, for a positive height, overrides the row's layout height. A button
 * click is routed by the chosen NoEventsAction to one of two presenter calls.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

import si.garratia.inuit.android.adapter.AnnotatedItem;
import si.garratia.inuit.android.adapter.ItemBinding;

@ItemBinding(layoutId = R.layout.item_release_event_noevents,
        holderClass = NoEventsRecycleItem.Holder.class)
class NoEventsRecycleItem extends AnnotatedItem implements View.OnClickListener {

    private final EventsListPresenter callbacks;
    private final String title;
    private final String description;
    private final String buttonText;
    private final int height;
    /**
     * Null means no action, so onClick does nothing. The fragment passes null when it also passes
     * no button text.
     */
    private final NoEventsAction action;

    public NoEventsRecycleItem(EventsListPresenter callbacks, String title, String description,
            String buttonText, NoEventsAction action, int height) {
        this.callbacks = callbacks;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.action = action;
        this.height = height;
    }

    @Override
    public void onClick(View view) {
        // The null check is needed because a switch on a null enum throws NullPointerException.
        if (action != null)
            switch (action) {
                case SIGNUP:
                    callbacks.openNotifications();
                    break;
                case NOTIFICATION:
                    callbacks.openAppSettings();
                    break;
            }
    }

    @Override
    public void bind(RecyclerView.ViewHolder abstractHolder, int pos) {
        Holder holder = (Holder)abstractHolder;
        holder.setTitle(title);
        holder.setDescription(description);
        holder.setButtonText(buttonText);
        // The listener is set on every bind, so a recycled button always reports to the item that
        // is currently bound to it.
        holder.button.setOnClickListener(this);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)abstractHolder.itemView.getLayoutParams();
        // A zero or negative height keeps the layout's own height. The fragment passes 0 from
        // onFailure and a computed screen-filling height from onLoaded.
        if (height > 0) layoutParams.height = height;
    }

    public static enum NoEventsAction {
        SIGNUP, NOTIFICATION
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_release_no_events_title)
        TextView tvTitle;
        @BindView(R.id.item_release_no_events_description)
        TextView tvDescription;
        @BindView(R.id.item_release_no_events_button)
        TextView button;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTitle(String title) {
            tvTitle.setText(title);
        }

        public void setDescription(String description) {
            tvDescription.setText(description);
        }

        public void setButtonText(String text) {
            // A null text hides the button with GONE, so it takes no space. Any non-null text,
            // even an empty one, shows it.
            button.setVisibility(text != null ? View.VISIBLE : View.GONE);
            button.setText(text);
        }
    }
}
