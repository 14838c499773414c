/*
 * Fills the "released" row of the event details list. It hides the release date, shows the
 * more-info label as underlined localized text built from the event's info link, and passes taps
 * on that label to the details listener. The listener comes in through the constructor, bind keeps
 * the latest event, and onDestroy removes the click handler and releases the bindings before the
 * base cleanup runs.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.graphics.Paint;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.event_details.EventDetailsListener;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

/**
 * The released button view holder.
 */
public class ReleasedButtonViewHolder extends BaseEventDetailsViewHolder {

    @BindView(R.id.more_info_label)
    protected MultiLanguageTextView _moreInfo;
    @BindView(R.id.released_date)
    protected MultiLanguageTextView _releasedDate;
    private EventVO _event;
    private EventDetailsListener _detailsListener;

    /**
     * Default constructor.
     *
     * @param itemView The view.
     */
    public ReleasedButtonViewHolder(View itemView, EventDetailsListener listener) {
        super(itemView);
        // Must be non-null, since onMoreButtonClick calls it without a check.
        this._detailsListener = listener;
        // Fills both @BindView fields and attaches the @OnClick handler, so bind and onDestroy
        // depend on it having run.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Bind event to view holder
     */
    @Override
    public void bind(EventVO event, int level) {
        super.bind(event, level);
        _event = event;
        // This holder never shows a date, so it is hidden on every bind.
        _releasedDate.setVisibility(View.GONE);
        _moreInfo.setText(LanguageManager.getStringById("event_not_confirmed_url", _event.infoLink));
        // OR keeps the label's existing paint flags and adds underline, so binding again leaves
        // the flags unchanged.
        _moreInfo.setPaintFlags(_moreInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Call when link is clicked
     */
    @OnClick(R.id.more_info_label)
    protected void onMoreButtonClick() {
        _detailsListener.onProductInfoClick();
    }

    @Override
    public void onDestroy() {
        // Removes the handler attached by the @OnClick binding before the bindings are released.
        _moreInfo.setOnClickListener(null);

        ViewBinderBase.release(this);
        super.onDestroy();
    }
}
