package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.cache.CacheEntry;

import io.reactivex.functions.Function;

/**
 * Holds the save input and data manager until a CacheEntry is emitted, then hands all three to
 * applyMetric. The emitted value must be a CacheEntry.
 */
final class SaveMetricMapper implements Function {

    private final SizeSelectorPresenter.SaveMetricInput input;
    private final DataManager dataManager;

    private SaveMetricMapper(SizeSelectorPresenter.SaveMetricInput input, DataManager dataManager) {
        this.input = input;
        this.dataManager = dataManager;
    }

    public static Function create(SizeSelectorPresenter.SaveMetricInput input, DataManager dataManager) {
        return new SaveMetricMapper(input, dataManager);
    }

    @Override
    public Object apply(Object cached) throws Exception {
        return SizeSelectorPresenter.applyMetric(this.input, this.dataManager, (CacheEntry) cached);
    }
}
