/*
 * Chooses the event's selected location among its release locations and marks only that one as
 * reserved. A single location is always chosen. Otherwise the order of preference is the joined
 * event's location, then the stored choice when its event id matches, then the nearest location
 * from LocationMapper. As a last resort the first location is taken without being marked.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.domain.EventSelectedLocation;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.SizeModel;

import java.util.List;

import io.reactivex.functions.Function;

final class LocationSelector implements Function {

    private final EventModel event;

    private LocationSelector(EventModel event) {
        this.event = event;
    }

    public static Function create(EventModel event) {
        return new LocationSelector(event);
    }

    @Override
    public Object apply(Object o) throws Exception {
        EventSelectedLocation model = (EventSelectedLocation) o;

        List<SizeModel> sizes = event.getReleaseLocations();

        // With exactly one location there are no other flags to clear.
        if (sizes.size() == 1) {
            SizeModel size = sizes.get(0);

            size.setReserved(true);
            event.setSelectedLocation(size);
        } else {
            // Flags are cleared first so that only the location chosen below ends up marked.
            for (SizeModel product : sizes) {
                product.setReserved(false);
            }

            // Prioritize location of the joined event.

            if (event.hasJoinedEvent()) {
                int id = event.getJoinedEvent().getLocationId();

                for (SizeModel product : sizes) {
                    if (product.getId() == id) {
                        product.setReserved(true);
                        event.setSelectedLocation(product);

                        return event;
                    }
                }
            }

            // A stored choice is used only when it belongs to this event.
            if (model.getEventId() == event.getEventId()) {

                int id = model.getLocationId();

                for (SizeModel product : sizes) {
                    if (product.getId() == id) {
                        product.setReserved(true);
                        event.setSelectedLocation(product);

                        return event;
                    }
                }
            }

            SizeModel selected = LocationMapper.selectNearestLocation(sizes);
            if (selected != null) {
                selected.setReserved(true);
                event.setSelectedLocation(selected);
            } else {
                // This fallback location is not marked reserved; an empty list leaves the
                // selection null.
                selected = sizes.isEmpty() ? null : sizes.get(0);
                event.setSelectedLocation(selected);
            }

        }

        return event;
    }

}
