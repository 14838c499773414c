/*
 * Models one claim against a store: slot and code, a ReservationStatus kind, the StoreModel, seven
 * optional dates, a ClaimState, a quota and a note. Server and local start and end dates are
 * stored side by side, and the effective getters prefer the local ones. The whole object is
 * flattened into a Parcel field by field, with the store nested as its own parcelable. The
 * protected constructor must read in exactly the order writeToParcel writes, or every later field
 * shifts.
 */
package com.lorvidex.confirmed.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ClaimModel implements Parcelable {
    private int slot;
    private String code;
    private ReservationStatus kind;
    private StoreModel store;
    /**
     * Each date may be null; in a parcel a null date travels as -1 and comes back as null.
     */
    private Date startDate, endDate, localStartDate, localEndDate, openDate, closeDate, expiryDate;
    private ClaimState state;
    private int quota;
    private String note;

    //region ================== Setters ==================

    public void setSlot(final int slot) { this.slot = slot; }
    public void setCode(final String code) { this.code = code; }
    public void setKind(final ReservationStatus kind) { this.kind = kind; }
    public void setStore(final StoreModel store) { this.store = store; }
    public void setStartDate(final Date startDate) { this.startDate = startDate; }
    public void setEndDate(final Date endDate) { this.endDate = endDate; }
    /**
     * Takes seconds, not milliseconds: 90 becomes a Date at 90,000 ms. Zero or negative input is
     * ignored and leaves any earlier expiry in place, so this setter cannot clear the field.
     */
    public void setExpiryDate(final long expiryDate) { if (expiryDate > 0) this.expiryDate = new Date(expiryDate * 1000); }
    public void setState(final ClaimState state) { this.state = state; }
    public void setQuota(final int quota) { this.quota = quota; }
    public void setNote(final String note) { this.note = note; }
    public void setOpenDate(final Date openDate) { this.openDate = openDate; }
    public void setCloseDate(final Date closeDate) { this.closeDate = closeDate; }
    public void setLocalStartDate(final Date localStartDate) { this.localStartDate = localStartDate; }
    public void setLocalEndDate(final Date localEndDate) { this.localEndDate = localEndDate; }

    //endregion

    //region ================== Getters ==================

    public int getSlot() { return slot; }
    public String getCode() { return code; }
    public ReservationStatus getKind() { return kind; }
    public StoreModel getStore() { return store; }
    public Date getStartDate() { return startDate; }
    public Date getEndDate() { return endDate; }
    /**
     * A local date, when set, overrides the server date, and with both null the result is null.
     * The end-date getter below follows the same rule.
     */
    public Date getEffectiveStartDate() { return localStartDate != null ? localStartDate : startDate; }
    public Date getEffectiveEndDate() { return localEndDate != null ? localEndDate : endDate; }
    public Date getExpiryDate() { return expiryDate; }
    public ClaimState getState() { return state; }
    public int getQuota() { return quota; }
    public String getNote() { return note; }
    public Date getOpenDate() { return openDate; }
    public Date getCloseDate() { return closeDate; }

    /**
     * Only SYNCING and READY count; NOT_READY, MISSED and a null state all give false.
     */
    public boolean isActive() { return state == ClaimState.SYNCING || state == ClaimState.READY; }

    //endregion

    //region ================== Parcelable ==================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(slot);
        dest.writeString(code);
        // Enums travel as ordinals with -1 for null, so reordering the ReservationStatus or ClaimState
        // values changes how parcels written with this layout decode.
        dest.writeInt(kind == null ? -1 : kind.ordinal());
        dest.writeParcelable(store, flags);
        // Dates are written as epoch milliseconds in a fixed order: start, end, local start, local
        // end, open, close, expiry.
        dest.writeLong(startDate != null ? startDate.getTime() : -1);
        dest.writeLong(endDate != null ? endDate.getTime() : -1);
        dest.writeLong(localStartDate != null ? localStartDate.getTime() : -1);
        dest.writeLong(localEndDate != null ? localEndDate.getTime() : -1);
        dest.writeLong(openDate != null ? openDate.getTime() : -1);
        dest.writeLong(closeDate != null ? closeDate.getTime() : -1);
        dest.writeLong(expiryDate != null ? expiryDate.getTime() : -1);
        dest.writeInt(state != null ? state.ordinal() : -1);
        // Quota and slot are plain ints written as they are, so zero is a real value, not a null
        // marker.
        dest.writeInt(quota);
        dest.writeString(note);
    }

    public ClaimModel() {
    }

    protected ClaimModel(final Parcel in) {
        this.slot = in.readInt();
        this.code = in.readString();
        final int tmpKind = in.readInt();
        // An ordinal outside the current values array throws ArrayIndexOutOfBoundsException, so a
        // parcel must be read with the same enum definitions it was written with.
        this.kind = tmpKind == -1 ? null : ReservationStatus.values()[tmpKind];
        // The nested store is read with StoreModel's class loader so that its CREATOR can be
        // found.
        this.store = in.readParcelable(StoreModel.class.getClassLoader());
        final long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        final long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        final long tmpLocalStartDate = in.readLong();
        this.localStartDate = tmpLocalStartDate == -1 ? null : new Date(tmpLocalStartDate);
        final long tmpLocalEndDate = in.readLong();
        this.localEndDate = tmpLocalEndDate == -1 ? null : new Date(tmpLocalEndDate);
        final long tmpOpenDate = in.readLong();
        this.openDate = tmpOpenDate == -1 ? null : new Date(tmpOpenDate);
        final long tmpCloseDate = in.readLong();
        this.closeDate = tmpCloseDate == -1 ? null : new Date(tmpCloseDate);
        final long tmpExpiryDate = in.readLong();
        this.expiryDate = tmpExpiryDate == -1 ? null : new Date(tmpExpiryDate);
        final int tmpState = in.readInt();
        this.state = tmpState == -1 ? null : ClaimState.values()[tmpState];
        this.quota = in.readInt();
        this.note = in.readString();
    }

    public static final Creator<ClaimModel> CREATOR = new Creator<ClaimModel>() {
        @Override
        public ClaimModel createFromParcel(final Parcel source) { return new ClaimModel(source); }

        @Override
        public ClaimModel[] newArray(final int size) { return new ClaimModel[size]; }
    };

    //endregion

    public enum ClaimState {
        /**
         * Order matters: these values are parceled by ordinal, and isActive treats the middle two
         * as active.
         */
        NOT_READY, SYNCING, READY, MISSED
    }
}
