package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

/**
 * Sets the event default size id. A joined event supplies its joined size id. Otherwise the
 * account's preferred size for the product type is used. It needs the joined event attached
 * first.
 */
final class DefaultSizeApplier implements Function {

    private final EventMapper mapper;

    private final AccountModel preferences;

    private DefaultSizeApplier(EventMapper mapper, AccountModel preferences) {
        this.mapper = mapper;
        this.preferences = preferences;
    }

    public static Function create(EventMapper mapper, AccountModel preferences) {
        return new DefaultSizeApplier(mapper, preferences);
    }

    @Override
    public Object apply(Object o) throws Exception {
        EventModel event = (EventModel) o;
        if (event.hasJoinedEvent()) {
            // Prioritize selected size over preferred one.

            event.setDefaultSizeId(event.getJoinedEvent().getSizeId());
        } else {
            event.setDefaultSizeId(preferences.getPreferredSizeId(event.getProduct().getProductType()));
        }

        return event;
    }

}
