/*
 * Timeline row for the sign-up step. The state is COMPLETED once the event has a joined event,
 * ACTIVE while sign-up is still upcoming, and INCOMPLETED otherwise. The title, the description
 * and the actionable flag all follow from that state.
 */
package com.lorvidex.confirmed.ui.event_details;

import android.content.Context;

import com.lorvidex.confirmed.data.models.EventModel;
import com.gpshopper.adidas.R;

import java.util.Date;

class TimelineInfoItem extends TimelineItem {

	public TimelineInfoItem(EventModel event, Context context, boolean top, boolean bottom) {

		super(event, context, top, bottom);

	}

	@Override protected String getTitle() {

		int stringId = 0;
		switch (getUIState()) {
			case ACTIVE:
				stringId = R.string.detail_status_signup_closes;
				break;
			// Every state other than ACTIVE uses the closed title.
			case INACTIVE:
				stringId = R.string.detail_status_signup_closed_title;
				break;
			case COMPLETED:
			case INCOMPLETED:
				stringId = R.string.detail_status_signup_closed_title;
				break;
		}
		return strings.getString(stringId);

	}

	@Override protected UiState getUIState() {

		return event.hasJoinedEvent() ? UiState.COMPLETED : (event.isSignupUpcoming() ? UiState.ACTIVE : UiState.INCOMPLETED);

	}

	@Override protected boolean isConfirmed() {

		return event.isSignupToday();

	}

	@Override protected String getDescription() {

		String description = "";
		Date date = event.getSignupDate();
		switch (getUIState()) {
			case ACTIVE:
			case INACTIVE:
				// Sign-up on the same day shows only the time; any other day shows the medium
				// written date and the time.
				description = isConfirmed() ? strings.getString(R.string.detail_status_signup_closes_today,
						appModel.getTimeFormatter(date).format(date))
						: strings.getString(R.string.detail_status_signup_closes_date, appModel.getDateFormatter(
						"format_date_medium_written").format(date), appModel.getTimeFormatter(date).format(date));
				break;
			case COMPLETED:
				description = strings.getString(R.string.detail_status_signup_completed_date);
				break;
			case INCOMPLETED:
				description = strings.getString(R.string.detail_status_signup_closed_date);
				break;
		}

		return description;

	}

	@Override protected boolean isActionable() {

		// Only a completed sign-up, meaning a joined event exists, makes the row actionable.
		return getUIState() == UiState.COMPLETED;

	}

}
