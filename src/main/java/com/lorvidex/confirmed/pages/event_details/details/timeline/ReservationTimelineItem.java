/*
 * Drives the "reservations" milestone of an event's timeline, and can show a live countdown until
 * reservations open. setEvent takes the reservation date from the event's location as the date to
 * show, and stops any running countdown. updateView picks a title, a date text, colours and an
 * icon from the current state number. updateCountDownTimer uses the socket server's clock to start
 * a private CountDownTimer that rewrites the date label; onUnbind, onDestroy and every new event
 * or restart cancel it first, so only one timer writes to the label at a time.
 */
package com.lorvidex.confirmed.pages.event_details.details.timeline;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.Locale;

import android.support.v4.content.ContextCompat;
import compat.VisibilityChecker;

public class ReservationTimelineItem extends AbstractTimelineItem {

    private static final String TAG = ReservationTimelineItem.class.getSimpleName();
    /**
     * Current countdown, or null when none runs; it is always replaced or cleared through
     * stopCountDown.
     */
    private CountDownTimer _countDownTimer;
    /**
     * Horizontal pixel offset for this milestone, read from a dimension resource in init; the
     * scroll view adds it to the item's left edge when scrolling here and when finding the nearest
     * item.
     */
    private int _offsetX;

    @Override
    public void setEvent(EventVO event) {
        super.setEvent(event);

        // Must come after super.setEvent so that the reservation date, not whatever the base class
        // stored, is the date updateView formats.
        _eventDate = event.getLocation().reservationDate;

        // A timer started for a previous event would keep overwriting the date label, so it is
        // cancelled whenever the event changes.
        stopCountDown();
    }

    public void updateCountDownTimer(int eventId){
        VisibilityChecker.isVisible(this);
        // Nothing is started while the item is off screen; any timer already running is left as it
        // is.
        boolean isOnScreen = VisibilityChecker.isVisible(this);
        if(isOnScreen){
            // To stop any previous instances
            stopCountDown();

            //Get and calculate time until reservation.
            long timeToReservation;

            // A server time of 0 is treated as not yet known. The method then returns after
            // cancelling the old timer, so the label keeps its last text and no new countdown
            // runs.
            long now = AdidasApplication.getSocketModel().getSocketServerTime();
            if(now == 0){
                return;
            }

            timeToReservation = AdidasApplication.getEventModel().getTimeLeftTillReservation(eventId, now);
            // Ticks every 50 ms. The countdown only writes the label when the whole second
            // changes, so the short interval just keeps the display close to the real second
            // boundary.
            _countDownTimer = new CountDown(timeToReservation, 50);
            _countDownTimer.start();
        }
    }

    public ReservationTimelineItem(Context context) {
        super(context);
    }

