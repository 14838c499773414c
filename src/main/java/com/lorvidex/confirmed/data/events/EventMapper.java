/*
 * Converts release-event responses into EventModel objects, then fills each one in place with the
 * user's joined event, a selected location, upcoming locations, localized product info, a default
 * size, an open date and a status. Plain mapping happens in convertEvent and applyMetrics. The
 * filling runs in processEvent as a chain of small Function classes that call back into this
 * mapper's package-level methods. The chain's order matters: the joined event is attached first
 * because location choice, default size, open date and status all read it, and the status is
 * resolved last. The same EventModel instance flows through every step, and the clock and socket
 * state are shared across all calls.
 */
package com.lorvidex.confirmed.data.events;

import android.text.TextUtils;

import com.lorvidex.confirmed.data.SocketDataManager;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.cache2.EventSelectedLocationTable;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.data.domain.EventSelectedLocation;
import com.lorvidex.confirmed.data.domain.Metric;
import com.lorvidex.confirmed.data.domain.ReleaseEvent;
import com.lorvidex.confirmed.data.domain.ReleaseEventsResponse;
import com.lorvidex.confirmed.data.domain.Response;
import com.lorvidex.confirmed.data.exceptions.UnsupportedType;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.ClaimModel;
import com.lorvidex.confirmed.data.models.ClaimStatus;
import com.lorvidex.confirmed.data.models.EventSession;
import com.lorvidex.confirmed.data.models.EventCollection;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.EventStatus;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;
import com.lorvidex.confirmed.data.models.ProductInfo;
import com.lorvidex.confirmed.data.models.ProfileDetails;
import com.lorvidex.confirmed.data.models.ReservationStatus;
import com.lorvidex.confirmed.data.models.ReserveErrorCode;
import com.lorvidex.confirmed.data.models.SalesChannel;
import com.lorvidex.confirmed.data.models.SizeModel;
import com.lorvidex.confirmed.data.models.SizeOption;
import com.lorvidex.confirmed.data.models.SocketLocationModel;
import com.lorvidex.confirmed.utils.Reporter;
import com.lorvidex.confirmed.utils.TimeZoneConverter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

public class EventMapper {

    /**
     * Stored joined events, looked up by release event id in fetchJoinedEvent.
     */
    private final JoinedEventsDao joinedEventRepository;
    /**
     * Stored location choices, read by selectLocation.
     */
    private final EventSelectedLocationTable locationRepository;
    /**
     * Live socket state, asked by location index in resolveStatus whether the user is reserved or
     * joined there.
     */
    private final SocketDataManager socketDataManager;
    /**
     * Package-visible so JoinedEventModelMapper can pass it to ClaimMapper;
     * filterUpcomingLocations also takes server time from it.
     */
    final AppModel clock;

    EventMapper(AppModel clock,
                JoinedEventsDao joinedEventRepository,
                EventSelectedLocationTable locationRepository,
                SocketDataManager socketDataManager) {

        this.clock = clock;
        this.joinedEventRepository = joinedEventRepository;
        this.locationRepository = locationRepository;
        this.socketDataManager = socketDataManager;
    }

    // =============================================================================================
    // Release events.
    // =============================================================================================

    public Single<CacheEntry<EventCollection>> mapReleaseEventsPage(CacheEntry<ReleaseEventsResponse> result, AccountModel preferences) {
        // The page conversion runs when the Single is subscribed, not when this method is called.
        // The collection it emits is then mapped by a ReservationFunction built from the same
        // cache entry.
        return Single.create(ReleaseEventsOnSubscribe.create(this, result, preferences))
                .map(ReservationFunction.create(result));
    }

    /**
     * Maps events to application models.
     */
    public Single<List<EventModel>> mapReleaseEvents(List<ReleaseEvent> resources, AccountModel preferences) {
        // concatMapSingle handles one event at a time and keeps the input order. An empty list
        // gives an empty result, and one failing event fails the whole list.
        return Observable.fromIterable(resources)
                .map(ReleaseEventFunction.create(this, preferences))
                .concatMapSingle(GeofenceFunction.create(this, preferences))
                .toList();
    }


