/*
 * Loader behind the alternative-size presenter's cancel request. load casts its input to
 * EventLocationKey and asks the captured SocketDataManager to cancel that event and location. It
 * converts the result with toObservable so the DataLoader can run it.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.SocketDataManager;
import com.lorvidex.confirmed.ui.event_details.EventLocationKey;

final class SocketLoadFunction implements ManagedRequest.Loader {

	private final SocketDataManager socketManager;

	private SocketLoadFunction(SocketDataManager socketManager) {
		this.socketManager = socketManager;
	}

	public static ManagedRequest.Loader create(SocketDataManager socketManager) {
		return new SocketLoadFunction(socketManager);
	}

	@Override
	public io.reactivex.Observable load(DataManager dataManager, Object input) {
		return this.socketManager.cancelLocation(((EventLocationKey)input).getEventId(), ((EventLocationKey)input).getLocationId()).toObservable();
	}

}
