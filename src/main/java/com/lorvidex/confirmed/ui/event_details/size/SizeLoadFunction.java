/*
 * Loader for the alternative-size request. load casts its input to EventLocationKey and returns
 * the captured DataManager's event-details observable for that event id and location id, with the
 * third argument fixed to true. A non-key input fails the cast.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.ui.event_details.EventLocationKey;

final class SizeLoadFunction implements ManagedRequest.Loader {

	private final DataManager dataManager;

	private SizeLoadFunction(DataManager dataManager) {
		this.dataManager = dataManager;
	}

	public static ManagedRequest.Loader create(DataManager dataManager) {
		return new SizeLoadFunction(dataManager);
	}

	@Override
	public io.reactivex.Observable load(DataManager dataManager, Object input) {
		return this.dataManager.observeEventDetails(((EventLocationKey)input).getEventId(), ((EventLocationKey)input).getLocationId(), true);
	}

}