    // =============================================================================================
    // Single event.
    // =============================================================================================

    /**
     * Maps release event to application model and processes it, which also resolves its status.
     */
    public Single<CacheEntry<EventModel>> mapReleaseEvent(CacheEntry<Response<ReleaseEvent>> resource, AccountModel preferences) throws UnsupportedType {
        // Works like the page mapping: the event is built on subscription, passed through
        // StockFunction, and the result is mapped by a SizeFunction built from the original cache
        // entry.
        return Single.create(ReleaseSingle.create(this, resource, preferences))
                .flatMap(StockFunction.create(this, preferences))
                .map(SizeFunction.create(resource));
    }


    // =============================================================================================
    // Mapping utilities.
    // =============================================================================================

    public Single<List<EventModel>> processEvents(List<EventModel> itemModel, AccountModel preferences) {
        // Events are processed one after another in input order. An error from any event ends the
        // stream with that error instead of a partial list.
        return Observable.fromIterable(itemModel)
                .concatMapSingle(OrderFunction.create(this, preferences))
                .toList();
    }

    Single<EventModel> processEvent(EventModel itemModel, AccountModel preferences) {
        // With no stored joined event the Maybe is empty, and defaultIfEmpty passes the original
        // event on with its joined event cleared. Later steps rely on this order: location
        // selection needs the joined event, product info needs the selected location, and status
        // needs everything before it. toSingle fails if a step leaves the chain empty.
        return fetchJoinedEvent(itemModel)
                .defaultIfEmpty(itemModel)
                .flatMap(LocationModelFunction.create(this))
                .map(UpcomingSizesFilter.create(this))
                .map(ProductInfoApplier.create(this))
                .map(DefaultSizeApplier.create(this, preferences))
                .map(SignupTimesApplier.create(this))
                .map(EventStatusResolver.create(this))
                .toSingle();
    }

    /**
     * The stored choice is looked up by the event's release event id.
     */
    final Maybe<EventModel> selectLocation(EventModel event) {
        // When nothing is stored, an empty EventSelectedLocation is substituted so that
        // LocationSelector always runs and falls back to the joined location or the nearest one.
        return locationRepository.observeById(event.getEventId())
                .defaultIfEmpty(new EventSelectedLocation())
                .map(LocationSelector.create(event));
    }

    /**
     * Keeps only release locations whose reserve date is strictly after server time; locations
     * without a reserve date are dropped. The result is sorted by name, then id, and stored with
     * setUpcomingLocations. The release locations list itself is left as it is.
     */
    final EventModel filterUpcomingLocations(EventModel item) {
        List<SizeModel> data = item.getReleaseLocations();

        Calendar serverTime = clock.getServerCalendar();
        // One Calendar is reused to hold each location's reserve date in turn.
        Calendar date = Calendar.getInstance();

        List<SizeModel> filtered = new ArrayList<>();
        Date compare;
        for (SizeModel product : data) {
            compare = product.getReserveDate();
            if (compare == null) {
                continue;
            }

            date.setTime(compare);
            // before is strict. With server time 10:00, a location reserved at 10:00 is dropped
            // and one reserved at 10:01 is kept.
            if (serverTime.before(date)) {
                filtered.add(product);
            }
        }

        if (filtered.size() > 1) {
            Collections.sort(filtered, SizeComparator.getInstance());
        }

        item.setUpcomingLocations(filtered);
        return item;
    }


    // =============================================================================================
    // Mappers.
    // =============================================================================================

    /**
     * Maps release events to event models, skipping events that cannot be mapped.
     */
    final List<EventModel> convertEvents(List<ReleaseEvent> events, AccountModel preferences) {
        List<EventModel> data = new ArrayList<>();

        EventModel model;
        for (ReleaseEvent event : events) {
            // convertEvent returns null for any event type other than retail, and those entries
            // are left out, so the result can be shorter than the input.
            model = convertEvent(event, preferences);
            if (model != null) {
                data.add(model);
            }
        }

        return data;
    }

