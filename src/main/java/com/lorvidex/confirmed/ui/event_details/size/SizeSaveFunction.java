/*
 * Supplies one shared, stateless ManagedRequest.Loader that forwards a save request to
 * SizeSelectorPresenter.saveMetric. The input passed to load must be a SaveMetricInput, or the
 * cast throws ClassCastException.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

import io.reactivex.Observable;

final class SizeSaveFunction implements ManagedRequest.Loader {

    private static final SizeSaveFunction INSTANCE = new SizeSaveFunction();

    private SizeSaveFunction() {
    }

    public static ManagedRequest.Loader getInstance() {
        return INSTANCE;
    }

    @Override
    public io.reactivex.Observable load(DataManager manager, Object input) {
        return SizeSelectorPresenter.saveMetric(manager, (SizeSelectorPresenter.SaveMetricInput) input);
    }
}
