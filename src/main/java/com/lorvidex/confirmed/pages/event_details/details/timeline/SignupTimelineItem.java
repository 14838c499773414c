/*
 * Shows the sign-up deadline milestone of an event's timeline. setEvent takes the event's sign-up
 * deadline as the date to show. updateView maps the current state number to a title, a date text,
 * colours and a small icon. The item reports no horizontal offset, so the scroll view lines it up
 * by its left edge alone.
 */
package com.lorvidex.confirmed.pages.event_details.details.timeline;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import android.support.v4.content.ContextCompat;

public class SignupTimelineItem extends AbstractTimelineItem {

    private static final String TAG = SignupTimelineItem.class.getSimpleName();

    @Override
    public void setEvent(EventVO event) {
        super.setEvent(event);

        // Replaces whatever date the base class stored; updateView formats this deadline in states
        // 2 and 3.
        _eventDate = event.signUpDeadlineDate;
    }

    public SignupTimelineItem(Context context) {
        super(context);
    }

    public SignupTimelineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignupTimelineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
    }

    @Override
    protected void updateView() {
        String stateLabel;
        String dateLabel;
        int labelColorId;
        int dateColorId;
        int circle = R.drawable.timeline_small_filled;

        AppModel appModel = AdidasApplication.getAppModel();

        // State 2 shows the full deadline date and time, state 3 only today's time, and state 5 a
        // "completed" text. Every other state, including unknown ones, falls to the default.
        switch (_currentState) {
            case 2:
                stateLabel = LanguageManager.getStringById("detail_status_signup_closes");
                labelColorId = R.color.timeline_active_title;
                dateColorId = R.color.timeline_active_date;
                dateLabel = LanguageManager.getStringById("detail_status_signup_closes_date", appModel.getDateFormatterById("format_date_medium_written").format(_eventDate), AdidasApplication.getAppModel().getTimeFormatter(_eventDate).format(_eventDate));
                break;
            case 3:
                stateLabel = LanguageManager.getStringById("detail_status_signup_closes");
                labelColorId = R.color.timeline_today;
                dateColorId = R.color.timeline_today;
                dateLabel = LanguageManager.getStringById("detail_status_signup_closes_today", appModel.getTimeFormatter(_eventDate).format(_eventDate));
                break;
            case 5:
                stateLabel = LanguageManager.getStringById("detail_status_signup_closed_title");
                labelColorId = R.color.timeline_complete;
                dateColorId = R.color.timeline_complete;
                dateLabel = LanguageManager.getStringById("detail_status_signup_completed_date");
                break;
            // Only the default uses the inactive icon; states 2, 3 and 5 keep the filled one set
            // above.
            default:
                circle = R.drawable.timeline_small_inactive;
                stateLabel = LanguageManager.getStringById("detail_status_signup_closed_title");
                labelColorId = R.color.timeline_complete;
                dateColorId = R.color.timeline_complete;
                dateLabel = LanguageManager.getStringById("detail_status_signup_closed_date");
                break;
        }

        // for compatibility, load colors from resources.
        int labelColor = ContextCompat.getColor(getContext(), labelColorId);
        int dateColor = ContextCompat.getColor(getContext(), dateColorId);

        // Updated the background to the respective one.
        _stateIcon.setImageResource(circle);
        // Unlike the reservation item, the icon tint always matches the title colour.
        _stateIcon.setColorFilter(labelColor);

        // Update the colors and text for the TextViews.
        _stateLabel.setTextColor(labelColor);
        _stateLabel.setText(stateLabel);

        _dateLabel.setTextColor(dateColor);
        _dateLabel.setText(dateLabel);

    }

    @Override
    public int getOffsetX() {
        // Zero means scrolling to this item and finding the nearest item both use its left edge
        // exactly.
        return 0;
    }
}