    /**
     * Maps a retail release event to an event model. Other event types yield null.
     */
    EventModel convertEvent(ReleaseEvent event, AccountModel preferences) {
        EventModel model = null;

        String channel = event.getEventType();

        // The comparison is exact and case sensitive. A null type also yields null.
        if ("retail".equals(channel)) {
            model = new EventModel();

            // Joined-event and stored-location lookups key on the release event id.
            model.setEventId(event.getId());
            model.setProduct(ProductMapper.toProductModel(event.getProduct()));

            model.setReleased(event.isFinished());
            // The retail intro date is converted to UTC before it is stored as the fallback date.
            model.setFallbackDate(TimeZoneConverter.convertToUtc(event.getRetailIntroDate()));

            model.setSignupDate(event.getSignUpDeadlineDate());

            model.setInfoLink(event.getInfoLink());

            // These converted locations are what filterUpcomingLocations and LocationSelector
            // later read.
            model.setReleaseLocations(LocationMapper.convertLocations(event.getReleaseLocations()));

            if ("ecom".equals(channel)) {
                model.setChannel(SalesChannel.ECOM);
            } else if ("retail".equals(channel)) {
                model.setChannel(SalesChannel.RETAIL);
            } else {
                model.setChannel(SalesChannel.UNKNOWN);
            }

            // Runs after the product is set, because the preferred metric is looked up by the
            // product's country.
            applyMetrics(model, event, preferences);
        }

        return model;
    }

    /**
     * Applies metrics to event model.
     */
    private void applyMetrics(EventModel model, ReleaseEvent event, AccountModel preferences) {
        List<Metric> metrics = event.getMetrics();
        List<SizeOption> options = new ArrayList<>();

        int id;
        for (Metric metric : metrics) {
            try {
                // A metric whose id is not a whole number, such as "abc", is reported and skipped
                // instead of failing the event; the other metrics still become options.
                id = Integer.parseInt(metric.getId());

                options.add(new SizeOption(id, metric.getName(), metric.getSymbol()));
            } catch (NumberFormatException ex) {
                Reporter.reportException(ex);
            }
        }

        model.setSizeOptions(options);

        // The preferred metric is looked up by the product type. The first option with that id
        // becomes selected, and the method returns.
        int preferredMetricId = preferences.getPreferredMetricId(model.getProduct().getProductType());
        for (SizeOption option : options) {
            if (preferredMetricId == option.getId()) {
                model.setSelectedOption(option);
                return;
            }
        }

        // With no preferred match, the first option is selected. With no options at all, no
        // selection is set.
        if (!options.isEmpty()) {
            model.setSelectedOption(options.get(0));
        }
    }

    /**
     * Sets the open date of a joined event. With a claim that is not ECOM payment approved it is
     * midnight of the display date, otherwise twelve hours before the reserve date of the joined
     * size.
     */
    final EventModel applyClaimWindow(EventModel event) {
        // Cleared first so that an open date from an earlier pass does not survive when one of the
        // checks below returns early.
        event.setOpenDate(null);

        if (!event.hasJoinedEvent()) {
            return event;
        }

        JoinedEventDataModel target = event.getJoinedEvent();

        // The joined event's location id is matched against the release locations. With no matching
        // location the open date stays null.
        SizeModel selected = event.findLocationById(target.getLocationId());
        if (selected == null) {
            return event;
        }

        ClaimModel claim = target.getClaim();
        // For example, a reserve time of 20:00 gives an open date of 08:00 the same day.
        if (claim == null || claim.getKind() == ReservationStatus.ECOM_PAYMENT_APPROVED) {
            Date time = selected.getReserveDate();
            // Without a reserve date, the open date stays null.
            if (time == null) {
                return event;
            }

            Calendar date = Calendar.getInstance();
            date.setTime(time);

            date.add(Calendar.HOUR, -12);

            event.setOpenDate(date.getTime());

            return event;
        }

        Calendar date = Calendar.getInstance();
        // Midnight is taken in the default time zone of Calendar.getInstance.
        date.setTime(event.getDisplayDate());

        // Hour, minute, second and millisecond are zeroed, so 14:35:20 becomes 00:00:00.
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);

