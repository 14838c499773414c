/*
 * Renders the top row of an event: localized title and price, a size button shown only for some
 * claim states, and a description that expands or collapses. Clicks on the info icon or label
 * report this row's position to the adapter's NotifyListener, and size clicks go to the page's
 * EventDetailsListener. Expansion is held in _isExpanded, set from outside through setExpanded and
 * applied only when bind calls updateView. Listener references are captured by anonymous click
 * handlers, which onDestroy detaches.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.data.vo.event.LocationVO;
import com.lorvidex.confirmed.data.vo.event.MetricVO;
import com.lorvidex.confirmed.data.vo.event.ProductModelVO;
import com.lorvidex.confirmed.pages.event_details.EventDetailsListener;
import com.lorvidex.confirmed.pages.event_details.details.EventDetailsAdapter;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.spans.BulletPointSpan;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import android.support.v4.content.ContextCompat;

public class HeaderViewHolder extends BaseEventDetailsViewHolder {
    private static final String TAG = HeaderViewHolder.class.getSimpleName();

    @BindView(R.id.title)
    protected MultiLanguageTextView _titleLabel;

    @BindView(R.id.price)
    protected MultiLanguageTextView _priceLabel;

    @BindView(R.id.size_button)
    protected ViewGroup _sizeButton;

    @BindView(R.id.size_label)
    protected MultiLanguageTextView _sizeLabel;

    @BindView(R.id.more_info_button)
    protected ImageView _moreInfoButton;

    @BindView(R.id.info_label)
    protected MultiLanguageTextView _infoLabel;

    @BindView(R.id.description)
    protected MultiLanguageTextView _descriptionLabel;

    @BindView(R.id.size_category)
    protected MultiLanguageTextView _sizeCategoryLabel;

    /**
     * Read only by updateView; defaults to false, so the description starts collapsed.
     */
    private boolean _isExpanded;

    /**
     * Constructor
     */
    public HeaderViewHolder(View view, final EventDetailsAdapter.NotifyListener listener, final EventDetailsListener detailsListener) {
        super(view);
        ButterKnife.bind(this, view);

        // Both the icon and the label send the same position-based toggle request; this holder
        // does not flip _isExpanded itself.
        _moreInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onExpandedChange(getLayoutPosition());
            }
        });

        _infoLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onExpandedChange(getLayoutPosition());
            }
        });

        _sizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsListener.onSelectSizeClick();
            }
        });
    }

    /**
     * Setter
     */
    public void setExpanded(boolean isExpanded) {
        // Does not refresh the views; the new state appears at the next bind.
        this._isExpanded = isExpanded;

    }

    @Override
    public void bind(EventVO data, int claimState) {
        LocationVO location = data.getLocation();
        // Name and price are chosen for the event's own location and inserted into localized
        // templates.
        _titleLabel.setText(LanguageManager.getStringById("detail_product_title", data.getProductName(location)));
        _priceLabel.setText(LanguageManager.getStringById("detail_product_price", data.getProductPrice(location)));
        _descriptionLabel.setText(getDescription(data.product));

        // Only claimState 2 or 3 shows the size button; -1, the value passed by the one-argument
        // bind, hides it.
        boolean isClaim = claimState == 2 || claimState == 3;
        if (!isClaim) {
            _sizeButton.setVisibility(View.GONE);
        } else {
            _sizeLabel.setText(data.getSizeValue());
            // The size category shown is the event's metric matching the user's preferred metric
            // id, whose symbol is then used as a localization key.
            MetricVO metricId = data.getMetricById(AdidasApplication.getUserModel().getPreferredMetric().id);
            _sizeCategoryLabel.setText(LanguageManager.getStringById(metricId.symbol));
            _sizeButton.setVisibility(View.VISIBLE);
        }

        // Run last so the expand state is applied on every bind, including for a reused holder.
        updateView();
    }

    /**
     * Switches the description's visibility together with the label text and icon, so all three
     * always match _isExpanded.
     */
    private void updateView() {
        if (_isExpanded) {
            _descriptionLabel.setVisibility(View.VISIBLE);
            _infoLabel.setText(LanguageManager.getStringById("detail_product_less_info"));
            _moreInfoButton.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_button_collapse));
        } else {
            _descriptionLabel.setVisibility(View.GONE);
            _infoLabel.setText(LanguageManager.getStringById("detail_product_more_info"));
            _moreInfoButton.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.icon_button_expand));
        }
    }

    /**
     * Builds the description followed by bullet lines, each starting with a BulletPointSpan; e.g.
     * description "Soft" with bullets ["A", "B"] gives "Soft\n\nA\nB" with spans on "A" and "B".
     */
    public SpannableStringBuilder getDescription(ProductModelVO productModelData) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // append description
        spannableStringBuilder.append(productModelData.description);

        // append bullet points
        int count = productModelData.bullets.size();
        if (count > 0) {
            String bullet;
            // A list holding a single empty bullet is treated as no bullets, leaving only the
            // description.
            if (count != 1 || !TextUtils.isEmpty(productModelData.bullets.get(0))) {
                if (!TextUtils.isEmpty(productModelData.description)) {
                    // The blank-line separator is added only when there is description text before
                    // the bullets.
                    spannableStringBuilder.append("\n\n");
                }
                for (int i = 0; i < count; i++) {
                    bullet = productModelData.bullets.get(i);
                    // Recorded before appending so the span lands on the bullet's first character.
                    int start = spannableStringBuilder.length();
                    if (!TextUtils.isEmpty(bullet)) {
                        spannableStringBuilder.append(bullet);
                        // No newline after the last item; an empty bullet appends nothing, so when
                        // the last bullet is empty the text ends with the previous bullet's
                        // newline.
                        if (i < (count - 1)) {
                            spannableStringBuilder.append("\n");
                        }
                        // Covers one character, start to start + 1, with flags 0; the span is
                        // built with the value 30.
                        spannableStringBuilder.setSpan(new BulletPointSpan(30), start, start + 1, 0);
                    }

                }

            }
        }
        return spannableStringBuilder;
    }


    /**
     * on destroying this view holder
     */
    @Override
    public void onDestroy() {

        // Detaching the handlers drops their references to both listeners before the bindings are
        // released and the empty base onDestroy runs.
        _moreInfoButton.setOnClickListener(null);
        _infoLabel.setOnClickListener(null);
        _sizeButton.setOnClickListener(null);
        ViewBinderBase.release(this);
        super.onDestroy();
    }


}
