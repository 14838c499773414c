/*
 * Renders one release event as a card and forwards taps on it to the presenter. The constructor
 * fills strings through the application's injection component. bind reads the event's product and
 * status, chooses a description from the sales channel and the reserved location, and shifts the
 * card by its column position. The nested Holder caches the card's views and a pixel margin, and
 * applies each value to them.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MarginLayoutParamsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.ProfileDetails;
import com.lorvidex.confirmed.data.models.SalesChannel;
import com.lorvidex.confirmed.data.models.SizeModel;
import com.lorvidex.confirmed.ui.common.NetworkImageView;
import com.gpshopper.adidas.R;

import si.garratia.inuit.android.adapter.AnnotatedItem;
import si.garratia.inuit.android.adapter.ItemBinding;

@ItemBinding(layoutId = R.layout.item_release_event,
        holderClass = ReleaseEventRecyclerItem.Holder.class)
public class ReleaseEventRecyclerItem extends AnnotatedItem implements View.OnClickListener {

    /**
     * position is the column slot the fragment passes in, 0 or 2. It is used only for the card's
     * side margin.
     */
    private final EventsListPresenter callbacks;
    private final EventModel event;
    private final int position;
    /**
     * Package-visible and not final, so the injection call in the constructor can set it.
     */
    LocalStrings strings;

    public ReleaseEventRecyclerItem(EventsListPresenter callbacks, EventModel event,
            int position) {
        //noinspection ConstantConditions
        AdidasApplication.getInstance().getAppComponent().inject(this);
        // strings is filled by the inject call above. bind() needs it, so that call must stay in
        // the constructor.
        this.callbacks = callbacks;
        this.event = event;
        this.position = position;
    }

    @Override
    public void bind(RecyclerView.ViewHolder abstractHolder, int pos) {
        Holder holder = (Holder)abstractHolder;
        ProfileDetails product = event.getProduct();
        // Events without a product are rejected at bind time rather than shown as a half-empty
        // card.
        if (product == null) throw new IllegalStateException("Product should not be null.");
        // The image URL, name and price come from the product getters exactly as called here.
        holder.setImageUrl(product.getThumbUrl());
        holder.setName(product.getName());
        // The whole card is clickable, and this item is the listener, so onClick knows which event
        // to report.
        holder.itemView.setOnClickListener(this);
        // The status display supplies the status text, its colours and an optional badge.
        // bindStatus also colours the price.
        holder.bindStatus(event.buildStatusDisplay());
        holder.setPrice(product.getPrice());

        // Only ECOM events show the payment icon and the fixed payment description. Every other
        // channel falls through to the location-based text.
        boolean displayIcon = event.getChannel() == SalesChannel.ECOM;
        holder.setPaymentIconVisible(displayIcon);
        if (displayIcon) {
            holder.setDescription(strings.getString(R.string.ecom_event_payment_info));
        } else {
            SizeModel size = event.getSelectedLocation();
            // A reserved location puts its name into the description. A null or unreserved
            // location gets the generic zone-exclusive text.
            if (size != null && size.isReserved()) {
                holder.setDescription(
                        strings.getString(R.string.home_product_name, size.getName()));
            } else {
                holder.setDescription(
                        strings.getString(R.string.events_list_zone_exclusive_release));
            }
        }
        // Reapplied on every bind because a holder can be recycled into the other column.
        holder.setTopMargin(position);
    }

    @Override
    public void onClick(View view) {
        // Reports the event captured at construction, not anything derived from the holder's
        // adapter position.
        callbacks.onEventClicked(event);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.release_event_top_container)
        RelativeLayout topContainer;
        @BindView(R.id.release_event_image)
        NetworkImageView image;
        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.payment_icon)
        ImageView paymentIcon;
        @BindView(R.id.status)
        TextView tvStatus;
        @BindView(R.id.description)
        TextView tvDescription;
        @BindView(R.id.price)
        TextView tvPrice;
        @BindView(R.id.release_event_label)
        TextView tvLabel;

        /**
         * The screen-edge margin in pixels, read from resources once when each holder is created.
         */
        int margin;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            margin = itemView.getContext()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.content_left_margin_from_screen_edge);
        }

        public void setImageUrl(String url) {
            image.load(url);
        }

        public void setName(String name) {
            tvName.setText(name);
        }

        public void setPaymentIconVisible(boolean visible) {
            paymentIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setDescription(String text) {
            tvDescription.setText(text);
        }

        public void setPrice(String price) {
            tvPrice.setText(price);
        }

        /**
         * Any position other than 0 or 2 leaves the margins unchanged. On a recycled holder, that
         * means it keeps the margins from its previous bind.
         */
        public void setTopMargin(int position) {
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams)topContainer.getLayoutParams();
            // Position 0 and 2 put the screen edge margin on opposite sides.
            switch (position) {
                case 0:
                    MarginLayoutParamsCompat.setMarginStart(params, margin);
                    MarginLayoutParamsCompat.setMarginEnd(params, 0);
                    break;
                case 2:
                    MarginLayoutParamsCompat.setMarginStart(params, 0);
                    MarginLayoutParamsCompat.setMarginEnd(params, margin);
                    break;
            }
        }

        /**
         * The colour getters return resource ids, which are resolved here through the view's
         * context. Note that the status background colour is applied as the price text colour.
         */
        public void bindStatus(EventModel.StatusDisplay status) {
            Context context = tvStatus.getContext();
            tvStatus.setText(status.getText());
            tvStatus.setTextColor(ContextCompat.getColor(context, status.getTextColor()));
            tvPrice.setTextColor(ContextCompat.getColor(context, status.getBackgroundColor()));
            // The badge's text and colour are set only when it is visible, so a hidden badge keeps
            // whatever values an earlier bind gave it.
            tvLabel.setVisibility(status.isBadgeVisible() ? View.VISIBLE : View.GONE);
            if (status.isBadgeVisible()) {
                tvLabel.setText(status.getSubtitle());
                tvLabel.setBackgroundColor(ContextCompat.getColor(context, status.getAccentColor()));
            }
        }
    }
}