        Date time = date.getTime();
        event.setOpenDate(time);

        return event;
    }

    /**
     * Copies the name and price from the first product info whose country code matches the selected
     * size. Empty values never overwrite existing ones. Without a selected size the event is
     * returned unchanged.
     */
    final EventModel applyProductInfo(EventModel event) {
        ProfileDetails details = event.getProduct();

        SizeModel selected = event.getSelectedLocation();
        if (selected == null) {
            return event;
        }

        // Product infos are tried in list order. With a null country code the first entry is used;
        // with no match, the name and price stay as they were.
        for (ProductInfo info : details.getCountries()) {
            String countryCode = selected.getCountryCode();

            // A size without country code matches any product info.
            if (countryCode == null || countryCode.equals(info.getCountryCode())) {
                if (!TextUtils.isEmpty(info.getName())) {
                    details.setName(info.getName());
                }

                if (!TextUtils.isEmpty(info.getPrice())) {
                    details.setPrice(info.getPrice());
                }

                return event;
            }
        }

        return event;
    }

    private Maybe<EventModel> fetchJoinedEvent(EventModel event) {
        // Cleared before the lookup, so an event processed again without a stored joined record
        // loses the joined event it had. The mapper sets it again when a record is found.
        event.setJoinedEvent(null);

        // Emits nothing when no joined event is stored under this event id.
        return joinedEventRepository.observeById(event.getEventId())
                .map(JoinedEventModelMapper.create(this, event));
    }

    /**
     * Uses the same rule as DefaultSizeApplier: the joined size id wins over the account's
     * preferred size for the product type.
     */
    private EventModel applyDefaultSize(EventModel event, AccountModel preferences) {
        if (event.hasJoinedEvent()) {
            event.setDefaultSizeId(event.getJoinedEvent().getSizeId());
        } else {
            event.setDefaultSizeId(preferences.getPreferredSizeId(event.getProduct().getProductType()));
        }

        return event;
    }


    // =============================================================================================
    // Event status.
    // =============================================================================================

    /**
     * Resolves the event status from its signup state, joined event, socket state and claim.
     */
    final EventModel resolveStatus(EventModel event) {
        EventStatus status;

        Date date = event.getSignupDate();
        if (date == null) {
            // A missing signup date is thrown as an error for the whole pipeline instead of being
            // turned into a status.
            throw new IllegalStateException("Signup date should never be null.");
        }

        // The active flag is set only here. With a joined event and an open window upcoming, it
        // becomes true only for the RETAIL channel.
        if (event.hasJoinedEvent() && event.isOpenUpcoming()) {
            event.setActive(SalesChannel.RETAIL.equals(event.getChannel()));
        }

        // A released event is CLOSED whatever its joined state.
        if (event.isReleased()) {
            status = EventStatus.CLOSED;
            return event.setStatus(status);
        }

        if (event.hasJoinedEvent()) {
            // User has signed up.

            JoinedEventDataModel target = event.getJoinedEvent();

            EventSession timer = target.getSession();

            // The end time starts at the selected date; a socket location timestamp can replace it
            // further down.
            target.setEndTimeMillis(event.getSelectedDate().getTime());

            // This flag was set from the joined record's closed state in JoinedEventModelMapper,
            // so a closed joined event ends here as CLOSED.
            if (target.isActive()) {
                status = EventStatus.CLOSED;
                return event.setStatus(status);
            }

            SocketLocationModel location = target.getLocation();

            if (location != null) {
                int id = location.getIndex();

                // A reservation on the socket is checked before a join. While the countdown is
                // upcoming, a location that is both reserved and joined reads as a claim in
                // progress; after that, either one becomes CLOSED.
                if (socketDataManager.isReserved(id)) {
                    status = event.isCountdownUpcoming() ?
                            EventStatus.CLAIM_IN_PROGRESS :
                            EventStatus.CLOSED;

                    return event.setStatus(status);
                }

                if (socketDataManager.isJoined(id)) {
                    status = event.isCountdownUpcoming() ?
                            EventStatus.CONFIRM_IN_PROGRESS :
                            EventStatus.CLOSED;

                    return event.setStatus(status);
                }
            }

            ClaimModel claim = target.getClaim();
            if (claim != null) {
                // A payment approved claim or a missed one ends the event before the session is
                // looked at.
                if (claim.getKind() == ReservationStatus.PAYMENT_APPROVED ||
                        claim.getState() == ClaimModel.ClaimState.MISSED) {

                    status = EventStatus.CLOSED;
                    return event.setStatus(status);
                }
            }

            // A session with a defined status takes precedence over the claim and location
            // branches below. A status other than CLAIMED or CONFIRMED falls out of the switch to
            // the remaining-time check.
            if (timer != null && timer.getStatus() != ClaimStatus.UNDEFINED) {
                switch (timer.getStatus()) {
                    case CLAIMED: {
                        if (event.isCountdownUpcoming()) {
                            // If size id and timer duration are not different, this is a plain claim.
                            // Otherwise it is an alternative-size claim.
                            if (!ReservationMapper.isDifferent(target.getSizeId(), timer.getDuration())) {
                                status = timer.isActive() ? EventStatus.CLAIMED :
                                        EventStatus.CLOSED;

                                return event.setStatus(status);
                            }

                            if (timer.isActive()) {
                                status = EventStatus.CLAIMED_ALTERNATIVE_SIZE;
                                return event.setStatus(status);
                            }

                            // Alternative size claim timed out.

                            target.setPhase(ReserveErrorCode.ALTERNATIVE_SIZE_TIMEOUT);

                            status = EventStatus.CLOSED;
                            return event.setStatus(status);
                        }

                        // A claimed session whose countdown is no longer upcoming is CLOSED.
                        status = EventStatus.CLOSED;
                        return event.setStatus(status);
                    }
                    case CONFIRMED: {
                        status = EventStatus.CONFIRMED;
                        return event.setStatus(status);
                    }
                }
            } else if (claim != null) {
                // Confirmed.

                status = EventStatus.CONFIRMED;
                return event.setStatus(status);

            } else if (location != null) {
                // A positive socket timestamp replaces the end time set from the selected date;
                // zero or a negative value keeps it.
                long timestamp = location.getTimestampMillis();
                if (timestamp > 0) {
                    target.setEndTimeMillis(timestamp);
                }

                // Any other zone type falls through to the remaining-time check below.
                switch (location.getZoneType()) {
                    case OPEN:
                    case COUNT_DOWN:
                    case UPCOMING: {
                        status = event.isCountdownUpcoming() ?
                                EventStatus.CLAIM_COUNTDOWN :
                                EventStatus.CLOSED;

                        return event.setStatus(status);
                    }
                    case CLOSED: {
                        status = EventStatus.CLOSED;
                        return event.setStatus(status);
                    }
                }
            }

            // Within 15 seconds of the end, the joined event shows the countdown. 10,000 ms
            // remaining gives -5,000 and CLAIM_COUNTDOWN, while 20,000 ms gives 5,000 and falls
            // through to the signup checks.
            long diff = target.getRemainingMillis() - 15000L;
            if (diff <= 0) {
                status = EventStatus.CLAIM_COUNTDOWN;
                return event.setStatus(status);
            }
        }

        // Reached without a joined event, or with one that none of the checks above decided.
        if (!event.hasJoinedEvent() && event.isSignupUpcoming()) {
            // Has not signed up and signups are open.

            status = EventStatus.SIGNUP_OPEN;

        } else if (event.hasJoinedEvent() && event.isCountdownUpcoming()) {
            // User has signed up and countdown is upcoming.

            status = EventStatus.SIGNUP_JOINED;

        } else {
            // Any remaining case is SIGNUP_CLOSED, including a joined event whose countdown is no
            // longer upcoming.
            status = EventStatus.SIGNUP_CLOSED;
        }

        return event.setStatus(status);
    }

}
