/*
 * Tracks a joined reservation: the chosen size and location ids, the current phase and session, an
 * optional captcha, claim and socket location, and an end time. The end time is measured against
 * the server calendar from the application's model store to drive a one-second countdown. Size
 * labels are built by looking up a location and its size stock in an EventModel. Only part of the
 * state goes into a parcel, which is written and read back in one fixed order.
 */
package com.lorvidex.confirmed.data.models;

import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.Callback;

public class JoinedEventDataModel implements Parcelable {
    private EventSession session;
    private ReserveErrorCode phase;
    private int sizeId;
    private int locationId;
    private boolean active;
    private CaptchaModel captcha;
    private ClaimModel claim;
    private SocketLocationModel location;
    /**
     * Absolute end time in epoch milliseconds, compared against server time rather than device
     * time.
     */
    private long endTimeMillis;

    //region ================== Setters ==================

    public void setSizeId(final int sizeId) { this.sizeId = sizeId; }
    public void setLocationId(final int locationId) { this.locationId = locationId; }
    public void setClaim(final ClaimModel claim) { this.claim = claim; }
    public void setCaptcha(final CaptchaModel captcha) { this.captcha = captcha; }
    public void setPhase(final ReserveErrorCode phase) { this.phase = phase; }
    public void setActive(final boolean active) { this.active = active; }
    public void setLocation(final SocketLocationModel location) { this.location = location; }
    public void setSession(final EventSession session) { this.session = session; }
    public void setEndTimeMillis(final long endTimeMillis) { this.endTimeMillis = endTimeMillis; }

    //endregion

    //region ================== Getters ==================

    public int getSizeId() { return sizeId; }
    public int getLocationId() { return locationId; }
    public ClaimModel getClaim() { return claim; }
    public CaptchaModel getCaptcha() { return captcha; }
    public SocketLocationModel getLocation() { return location; }
    public EventSession getSession() { return session; }
    public long getEndTimeMillis() { return endTimeMillis; }

    public ReserveErrorCode getPhase() { return phase; }
    public boolean isActive() { return active; }

    /**
     * The tick listener first gets the full remaining time synchronously, then about once a second
     * from the timer, and the finish listener gets null. The timer is already started when it is
     * returned, so the caller keeps it in order to cancel it. Either listener may be null.
     */
    public CountDownTimer startCountdown(final Callback<Long> onTickListener, final Callback<Void> onFinishListener) {
        final long totalMillis = getRemainingMillis();

        if (onTickListener != null) {
            onTickListener.onResult(totalMillis);
        }

        // With a zero remainder the timer reports finish right after start instead of ticking.
        final CountDownTimer countDownTimer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(final long remainingMillis) {
                if (onTickListener != null) {
                    onTickListener.onResult(remainingMillis);
                }
            }

            @Override
            public void onFinish() {
                if (onFinishListener != null) {
                    onFinishListener.onResult(null);
                }
            }
        };
        countDownTimer.start();
        return countDownTimer;
    }

    public long getRemainingMillis() {
        final long now = AdidasApplication.getInstance().getAppComponent().modelStore().getServerCalendar().getTimeInMillis();
        // One extra second is added before clamping: an end of 10,000 and a now of 4,000 give
        // 7,000, while a now of 12,000 gives -1,000, which is clamped to 0.
        final long remainingMillis = getEndTimeMillis() - (now) + 1000;
        return remainingMillis < 0 ? 0 : remainingMillis;
    }

    /**
     * The translated suffix is appended only when a size label exists and the suffix is not empty;
     * without a size label this returns null.
     */
    public String formatLabelWithSuffix(final EventModel event, final LocalStrings localStrings) {
        String label = formatSizeLabel(event);
        if (label != null) {
            // Requires a selected option on the event; an empty or null translation leaves the
            // bare size label.
            final String translatedSuffix = event.getSelectedOption().translateLabel(localStrings);
            if (!TextUtils.isEmpty(translatedSuffix)) {
                label += " " + translatedSuffix;
            }
        }
        return label;
    }

    /**
     * Pairs the event's currently selected location with this model's size id, unlike the
     * alternative label, which uses the stored location id.
     */
    public String formatSizeLabel(final EventModel event) {
        return findLabel(event, event.getSelectedLocation().getId(), getSizeId());
    }

    public String formatAlternativeSizeLabel(final EventModel event) {
        // Uses the location id and the session's size id, so the
        // session must be set or this throws.
        return findLabel(event, getLocationId(), getSession().getDuration());
    }

    /**
     * Returns null when either the location or the size is missing, so callers must handle a null
     * label.
     */
    private String findLabel(final EventModel event, final int locationId, final int sizeId) {
        String label = null;
        // Both lookups may fail. The label stays null unless the location and then its size stock
        // are found, and the fraction is formatted with the event's selected option.
        final SizeModel releaseLocation = event.findLocationById(locationId);
        if (releaseLocation != null) {
            final ProductStock item = releaseLocation.findSizeStock(sizeId);
            if (item != null) {
                label = item.formatFraction(event.getSelectedOption());
            }
        }
        return label;
    }

    //endregion

    //region ================== Parcelable ==================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Session, phase and the active flag are not written, so an instance rebuilt from a parcel
        // has a null session and phase and active set to false.
        dest.writeInt(this.sizeId);
        dest.writeInt(this.locationId);
        dest.writeParcelable(this.captcha, flags);
        dest.writeParcelable(this.claim, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeLong(this.endTimeMillis);
    }

    public JoinedEventDataModel() {
    }

    protected JoinedEventDataModel(final Parcel in) {
        this.sizeId = in.readInt();
        this.locationId = in.readInt();
        this.captcha = in.readParcelable(CaptchaModel.class.getClassLoader());
        this.claim = in.readParcelable(ClaimModel.class.getClassLoader());
        this.location = in.readParcelable(SocketLocationModel.class.getClassLoader());
        this.endTimeMillis = in.readLong();
    }

    public static final Creator<JoinedEventDataModel> CREATOR = new Creator<JoinedEventDataModel>() {
        @Override
        public JoinedEventDataModel createFromParcel(final Parcel source) { return new JoinedEventDataModel(source); }

        @Override
        public JoinedEventDataModel[] newArray(final int size) { return new JoinedEventDataModel[size]; }
    };

    //endregion
}
