/*
 * Renders the pickup step of an event timeline. The number passed to setState picks the icon,
 * label colors and date text in updateView. Dates come from the event's retail intro date and from
 * the claim's or pickup store's times. Two states also show a calendar button, whose clicks go to
 * the listener given by setAddToCalendarListener. setEvent must come before setState so that
 * _eventDate is ready.
 */
package com.lorvidex.confirmed.pages.event_details.details.timeline;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.vo.event.ClaimVO;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.event_details.EventDetailsListener;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.Date;

import android.support.v4.content.ContextCompat;

public class PickupTimelineItem extends AbstractTimelineItem {
    
    private static final String TAG = PickupTimelineItem.class.getSimpleName();
    
    /**
     * Set by setAddToCalendarListener and cleared in onDestroy. Calendar button clicks call it, so
     * it must be set whenever that button can be shown.
     */
    private EventDetailsListener _listener;
    /**
     * Assigned in init during construction. Having no initializer keeps that value from being
     * reset after the super constructor returns.
     */
    private int _offsetX;
    
    public PickupTimelineItem(Context context) {
        super(context);
    }
    
    public PickupTimelineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public PickupTimelineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        _stateLabel.setText(LanguageManager.getStringById("detail_status_pickup"));
        // The spacer dimension converted to whole pixels. getOffsetX returns it.
        _offsetX = context.getResources().getDimensionPixelOffset(R.dimen.spacer_x2_5);
        _calendarButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                _listener.onAddToCalendar();
            }
        });
    }
    
    @Override
    public int getOffsetX() {
        return _offsetX;
    }
    
    @Override
    protected void updateView() {
        AppModel appModel = AdidasApplication.getAppModel();
        int stateTextColorId;
        int dateTextColorId;
        
        int iconResId = R.drawable.timeline_big_filled;
        String dateStr;
        // Reset on every redraw, so only states 2 and 3 can show the button, and only when a
        // calendar app is found.
        _calendarButton.setVisibility(View.GONE);
        // Cases match by value, not by their order here. The default case covers only states other
        // than 5, 6, 1, 2 and 3, even though it sits before case 3.
        switch (_currentState) {
            // State 5 uses the filled icon, the completed colors and a fixed completed text with
            // no date.
            case 5:
                stateTextColorId = R.color.timeline_complete;
                dateTextColorId = R.color.timeline_complete;
                
                dateStr = LanguageManager.getStringById("detail_status_pickup_completed_date");
                break;
            // State 6 keeps the completed colors but uses the inactive icon and shows the
            // formatted retail intro date.
            case 6:
                iconResId = R.drawable.timeline_big_inactive;
                
                stateTextColorId = R.color.timeline_complete;
                dateTextColorId = R.color.timeline_complete;
                
                dateStr = LanguageManager.getStringById("detail_status_pickup_date",
                                                        appModel
                                                                .getDateFormatterById(
                                                                        "format_date_medium_written")
                                                                .format(_eventDate));
                break;
            // State 1 is inactive throughout and shows the reservation-opens text with no date.
            case 1:
                iconResId = R.drawable.timeline_big_inactive;
                
                stateTextColorId = R.color.timeline_inactive;
                dateTextColorId = R.color.timeline_inactive;
                
                dateStr = LanguageManager
                        .getStringById("detail_status_reservation_opens_today_unconfirmed");
                break;
            case 2:
                stateTextColorId = R.color.timeline_active_title;
                dateTextColorId = R.color.timeline_active_date;
                
                if (hasCalendarApp()) {
                    _calendarButton.setVisibility(View.VISIBLE);
                }
                
                Date pickupTime;
                Date closePickupTime;
                // If there is no claim, or neither a claim pickup date nor a pickup store, this
                // returns before the colors and text below are applied. The labels keep what the
                // previous redraw set, while the button change above still takes effect.
                ClaimVO claim = _event.getClaim();
                if (claim == null) {
                    return;
                }
                
                // The claim's own pickup window takes precedence. The store's opening and closing
                // hours are the fallback.
                if (claim.pickupDate != null) {
                    pickupTime = claim.pickupDate;
                    closePickupTime = claim.closePickupDate;
                } else if (_event.getPickupStore() != null) {
                    pickupTime = _event.getPickupStore().openingHours;
                    closePickupTime = _event.getPickupStore().closingHours;
                } else {
                    return;
                }
                
                String reservationDateStr = appModel
                        .getDateFormatterById("format_date_medium_written").format(_eventDate);
                String pickupTimeStr = appModel.getTimeFormatter(pickupTime).format(pickupTime);
                String closePickupTimeStr = appModel.getTimeFormatter(closePickupTime)
                        .format(closePickupTime);
                // Fills the claimed text with three values in order: the retail intro date, the
                // pickup start time and the pickup end time.
                dateStr = LanguageManager
                        .getStringById("detail_status_pickup_claimed_date", reservationDateStr,
                                       pickupTimeStr, closePickupTimeStr
                                      );
                break;
            default:
                // Any other state, such as 0 or 4, gets the inactive look and shows the formatted
                // retail intro date.
                stateTextColorId = R.color.timeline_inactive;
                dateTextColorId = R.color.timeline_inactive;
                
                dateStr = LanguageManager.getStringById("detail_status_pickup_date",
                                                        appModel
                                                                .getDateFormatterById(
                                                                        "format_date_medium_written")
                                                                .format(_eventDate));
                iconResId = R.drawable.timeline_big_inactive;
                break;
            case 3:
                if (hasCalendarApp()) {
                    _calendarButton.setVisibility(View.VISIBLE);
                }
                stateTextColorId = R.color.timeline_today;
                dateTextColorId = R.color.timeline_today;
                
                Date pickupTime1;
                Date closePickupTime1;
                ClaimVO claim1 = _event.getClaim();
                if (claim1 == null) {
                    return;
                }
                
                if (claim1.pickupDate != null) {
                    pickupTime1 = claim1.pickupDate;
                    closePickupTime1 = claim1.closePickupDate;
                } else if (_event.getPickupStore() != null) {
                    pickupTime1 = _event.getPickupStore().openingHours;
                    closePickupTime1 = _event.getPickupStore().closingHours;
                } else {
                    return;
                }
                
                // Reuses the string variables declared in case 2. A switch body is one scope,
                // though those variables are not assigned on this path.
                pickupTimeStr = appModel.getTimeFormatter(pickupTime1).format(pickupTime1);
                closePickupTimeStr = appModel.getTimeFormatter(closePickupTime1)
                        .format(closePickupTime1);
                // The today text carries only the pickup window, without the reservation date.
                dateStr = LanguageManager
                        .getStringById("detail_status_pickup_today", pickupTimeStr,
                                       closePickupTimeStr
                                      );
                break;
        }
        // The id variables now hold the resolved ARGB colors, so after these lines they are no
        // longer resource ids.
        stateTextColorId = ContextCompat.getColor(getContext(), stateTextColorId);
        dateTextColorId = ContextCompat.getColor(getContext(), dateTextColorId);
        
        _stateIcon.setImageResource(iconResId);
        // The icon is tinted with the state label's color.
        _stateIcon.setColorFilter(stateTextColorId);
        _stateLabel.setTextColor(stateTextColorId);
        _dateLabel.setTextColor(dateTextColorId);
        _dateLabel.setText(dateStr);
    }
    
    private boolean hasCalendarApp() {
        Intent addEventIntent = new Intent(Intent.ACTION_INSERT);
        addEventIntent.setData(CalendarContract.Events.CONTENT_URI);
        // Builds an insert intent for calendar events and leaves the check to
        // ResUtils.isIntentSafe.
        return ResUtils.isIntentSafe(getContext(), addEventIntent);
    }
    
    public void setAddToCalendarListener(EventDetailsListener listener) {
        _listener = listener;
    }
    
    @Override
    public void setEvent(EventVO event) {
        super.setEvent(event);
        
        // event must be non-null. Its retail intro date is the date shown by states 6 and 2 and by
        // the default case.
        _eventDate = event.retailIntroDate;
    }
    
    public void setPickupWidth(int pickupLabelLongestWidth) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // getLayoutParams is only non-null once the row has params, for example after it is added
        // to a parent, so call this only after that.
        layoutParams.width = pickupLabelLongestWidth;
        setLayoutParams(layoutParams);
    }
    
    @Override
    public void onDestroy() {
        // Drops the listener reference before the base class release runs.
        _listener = null;
        super.onDestroy();
    }
}
