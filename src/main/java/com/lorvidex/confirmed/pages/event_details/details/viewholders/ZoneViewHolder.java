/*
 * Draws the zone button of the event details and sends taps on the whole row to onZoneClick.
 * updateIsInZone only stores flags, which bind reads on its next call, so it must come first to
 * affect the look. bind picks one of three modes. In the normal mode it uses the regular colors
 * and the plain background. When the user has joined, is outside the zone and the countdown is
 * visible, it uses inverse colors and a message, and switches to the patterned background after
 * the city label's next layout. When the user has joined and is outside the zone without a
 * countdown, the zone label turns red, the message shows, and the plain background stays.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.event_details.EventDetailsListener;
import com.lorvidex.confirmed.ui.PatternedImage;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import android.support.v4.content.ContextCompat;

/**
 * The zone button view holder.
 */
public class ZoneViewHolder extends BaseEventDetailsViewHolder {

    private static final String TAG = ZoneViewHolder.class.getSimpleName();
    @BindView(R.id.zone)
    protected MultiLanguageTextView _zoneLabel;
    @BindView(R.id.city)
    protected MultiLanguageTextView _cityLabel;
    @BindView(R.id.zone_button_background)
    protected ImageView _zoneButtonBackground;
    @BindView(R.id.zone_button_pattern_background)
    protected PatternedImage _zoneButtonPatternBackground;
    @BindView(R.id.icon)
    protected ImageView _icon;
    /**
     * The four colors are resolved once in the constructor and reused on every bind.
     */
    private int _invalidTextColor;
    private int _validTextColor;
    private int _validBodyTextColor;
    private int _invalidColor;
    private boolean _isInZone;
    private boolean _hasZoneState;
    private boolean _isCountdownVisible;
    /**
     * Layout listener still waiting from the last bind; kept so a rebind can remove it before it
     * swaps backgrounds for outdated state.
     */
    private View.OnLayoutChangeListener _pendingLayoutListener;

    /**
     * Default constructor.
     *
     * @param view The view.
     */
    public ZoneViewHolder(View view, final EventDetailsListener detailsListener) {
        super(view);

        ButterKnife.bind(this, view);

        // The whole row is the click target, so detailsListener must be non-null.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsListener.onZoneClick();
            }
        });

        _invalidTextColor = ContextCompat.getColor(view.getContext(), R.color.textColorPrimaryInverse);
        _validTextColor = ContextCompat.getColor(view.getContext(), R.color.textColorPrimary);
        _validBodyTextColor = ContextCompat.getColor(view.getContext(), R.color.textColorSecondary);
        _invalidColor = ContextCompat.getColor(view.getContext(), R.color.red);
    }

    public void updateIsInZone(boolean hasZoneState, boolean isZone, boolean isCountdownVisible) {
        _hasZoneState = hasZoneState;
        _isInZone = isZone;
        _isCountdownVisible = isCountdownVisible;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void bind(EventVO event, int level) {
        // Requires the event's location and city to be non-null.
        String zoneName = event.getLocation().city.name;

        boolean hasJoinedUl = event.hasJoined();
        // Enabled again on every bind.
        itemView.setClickable(true);
        // Drops a background swap left over from the previous bind before the text changes.
        if (_pendingLayoutListener != null) {
            _cityLabel.removeOnLayoutChangeListener(_pendingLayoutListener);
            _pendingLayoutListener = null;
        }
        _cityLabel.setText(zoneName);
        // For example, zone state known, not in the zone and joined gives the out-of-zone modes;
        // without zone state the normal mode is always used.
        if (_hasZoneState && !_isInZone && hasJoinedUl) {
            if (_isCountdownVisible) {
                _icon.setColorFilter(_invalidTextColor);
                _zoneLabel.setTextColor(_invalidTextColor);
                _cityLabel.setTextColor(_invalidTextColor);

                // The background swap waits for the city label's next layout, and the listener
                // then removes itself so it runs only once.
                _pendingLayoutListener = new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                        int oldRight, int oldBottom) {
                        _zoneButtonPatternBackground.render();
                        _zoneButtonBackground.setVisibility(View.INVISIBLE);
                        _zoneButtonPatternBackground.setVisibility(View.VISIBLE);
                        _cityLabel.removeOnLayoutChangeListener(this);
                        _pendingLayoutListener = null;
                    }
                };
                _cityLabel.addOnLayoutChangeListener(_pendingLayoutListener);

                // Replaces the plain city name set above with a localized message built from it.
                _cityLabel.setText(
                        LanguageManager.getStringById("detail_status_zone_title_not_visited_message_old", zoneName));
            } else {
                // Without a countdown only the zone label turns red, and the plain background
                // stays.
                _icon.setColorFilter(_validTextColor);
                _zoneLabel.setTextColor(_invalidColor);
                _cityLabel.setTextColor(_validBodyTextColor);


                _cityLabel.setText(
                        LanguageManager.getStringById("detail_status_zone_title_not_visited_message_old", zoneName));


                _zoneButtonBackground.setVisibility(View.VISIBLE);
                _zoneButtonPatternBackground.setVisibility(View.INVISIBLE);
            }
        } else {
            // Normal mode also resets the backgrounds, which an earlier out-of-zone bind may have
            // swapped.
            _icon.setColorFilter(_validTextColor);
            _zoneLabel.setTextColor(_validTextColor);
            _cityLabel.setTextColor(_validBodyTextColor);


            _zoneButtonBackground.setVisibility(View.VISIBLE);
            _zoneButtonPatternBackground.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Call when view holder should be destroyed
     */
    @Override
    public void onDestroy() {
        // The row's click listener and the pattern image are cleaned up while the bound fields are
        // still set, before release clears them.
        itemView.setOnClickListener(null);
        _zoneButtonPatternBackground.onDestroy();

        ViewBinderBase.release(this);
        super.onDestroy();
    }
}
