/*
 * Client-identify step that merges one joined event from the identify response into the stored
 * copy of the same event, then saves the result.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.Captcha;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.socket.SocketLocation;

final class UpdateEventWithLocationFunction implements io.reactivex.functions.Function<JoinedEvent, io.reactivex.ObservableSource<JoinedEvent>> {
    private final ClientIdentifyHandler handler;
    private final JoinedEvent event;

    private UpdateEventWithLocationFunction(final ClientIdentifyHandler handler, final JoinedEvent event) {
        this.handler = handler;
        this.event = event;
    }

    public static io.reactivex.functions.Function<JoinedEvent, io.reactivex.ObservableSource<JoinedEvent>> create(final ClientIdentifyHandler handler, final JoinedEvent event) {
        return new UpdateEventWithLocationFunction(handler, event);
    }

    @Override
    public io.reactivex.ObservableSource<JoinedEvent> apply(final JoinedEvent loadedEvent) throws Exception {
        // Location id and size id are copied unconditionally, so null values from the response
        // overwrite the stored ones.
        loadedEvent.setLocationId(event.getLocationId());
        loadedEvent.setSizeId(event.getSizeId());
        final Captcha captcha = event.getCaptcha();
        // A captcha is merged only when present. If its password is not null, the password is also
        // saved in the captcha store under the captcha id.
        if (captcha != null) {
            loadedEvent.setCaptcha(captcha);
            final String captchaScript = captcha.getPassword();
            if (captchaScript != null) {
                handler.captchaStore.savePassword(captcha.getId(), captchaScript);
            }
        }
        SocketLocation socketLocation = loadedEvent.getSocketLocation();
        // A stored event with no socket location gets a new empty one, so the location id can be
        // set on it.
        if (socketLocation == null) {
            socketLocation = new SocketLocation();
            loadedEvent.setSocketLocation(socketLocation);
        }
        socketLocation.setId(event.getLocationId());
        // Emits the merged event after the save completes. A failed save goes to the error
        // callback instead.
        return handler.eventRepository.addOrUpdate(loadedEvent).toSingleDefault(loadedEvent).toObservable();
    }
}
