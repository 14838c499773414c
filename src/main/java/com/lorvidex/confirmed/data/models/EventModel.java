/*
 * Models one release event and turns its status, dates and selected location into a StatusDisplay
 * of text and colour resources. The constructor fills the injected string, date and
 * location-tracker fields from the application component, so that component must be ready before
 * any EventModel is built. Date checks either compare stored dates with the server calendar or add
 * the server time drift before DateUtils.isToday. Listeners added with addListener learn of zone
 * entry and exit: the first listener registers this model with the location tracker, the last
 * removal unregisters it, and onLocationChanged forwards only changes of the in-zone state.
 */
package com.lorvidex.confirmed.data.models;

import android.support.annotation.NonNull;
import android.text.format.DateUtils;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.exceptions.OpenSocketDateMissingException;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.utils.GeofenceUtils;
import com.lorvidex.confirmed.utils.Reporter;
import com.gpshopper.adidas.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class EventModel implements LocationTracker.LocationListener {

	/**
	 * Set by the inject call in the constructor, not by any setter; supplies every display string.
	 */
	@Inject
	LocalStrings resourceProvider;

	/**
	 * Supplies the server time drift, the server calendar and the date and time formatters used
	 * below.
	 */
	@Inject
	AppModel dateHelper;

	/**
	 * Gives the current position; this model is registered with it only while it has listeners.
	 */
	@Inject
	LocationTracker geofenceManager;

//	----------------------------------------------------------------
//	PROPERTIES
//	----------------------------------------------------------------

	private int eventId;
	private SalesChannel channel;
	private boolean released;
	private ProfileDetails product;
	/**
	 * Its dates drive isOpenToday, the is…Upcoming checks and getSelectedDate, and its geofences
	 * drive isInZone.
	 */
	private SizeModel selectedLocation;
	private List<SizeModel> upcomingLocations;
	private List<SizeModel> releaseLocations;
	private EventStatus status;
	private boolean active;
	private List<SizeOption> sizeOptions;
	private SizeOption selectedOption;
	private String infoLink;
	private int defaultSizeId;
	/**
	 * Reported when missing during CLAIM_COUNTDOWN; getDisplayDate returns fallbackDate when no
	 * claim start date is available.
	 */
	private Date openDate;
	private Date signupDate;
	private Date fallbackDate;
	/**
	 * Null until set; buildStatusDisplay and getDisplayDate read its claim.
	 */
	private JoinedEventDataModel joinedEvent;

//	----------------------------------------------------------------
//	CONSTRUCTORS
//	----------------------------------------------------------------

	public EventModel() {
		// Injection runs here, so the three injected fields are unset until this line returns.
		AdidasApplication.getInstance().getAppComponent().inject(this);
	}

//	----------------------------------------------------------------
//	SETTERS
//	----------------------------------------------------------------

	public void setEventId(final int eventId) { this.eventId = eventId; }

	public void setChannel(final SalesChannel channel) { this.channel = channel; }

	public void setReleased(final boolean released) { this.released = released; }

	public void setProduct(final ProfileDetails product) { this.product = product; }

	public void setSelectedLocation(final SizeModel selectedLocation) { this.selectedLocation = selectedLocation; }

	public void setUpcomingLocations(final List<SizeModel> upcomingLocations) { this.upcomingLocations = upcomingLocations; }

	public void setReleaseLocations(final List<SizeModel> releaseLocations) { this.releaseLocations = releaseLocations; }

	/**
	 * Returns this so the status can be set inline in a chain of calls.
	 */
	public EventModel setStatus(final EventStatus status) {
		this.status = status;
		return this;
	}

	public void setActive(final boolean active) { this.active = active; }

	public void setSizeOptions(final List<SizeOption> sizeOptions) { this.sizeOptions = sizeOptions; }

	public void setSelectedOption(final SizeOption selectedOption) { this.selectedOption = selectedOption; }

	public void setInfoLink(final String infoLink) { this.infoLink = infoLink; }

	public void setDefaultSizeId(final int defaultSizeId) { this.defaultSizeId = defaultSizeId; }

	public void setOpenDate(final Date openDate) { this.openDate = openDate; }

//	----------------------------------------------------------------
//	GETTERS
//	----------------------------------------------------------------

	public int getEventId() { return eventId; }

	/**
	 * An unset product is replaced by an empty ProfileDetails that is kept, so later calls return
	 * the same instance and never null.
	 */
	public ProfileDetails getProduct() {
		if (product == null) {
			product = new ProfileDetails();
		}
		return product;
	}

	public boolean isReleased() { return released; }

	public SalesChannel getChannel() { return channel; }

	public EventStatus getStatus() { return status; }

	public SizeModel getSelectedLocation() { return selectedLocation; }

	public String getInfoLink() { return infoLink; }

	@NonNull
	public List<SizeModel> getUpcomingLocations() {
		if (upcomingLocations == null) {
			// Collections.emptyList() is immutable, so a caller that received the list while the
			// field was null cannot add to it.
			upcomingLocations = Collections.emptyList();
		}
		return upcomingLocations;
	}

	@NonNull
	public List<SizeModel> getReleaseLocations() {
		if (releaseLocations == null) {
			releaseLocations = Collections.emptyList();
		}
		return releaseLocations;
	}

	/**
	 * Searches releaseLocations only, not upcomingLocations. It returns the first location with that
	 * id, or null.
	 */
	public SizeModel findLocationById(final int id) {
		for (final SizeModel size : getReleaseLocations()) {
			if (size.getId() == id) {
				return size;
			}
		}
		return null;
	}

	@NonNull
	public List<SizeOption> getSizeOptions() {
		if (sizeOptions == null) {
			sizeOptions = Collections.emptyList();
		}
		return sizeOptions;
	}

	public SizeOption getSelectedOption() { return selectedOption; }

	public int getDefaultSizeId() { return defaultSizeId; }

	public Date getSignupDate() { return signupDate; }

	public Date getOpenDate() {
		// A missing date in CLAIM_COUNTDOWN is reported through Reporter but not thrown, and null
		// is still returned.
		if (openDate == null && status == EventStatus.CLAIM_COUNTDOWN) {
			Reporter.reportException(new OpenSocketDateMissingException());
		}
		return openDate;
	}

	public Date getDisplayDate() {
		// The claim's start date wins; fallbackDate is used when there is no joined event, no
		// claim, or a null start date.
		final JoinedEventDataModel eventData = getJoinedEvent();
		if (eventData != null && eventData.getClaim() != null) {
			final Date date = eventData.getClaim().getStartDate();
			if (date != null) {
				return date;
			}
		}
		return fallbackDate;
	}

	public boolean isSignupToday() {
		// signupDate must be set. The drift is added to the stored time before DateUtils.isToday
		// compares it with the device's current day; for example, a drift of 3,600,000 ms moves a
		// signup at 23:30 to 00:30 of the next day.
		return DateUtils.isToday(signupDate.getTime() + dateHelper.getServerTimeDrift());
	}

	public boolean isOpenToday() {
		// selectedLocation and its reserve date must be set.
		return DateUtils.isToday(selectedLocation.getReserveDate().getTime() + dateHelper.getServerTimeDrift());
	}

	public StatusDisplay buildStatusDisplay() {
		// Starts from the StatusDisplay defaults, so each branch overrides only the parts it sets.
		final StatusDisplay display = new StatusDisplay();
		final SizeModel selectedLocation = getSelectedLocation();
		// claim is null when there is no joined event or it has no claim; CONFIRMED reads it
		// without a check, while CLOSED tests it first.
		final ClaimModel claim = getJoinedEvent() != null ? getJoinedEvent().getClaim() : null;
		// Switching on a null status throws NullPointerException, so status must be set before
		// this call.
		switch (status) {
		case SIGNUP_OPEN:
			// On the signup day the text shows the signup time in the accent colour; any other day
			// shows a short written date.
			if (isSignupToday()) {
				display.text = resourceProvider.getString(R.string.home_product_signup_open,
						dateHelper.getTimeFormatter(signupDate).format(signupDate));
				display.textColor = R.color.theme_accent;
			} else {
				display.text = resourceProvider.getString(R.string.home_product_signup,
						dateHelper.getDateFormatter("format_date_day_short_written").format(signupDate));
				display.textColor = R.color.theme_primary_dark;
			}
			break;
		case SIGNUP_CLOSED:
			// A released event needs selectedLocation with a reserve date for its text.
			if (released) {
				display.textColor = R.color.theme_secondary;
				display.backgroundColor = R.color.theme_secondary;
				display.text = resourceProvider.getString(R.string.home_product_released,
						dateHelper.getDateFormatter("format_date_day_short_written").format(selectedLocation.getReserveDate()));
			} else {
				display.text = resourceProvider.getString(R.string.home_product_signup_closed);
			}
			break;
		case SIGNUP_JOINED:
		case CLAIM_COUNTDOWN:
		case CLAIM_IN_PROGRESS:
		case CLAIMED:
		case CLAIMED_ALTERNATIVE_SIZE:
		case CONFIRM_IN_PROGRESS:
			// All states from SIGNUP_JOINED to CONFIRM_IN_PROGRESS share one display, and each
			// needs selectedLocation with a reserve date.
			display.setBadgeVisible(true);
			display.setSubtitle(resourceProvider.getString(R.string.home_label_signed_up));
			display.setAccentColor(R.color.gray_10);
			// isOpenToday applies the server drift to the day test, while isOpenUpcoming and
			// isCountdownUpcoming compare against the server calendar.
			if (isOpenToday()) {
				if (selectedLocation.isConfirmed()) {
					// The checks run in date order: a reserve time still ahead shows that time,
					// then a reservation close still ahead shows "reserve now", otherwise closed.
					if (isOpenUpcoming()) {
						display.text = resourceProvider.getString(R.string.home_product_reserve_today,
								dateHelper.getTimeFormatter(selectedLocation.getReserveDate()).format(selectedLocation.getReserveDate()));
					} else if (isCountdownUpcoming()) {
						display.text = resourceProvider.getString(R.string.home_product_reserve_now);
					} else {
						display.text = resourceProvider.getString(R.string.home_product_reserve_closed);
					}
				} else {
					// An unconfirmed location shows a fixed text with no time.
					display.text = resourceProvider.getString(R.string.home_product_reserve_today_unconfirmed);
				}
				display.textColor = R.color.theme_accent;
			} else {
				// On other days a confirmed location shows both date and time, an unconfirmed one
				// only the date.
				if (selectedLocation.isConfirmed()) {
					display.text = resourceProvider.getString(R.string.home_product_reserve_confirmed,
							dateHelper.getDateFormatter("format_date_day_short_written").format(selectedLocation.getReserveDate()),
							dateHelper.getTimeFormatter(selectedLocation.getReserveDate()).format(selectedLocation.getReserveDate()));
				} else {
					display.text = resourceProvider.getString(R.string.home_product_reserve,
							dateHelper.getDateFormatter("format_date_day_short_written").format(selectedLocation.getReserveDate()));
				}
				display.textColor = R.color.theme_primary_dark;
			}
			break;
		case CONFIRMED:
			display.setBadgeVisible(true);
			display.setSubtitle(resourceProvider.getString(R.string.home_label_confirmed));
			display.setAccentColor(R.color.theme_accent);
			// claim must be non-null here, since both dates are read from it directly.
			final Date openDate = claim.getOpenDate();
			final Date closeDate = claim.getCloseDate();
			// An active claim shows today's pickup window; otherwise the date comes from
			// getDisplayDate, which is the claim start date or fallbackDate.
			if (claim.isActive()) {
				display.textColor = R.color.theme_accent;
				display.text = resourceProvider.getString(R.string.home_product_pickup_today,
						dateHelper.getTimeFormatter(openDate).format(openDate),
						dateHelper.getTimeFormatter(closeDate).format(closeDate));
			} else {
				display.textColor = R.color.theme_primary_dark;
				display.text = resourceProvider.getString(R.string.home_product_pickup_date,
						dateHelper.getDateFormatter("format_date_medium_written").format(getDisplayDate()),
						dateHelper.getTimeFormatter(openDate).format(openDate),
						dateHelper.getTimeFormatter(closeDate).format(closeDate));
			}
			break;
		case CLOSED:
			if (claim != null) {
				display.setBadgeVisible(true);
				display.setSubtitle(resourceProvider.getString(R.string.home_label_confirmed));
				display.setAccentColor(R.color.theme_accent);

				// Only PAYMENT_APPROVED counts as completed; any other kind shows the closed text,
				// and textColor keeps its default.
				if (claim.getKind() == ReservationStatus.PAYMENT_APPROVED) {
					display.text = resourceProvider.getString(R.string.home_product_pickup_completed);
				} else {
					display.text = resourceProvider.getString(R.string.detail_status_pickup_closed_date);
				}
			} else {
				// Without a claim, a released event gets the secondary colour for both text and
				// background.
				if (released) {
					display.textColor = R.color.theme_secondary;
					display.backgroundColor = R.color.theme_secondary;
				}
				display.text = resourceProvider.getString(R.string.home_product_reserve_closed);
			}
			break;
		}
		return display;
	}

	/**
	 * Result holder for buildStatusDisplay; text, textColor and backgroundColor have no setters,
	 * so only the enclosing EventModel writes them.
	 */
	public static class StatusDisplay {

		private String text;
		private int textColor;
		private int backgroundColor;
		private String subtitle;
		private boolean badgeVisible;
		private int accentColor;

		/**
		 * All three colours start as the primary dark resource; text and subtitle start null and
		 * the badge hidden.
		 */
		public StatusDisplay() {
			textColor = R.color.theme_primary_dark;
			backgroundColor = R.color.theme_primary_dark;
			accentColor = R.color.theme_primary_dark;
		}

		public String getText() { return text; }

		public int getTextColor() { return textColor; }

		public int getBackgroundColor() { return backgroundColor; }

		public String getSubtitle() { return subtitle; }

		public void setSubtitle(final String subtitle) { this.subtitle = subtitle; }

		public int getAccentColor() { return accentColor; }

		public void setAccentColor(final int accentColor) { this.accentColor = accentColor; }

		public boolean isBadgeVisible() { return badgeVisible; }

		public void setBadgeVisible(final boolean badgeVisible) { this.badgeVisible = badgeVisible; }
	}

//	----------------------------------------------------------------
//	SIGNUP
//	----------------------------------------------------------------

	public void setSignupDate(final Date startDate) {
		this.signupDate = startDate;
	}

	public void setFallbackDate(final Date fallbackDate) {
		this.fallbackDate = fallbackDate;
	}

	/**
	 * selectedLocation must be set.
	 */
	public Date getSelectedDate() { return selectedLocation.getReserveDate(); }

//	----------------------------------------------------------------
//	RESERVATION
//	----------------------------------------------------------------

	public void setJoinedEvent(final JoinedEventDataModel joinedEvent) { this.joinedEvent = joinedEvent; }

	public JoinedEventDataModel getJoinedEvent() { return joinedEvent; }

	public boolean hasJoinedEvent() { return joinedEvent != null; }

	public boolean isActive() { return active; }

	/**
	 * Each is…Upcoming check is true only when its date lies strictly after the server calendar's
	 * current time.
	 */
	public boolean isSignupUpcoming() {
		return isFutureDate(signupDate);
	}

	public boolean isOpenUpcoming() {
		return isFutureDate(selectedLocation.getReserveDate());
	}

	public boolean isCountdownUpcoming() {
		return isFutureDate(selectedLocation.getCloseReservationDate());
	}

	public boolean isClosingUpcoming() {
		return isFutureDate(selectedLocation.getDeadlineDate());
	}

	/**
	 * The date must be non-null for setTime. before() is strict: with server time 10:00, a date of
	 * 10:00 gives false and 10:01 gives true.
	 */
	private boolean isFutureDate(final Date date) {
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return dateHelper.getServerCalendar().before(calendar);
	}

	public StoreModel findStore(final int id, final int storeId) {
		// Searches release locations first, then that location's stores by store number; null if
		// either step finds nothing.
		final SizeModel sizeData = findLocationById(id);
		return sizeData != null ? sizeData.findStore(storeId) : null;
	}

//	----------------------------------------------------------------
//	GEOFENCES
//	----------------------------------------------------------------

	public boolean isInZone() {
		// False when the tracker has no position yet or no location is selected; otherwise a
		// point-in-polygon test against the selected location's geofences.
		final GeofenceLocationModel currentLocation = geofenceManager.getModel();
		return currentLocation != null &&
			   selectedLocation != null &&
			   GeofenceUtils.isPointInPolygon(selectedLocation.getGeofences(), currentLocation);
	}

	public interface EventModelListener {
		void onZoneChanged(final EventModel event, final boolean inZone, final SizeModel selectedLocation);
	}

	/**
	 * Null while nobody listens; a non-null list marks this model as registered with the tracker.
	 */
	private List<EventModelListener> listeners;

	public void addListener(final EventModelListener listener) {
		// Registering only on the first listener keeps one tracker registration per model.
		if (listeners == null) {
			listeners = new ArrayList<>();
			geofenceManager.addListener(this);
		}
		listeners.add(listener);

		// The new listener gets the current zone state at once, and lastZoneState is left
		// unchanged.
		listener.onZoneChanged(this, isInZone(), getSelectedLocation());
	}

	public void removeListener(final EventModelListener listener) {
		if (listeners != null) {
			listeners.remove(listener);
			// Resetting to null lets the next addListener register with the tracker again.
			if (listeners.isEmpty()) {
				listeners = null;
				geofenceManager.removeListener(this);
			}
		}
	}

	/**
	 * Null until the first location update, so that update always notifies; removeListener does
	 * not reset it.
	 */
	private Boolean lastZoneState;

	@Override
	public void onLocationChanged() {
		final boolean isInZone = isInZone();

		Logger.logDebug("EventModel locationUpdated -> inZone: " + isInZone + ", lastReportedState: " + lastZoneState);

		// Only a change from the last reported state is forwarded; for example, updates giving in,
		// in, out notify on the first and third.
		if (lastZoneState == null || isInZone != lastZoneState) {
			lastZoneState = isInZone;

			// iterate backwards so a listener can remove itself while being notified
			for (int i = listeners.size() - 1; i >= 0; i--) {
				listeners.get(i).onZoneChanged(this, isInZone, selectedLocation);
			}
		}
	}
}
