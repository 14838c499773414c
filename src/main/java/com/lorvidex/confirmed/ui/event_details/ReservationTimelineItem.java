/*
 * Timeline row for the reservation step. It maps the event's status and countdown flags to a UI
 * state, and from that state builds the title, the description and the actionable flag. When bound
 * in ACTIVE or INACTIVE with status CLAIM_COUNTDOWN, it starts the joined event's countdown. The
 * countdown's callbacks store the remaining time and redraw the row. The timer is cancelled when
 * the view leaves the window.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.content.Context;
import android.os.CountDownTimer;

import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.EventStatus;
import com.gpshopper.adidas.R;

import java.util.Date;
import java.util.Locale;

class ReservationTimelineItem extends TimelineItem {

	/**
	 * This is null until the countdown reports and 0 once it finishes. Either value makes
	 * getDescription show the reserve-now text.
	 */
	Long remainingMillis;

	private CountDownTimer countdownTimer;

	public ReservationTimelineItem(EventModel event, Context context, boolean top, boolean bottom) {

		super(event, context, top, bottom);

	}

	@Override protected void onBind(Context context) {

		UiState state = getUIState();
		if (state == UiState.ACTIVE || state == UiState.INACTIVE) {
			if (event.getStatus() == EventStatus.CLAIM_COUNTDOWN) {
				countdownTimer = event.getJoinedEvent().startCountdown((millis) -> {
					remainingMillis = (Long) millis;
					refreshView();
				}, (millis) -> {
					remainingMillis = 0L;
					refreshView();
				});
			}
		}

		super.onBind(context);

	}

	@Override protected void onDetachedFromWindow() {

		super.onDetachedFromWindow();

		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}

	}

	@Override protected String getTitle() {

		int stringId = 0;
		switch (getUIState()) {
			case ACTIVE:
			case INACTIVE:
				stringId = R.string.detail_status_reservations_open;
				break;
			case COMPLETED:
			case INCOMPLETED:
				stringId = R.string.detail_status_reservations_closed;
				break;
		}
		return strings.getString(stringId);

	}

	@Override protected UiState getUIState() {

		// The order matters, because CONFIRMED wins first. Next, a countdown that is not upcoming
		// gives INCOMPLETED. A joined event then gives ACTIVE, unless its status is CLOSED. With
		// no joined event, the state is INACTIVE.
		boolean claimable = event.hasJoinedEvent();
		if (event.getStatus() == EventStatus.CONFIRMED) {
			return UiState.COMPLETED;
		} else if (!event.isCountdownUpcoming()) {
			return UiState.INCOMPLETED;
		} else if (claimable) {
			return event.getStatus() == EventStatus.CLOSED ? UiState.INCOMPLETED : UiState.ACTIVE;
		} else {
			return UiState.INACTIVE;
		}

	}

	@Override protected String getDescription() {

		String description = "";
		Date date = event.getSelectedLocation().getReserveDate();
		boolean today = event.getSelectedLocation().isConfirmed();
		boolean confirmed = isConfirmed();
		switch (getUIState()) {
			case ACTIVE:
			case INACTIVE:
				String shortDate = appModel.getDateFormatter("format_date_medium_written").format(date);
				String shortTime = appModel.getTimeFormatter(date).format(date);

				if (event.getStatus() == EventStatus.CLAIM_COUNTDOWN
						|| event.getStatus() == EventStatus.CLAIM_IN_PROGRESS
						|| event.getStatus() == EventStatus.CLAIMED
						|| event.getStatus() == EventStatus.CONFIRM_IN_PROGRESS
						|| event.getStatus() == EventStatus.CLAIMED_ALTERNATIVE_SIZE) {

					if (remainingMillis != null && remainingMillis > 0) {
						// Example: 3725000 ms gives 1 hour, a remainder of 125000 that makes 2
						// minutes, and 5000 left over that makes 5 seconds, shown as 01, 02, 05.
						long hours = remainingMillis / 3600000L;
						long minutes = remainingMillis % 3600000L / 60000L;
						long seconds = remainingMillis % 3600000L % 60000L / 1000L;

						description = strings.getString(R.string.detail_status_reservation_opens_countdown,
								String.format(Locale.US, "%02d", hours), String.format(Locale.US, "%02d", minutes),
								String.format(Locale.US, "%02d", seconds));
					} else {
						description = strings.getString(R.string.home_product_reserve_now);
					}

				} else {

					// Here "today" is the location's isConfirmed and "confirmed" is
					// event.isOpenToday(). When both are true, only the time is shown. With today
					// alone, the date and time are shown. With confirmed alone, a fixed
					// unconfirmed text is shown. With neither, the unconfirmed text with the date
					// is shown.
					description = today ? confirmed ? strings.getString(R.string.detail_status_reservation_opens_today,
							shortTime)
							: strings.getString(R.string.detail_status_reservation_opens_date, shortDate, shortTime)
							: confirmed ? strings.getString(R.string.detail_status_reservation_opens_today_unconfirmed)
									: strings.getString(R.string.detail_status_reservation_opens_date_unconfirmed,
									shortDate);
				}
				break;
			case COMPLETED:
				description = strings.getString(R.string.detail_status_reservation_completed_date);
				break;
			case INCOMPLETED:
				description = strings.getString(R.string.detail_status_reservation_closed_date);
				break;
		}

		return description;
	}

	@Override protected boolean isActionable() {

		// Every state except INACTIVE is actionable.
		boolean actionable = false;
		switch (getUIState()) {
			case ACTIVE:
			case COMPLETED:
			case INCOMPLETED:
				actionable = true;
				break;
		}
		return actionable;

	}

	@Override protected boolean isConfirmed() {

		return event.isOpenToday();

	}

}
