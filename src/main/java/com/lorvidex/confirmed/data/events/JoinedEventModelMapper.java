/*
 * Builds a JoinedEventDataModel from a stored JoinedEvent record, attaches it to the event
 * captured at creation, and returns that same event. The claim comes from the server claim when
 * there is one; otherwise it comes from a socket reservation whose status is CONFIRMED. When a
 * claim exists, its slot replaces the size id. Socket location, reservation session, error code
 * and the closed flag are copied as well. fetchJoinedEvent uses it after clearing the event's
 * joined event.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.domain.Captcha;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.models.CaptchaModel;
import com.lorvidex.confirmed.data.models.ClaimModel;
import com.lorvidex.confirmed.data.models.ClaimStatus;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;
import com.lorvidex.confirmed.data.models.ReserveErrorCode;
import com.lorvidex.confirmed.data.models.SaleState;
import com.lorvidex.confirmed.data.models.SocketLocationModel;
import com.lorvidex.confirmed.data.domain.socket.SocketLocation;
import com.lorvidex.confirmed.data.domain.socket.SocketReservation;

import io.reactivex.functions.Function;

final class JoinedEventModelMapper implements Function {

    private final EventMapper mapper;

    private final EventModel event;

    private JoinedEventModelMapper(EventMapper mapper, EventModel event) {
        this.mapper = mapper;
        this.event = event;
    }

    public static Function create(EventMapper mapper, EventModel event) {
        return new JoinedEventModelMapper(mapper, event);
    }

    @Override
    public Object apply(Object o) throws Exception {
        JoinedEvent model = (JoinedEvent) o;

        JoinedEventDataModel target = new JoinedEventDataModel();

        // The size id starts as the joined size id. A claim replaces it with the claim slot further down.
        target.setSizeId(model.getSizeId());
        target.setLocationId(model.getLocationId());

        Captcha captcha = model.getCaptcha();
        if (captcha != null) {
            CaptchaModel data = new CaptchaModel();
            data.setToken(captcha.getId());
            data.setImages(captcha.getUuids());

            target.setCaptcha(data);
        }

        if (model.getClaim() != null) {
            // ClaimMapper receives the mapper's clock and the event, along with the socket
            // reservation and location id.
            ClaimModel claim = ClaimMapper.toClaimModel(mapper.clock,
                    model.getClaim(),
                    model.getSocketReservation(),
                    event,
                    model.getLocationId());

            target.setClaim(claim);
        } else {
            SocketReservation reserve = model.getSocketReservation();

            if (reserve != null) {

                // Without a server claim, only a confirmed socket reservation produces a claim.
                if (ClaimStatus.fromLabel(reserve.getStatus()) == ClaimStatus.CONFIRMED) {
                    ClaimModel claim = ClaimMapper.fromReservation(mapper.clock,
                            model.getSocketReservation(),
                            event,
                            model.getLocationId());

                    target.setClaim(claim);
                }
            }
        }

        // Runs after both branches, so a claim from either source overrides the joined size id.
        if (target.getClaim() != null) {
            target.setSizeId(target.getClaim().getSlot());
        }

        SocketLocation location = model.getSocketLocation();
        if (location != null) {
            SocketLocationModel details = new SocketLocationModel();

            details.setIndex(location.getId());
            // The scheduled time wins when it is positive, and seconds become milliseconds. For
            // example, a scheduled time of 0 and a time of 1200 give 1,200,000 ms.
            details.setTimestampMillis((location.getScheduledTime() > 0L ?
                    location.getScheduledTime() : location.getTime()) * 1000L);
            details.setZoneType(SaleState.fromValue(location.getStatus()));
            details.setLabel(location.getKey());

            target.setLocation(details);
        }

        SocketReservation reservation = model.getSocketReservation();
        if (reservation != null) {
            // The session is set whenever a reservation exists, even when no claim was made from
            // it.
            target.setSession(ReservationMapper.toReservationModel(reservation));
        }

        int code = model.getSocketErrorReason();
        // A code of 0 means no socket error, and the phase is left untouched.
        if (code != 0) {
            target.setPhase(ReserveErrorCode.fromCode(code));
        }

        // The closed state goes into the active flag; resolveStatus turns an active joined event
        // into CLOSED.
        target.setActive(model.isClosed());

        // The event is changed in place, and the same instance is emitted.
        event.setJoinedEvent(target);

        return event;
    }

}
