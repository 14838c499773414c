/*
 * Describes one location of an event: its id, name, geofences, reservation dates, per-size stock
 * and stores. Collection getters replace a null field with an immutable empty list, and
 * getLocation replaces a null point with one at 0,0, so callers can iterate and read without null
 * checks. findSizeStock and findStore scan their lists in order and return the first match or
 * null.
 */
package com.lorvidex.confirmed.data.models;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SizeModel {

//	----------------------------------------------------------------
//	PROPERTIES
//	----------------------------------------------------------------

	private int id;
	private boolean reserved;
	private String name;
	private String countryCode;

	private List<GeofenceLocationModel> geofences;
	/**
	 * A single point, separate from the geofences polygon that EventModel uses for its zone test.
	 */
	private GeofenceLocationModel location;
	/**
	 * reserveDate, closeReservationDate and deadlineDate are compared against server time in
	 * EventModel, and those checks need them non-null.
	 */
	private Date reserveDate;
	/**
	 * Checked by EventModel.isCountdownUpcoming and, together with reserveDate, picks the reserve
	 * text shown on the open day.
	 */
	private Date closeReservationDate;
	private List<ProductStock> sizeStocks;

	/**
	 * Chooses between the confirmed and unconfirmed reserve texts in
	 * EventModel.buildStatusDisplay.
	 */
	private boolean confirmed;
	private Date retailIntroDate;
	/**
	 * Checked by EventModel.isClosingUpcoming.
	 */
	private Date deadlineDate;

	private List<StoreModel> stores;

//	----------------------------------------------------------------
//	SETTERS
//	----------------------------------------------------------------

	public void setId(final int id) { this.id = id; }

	public void setLocation(final GeofenceLocationModel location) { this.location = location; }

	public void setGeofences(final List<GeofenceLocationModel> geofences) { this.geofences = geofences; }

	public void setReserved(final boolean reserved) { this.reserved = reserved; }

	public void setName(final String name) { this.name = name; }

	public void setCountryCode(final String countryCode) { this.countryCode = countryCode; }

	public void setReserveDate(final Date reserveDate) { this.reserveDate = reserveDate; }

	public void setCloseReservationDate(final Date closeReservationDate) { this.closeReservationDate = closeReservationDate; }

	public void setSizeStocks(final List<ProductStock> sizeStocks) { this.sizeStocks = sizeStocks; }

	public void setRetailIntroDate(final Date retailIntroDate) {
		this.retailIntroDate = retailIntroDate;
	}

	public void setDeadlineDate(final Date deadlineDate) {
		this.deadlineDate = deadlineDate;
	}

	public void setStores(final List<StoreModel> stores) { this.stores = stores; }

//	----------------------------------------------------------------
//	GETTERS
//	----------------------------------------------------------------

	public int getId() { return id; }

	public boolean isReserved() { return reserved; }

	public String getName() { return name; }

	public String getCountryCode() { return countryCode; }

	@NonNull
	public List<GeofenceLocationModel> getGeofences() {
		if (geofences == null) {
			// An empty list is passed as-is to the point-in-polygon test in EventModel.isInZone.
			geofences = Collections.emptyList();
		}
		return geofences;
	}

	@NonNull
	public GeofenceLocationModel getLocation() {
		if (location == null) {
			// An unset location becomes coordinates 0,0 and is kept, so later reads return the
			// same object.
			location = new GeofenceLocationModel(0d, 0d);
		}
		return location;
	}

	public Date getReserveDate() { return reserveDate; }

	public Date getCloseReservationDate() { return closeReservationDate; }

	public @NonNull List<ProductStock> getSizeStocks() {
		if (sizeStocks == null) {
			// Immutable, so a caller cannot add stock entries to the list obtained while the field
			// was null.
			sizeStocks = Collections.emptyList();
		}
		return sizeStocks;
	}

	/**
	 * The id is a size id matched against ProductStock.getSizeId; with duplicates the first entry
	 * wins.
	 */
	public ProductStock findSizeStock(final int id) {
		for (final ProductStock size : getSizeStocks()) {
			if (size.getSizeId() == id) {
				return size;
			}
		}
		return null;
	}

	public boolean isConfirmed() { return confirmed; }

	public Date getRetailIntroDate() {
		return retailIntroDate;
	}

	public Date getDeadlineDate() {
		return deadlineDate;
	}

	public @NonNull List<StoreModel> getStores() {
		if (stores == null) {
			stores = Collections.emptyList();
		}
		return stores;
	}

	/**
	 * Matches the store number, and with duplicates the first store wins.
	 */
	public StoreModel findStore(final int id) {
		for (final StoreModel store : getStores()) {
			if (store.getStoreNumber() == id) {
				return store;
			}
		}
		return null;
	}

	public void setConfirmed(final boolean confirmed) {
		this.confirmed = confirmed;
	}
}
