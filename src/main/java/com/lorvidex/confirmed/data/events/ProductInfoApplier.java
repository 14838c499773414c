/*
 * Pipeline step that passes each event to EventMapper.applyProductInfo. It runs after the location
 * step because the country code it matches comes from the selected location.
 */
package com.lorvidex.confirmed.data.events;

import com.lorvidex.confirmed.data.models.EventModel;

import io.reactivex.functions.Function;

final class ProductInfoApplier implements Function {

    private final EventMapper mapper;

    private ProductInfoApplier(EventMapper mapper) {
        this.mapper = mapper;
    }

    public static Function create(EventMapper mapper) {
        return new ProductInfoApplier(mapper);
    }

    @Override
    public Object apply(Object o) {
        return mapper.applyProductInfo((EventModel) o);
    }

}