    public ReservationTimelineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReservationTimelineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        _offsetX = context.getResources().getDimensionPixelOffset(R.dimen.spacer_x2_5);
    }

    @Override
    protected void updateView() {
        String stateLabel;
        String dateLabel;
        int labelColorId;
        int dateColorId;
        AppModel appModel = AdidasApplication.getAppModel();
        int circle = R.drawable.timeline_big_filled;

        stateLabel = LanguageManager.getStringById("detail_status_reservations_open");

        // State 1, 3 and 4 show the "opens today" text, with the time only when the location is
        // confirmed. State 2 and the default show the full date. States 5, 6 and 7 switch the
        // title to "closed", and only 6 also uses the inactive icon.
        switch (_currentState) {
            case 1:
                labelColorId = R.color.timeline_inactive;
                dateColorId = R.color.timeline_inactive;

                if (_event.getLocation().isConfirmed) {
                    dateLabel = LanguageManager.getStringById("detail_status_reservation_opens_today", appModel.getTimeFormatter(_eventDate).format(_eventDate));
                } else {
                    dateLabel = LanguageManager.getStringById("detail_status_reservation_opens_today_unconfirmed");
                }

                circle = R.drawable.timeline_big_inactive;
                break;
            case 2:
                labelColorId = R.color.timeline_active_title;
                dateColorId = R.color.timeline_active_date;

                if (_event.getLocation().isConfirmed) {
                    dateLabel = LanguageManager.getStringById("detail_status_reservation_opens_date", appModel.getDateFormatterById("format_date_medium_written").format(_eventDate), appModel.getTimeFormatter(_eventDate).format(_eventDate));
                } else {
                    dateLabel = LanguageManager.getStringById("detail_status_reservation_opens_date_unconfirmed", appModel.getDateFormatterById("format_date_medium_written").format(_eventDate));
                }
                break;
            case 3:
                labelColorId = R.color.timeline_today;
                dateColorId = R.color.timeline_today;
                String dateTime = appModel.getTimeFormatter(_eventDate).format(_eventDate);
                if (_event.getLocation().isConfirmed) {
                    dateLabel = LanguageManager.getStringById("detail_status_reservation_opens_today", appModel.getTimeFormatter(_eventDate).format(_eventDate));
                } else {
                    dateLabel = LanguageManager.getStringById("detail_status_reservation_opens_today_unconfirmed");
                }
                break;
            case 4:
                labelColorId = R.color.timeline_invalid;
                dateColorId = R.color.timeline_invalid;
                if (_event.getLocation().isConfirmed) {
                    dateLabel = LanguageManager.getStringById("detail_status_reservation_opens_today", appModel.getTimeFormatter(_eventDate).format(_eventDate));
                } else {
                    dateLabel = LanguageManager.getStringById("detail_status_reservation_opens_today_unconfirmed");
                }
                break;
            case 5:
                labelColorId = R.color.timeline_complete;
                dateColorId = R.color.timeline_complete;

                stateLabel = LanguageManager.getStringById("detail_status_reservations_closed");
                dateLabel = LanguageManager.getStringById("detail_status_reservation_completed_date");

                break;
            case 7:
                labelColorId = R.color.timeline_complete;
                dateColorId = R.color.timeline_complete;

                stateLabel = LanguageManager.getStringById("detail_status_reservations_closed");
                dateLabel = LanguageManager.getStringById("detail_status_reservation_closed_date");
                break;
            case 6:
                labelColorId = R.color.timeline_complete;
                dateColorId = R.color.timeline_complete;

                stateLabel = LanguageManager.getStringById("detail_status_reservations_closed");
                dateLabel = LanguageManager.getStringById("detail_status_reservation_closed_date");

                circle = R.drawable.timeline_big_inactive;

                break;
            default:

                labelColorId = R.color.timeline_inactive;
                dateColorId = R.color.timeline_inactive;
                circle = R.drawable.timeline_big_inactive;

                if (_event.getLocation().isConfirmed) {
                    dateLabel = LanguageManager.getStringById("detail_status_reservation_opens_date", appModel.getDateFormatterById("format_date_medium_written").format(_eventDate), appModel.getTimeFormatter(_eventDate).format(_eventDate));
                } else {
                    dateLabel = LanguageManager.getStringById("detail_status_reservation_opens_date_unconfirmed", appModel.getDateFormatterById("format_date_medium_written").format(_eventDate));
                }

                break;
        }
        // for compatibility, load colors from resources.
        int labelColor = ContextCompat.getColor(getContext(), labelColorId);
        int dateColor = ContextCompat.getColor(getContext(), dateColorId);

        // Updated the background to the respective one.
        _stateIcon.setImageResource(circle);

        // In state 4 the text uses the invalid colour, but the icon is still tinted with the
        // active title colour.
        int color = _currentState == 4 ? R.color.timeline_active_title : labelColorId;
        _stateIcon.setColorFilter(ContextCompat.getColor(getContext(), color));

        // Update the colors and text for the TextViews.
        _stateLabel.setTextColor(labelColor);
        _stateLabel.setText(stateLabel);

        _dateLabel.setTextColor(dateColor);
        _dateLabel.setText(dateLabel);

    }

    @Override
    public int getOffsetX() {
        return _offsetX;
    }

    /**
     * Clearing the field makes repeated calls harmless, which matters because setEvent,
     * updateCountDownTimer, onUnbind and onDestroy all call this.
     */
    private void stopCountDown(){
        if (_countDownTimer != null) {
            _countDownTimer.cancel();
            _countDownTimer = null;
        }
    }

    @Override
    public void onUnbind() {
        stopCountDown();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the base class tears down, so no tick reaches the labels
        // during or after teardown.
        stopCountDown();
        super.onDestroy();
    }

    private class CountDown extends CountDownTimer {
        private static final int SECONDS_IN_MS = 1000;
        private static final int HOUR_IN_MS = 3600 * SECONDS_IN_MS;
        private static final int MINUTES_IN_MS = 60 * SECONDS_IN_MS;

        /**
         * Starting at -1 ensures the first updateText call always differs from the stored values
         * and writes the label.
         */
        private long _hours = -1, _minutes = -1, _seconds = -1;
        private String _baseString;

        CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // The localized pattern is read once per countdown and is expected to take three
            // string arguments: hours, minutes, seconds.
            _baseString = LanguageManager.getStringByIdWithFallback(getContext(), "detail_status_reservation_opens_countdown");

            // Writes the label at once, so the countdown shows before the first tick arrives.
            updateText(millisInFuture);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateText(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // NO-OP
        }

        private void updateText(long millisUntilFinished) {
            // Example: 3,725,400 ms gives 1 hour, remainder 125,400 gives 2 minutes, remainder
            // 5,400 gives 5 seconds. The text then gets "01", "02", "05". Hours are not capped, so
            // 100 hours shows as "100".
            long hours = millisUntilFinished / HOUR_IN_MS;
            long minutes = (millisUntilFinished % HOUR_IN_MS) / MINUTES_IN_MS;
            long seconds = ((millisUntilFinished % HOUR_IN_MS) % MINUTES_IN_MS) / SECONDS_IN_MS;

            if (hours != _hours || minutes != _minutes || seconds != _seconds) {
                _hours = hours;
                _minutes = minutes;
                _seconds = seconds;

                // Locale.US keeps the digits Western and the padding fixed, whatever the device
                // language.
                String hour = String.format(Locale.US, "%02d", hours);
                String minute = String.format(Locale.US, "%02d", minutes);
                String second = String.format(Locale.US, "%02d", seconds);

                _dateLabel.setText(String.format(_baseString, hour, minute, second));
            }
        }
    }
}
