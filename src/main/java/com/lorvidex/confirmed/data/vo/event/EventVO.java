package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorvidex.confirmed.AdidasApplication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A release event of the older screens: the product, its metrics and release locations from the
 * server, plus the user's sign-up (joined record and claim) and the location the pages show.
 * The list loads without details; the details call fills the rest (mergeFrom).
 */
public class EventVO implements Parcelable {

    @SerializedName("id") public int id;
    @SerializedName("name") public String name;
    @SerializedName("type") public String type;
    @SerializedName("finished") public boolean finished;
    @SerializedName("sign_up_deadline_date") public Date signUpDeadlineDate;
    @SerializedName("reservation_date") public Date reservationDate;
    @SerializedName("retail_intro_date") public Date retailIntroDate;
    @SerializedName("info_link") public String infoLink;
    @SerializedName("product_model") public ProductModelVO product;
    @SerializedName("metrics") public ArrayList<MetricVO> metrics = new ArrayList<>();
    @SerializedName("release_locations") public ArrayList<LocationVO> locations = new ArrayList<>();

    private transient boolean _hasDetails;
    private transient JoinedEventVO _joinedEvent;
    private transient int _selectedLocationId = -1;

    public EventVO() {
    }

    // -- details ------------------------------------------------------------------------------

    public boolean hasDetails() {
        return _hasDetails;
    }

    public void setHasDetails(boolean hasDetails) {
        _hasDetails = hasDetails;
    }

    /** Takes the server fields of the details; the sign-up and the selected location stay. */
    public void mergeFrom(EventVO details) {
        name = details.name;
        type = details.type;
        finished = details.finished;
        signUpDeadlineDate = details.signUpDeadlineDate;
        reservationDate = details.reservationDate;
        retailIntroDate = details.retailIntroDate;
        infoLink = details.infoLink;
        product = details.product;
        metrics = details.metrics;
        locations = details.locations;
        updateLocation();
    }

    // -- locations ----------------------------------------------------------------------------

    public LocationVO getLocationById(int locationId) {
        if (locations != null) {
            for (LocationVO location : locations) {
                if (location.id == locationId) {
                    return location;
                }
            }
        }
        return null;
    }

    /** Selects the location with this id; false (and nothing changes) when the event has none. */
    public boolean selectLocationById(int locationId) {
        if (getLocationById(locationId) == null) {
            return false;
        }
        _selectedLocationId = locationId;
        return true;
    }

    /** Re-selects the joined location, or keeps a still existing selection, else the first one. */
    public void updateLocation() {
        if (hasJoined() && getLocationById(_joinedEvent.locationId) != null) {
            _selectedLocationId = _joinedEvent.locationId;
        } else if (getLocationById(_selectedLocationId) == null) {
            _selectedLocationId = (locations != null && !locations.isEmpty()) ? locations.get(0).id : -1;
        }
    }

    /** The location the pages show: the joined one, else the selected one, else the first one. */
    public LocationVO getLocation() {
        if (hasJoined()) {
            LocationVO joined = getLocationById(_joinedEvent.locationId);
            if (joined != null) {
                return joined;
            }
        }
        LocationVO selected = getLocationById(_selectedLocationId);
        if (selected != null) {
            return selected;
        }
        return (locations != null && !locations.isEmpty()) ? locations.get(0) : null;
    }

    public GeofenceVO getGeofence() {
        LocationVO location = getLocation();
        return location != null ? location.geofence : null;
    }

    // -- sign-up and claim --------------------------------------------------------------------

    public void joinEvent(JoinedEventVO joinedEvent) {
        _joinedEvent = joinedEvent;
        updateLocation();
    }

    public void clearJoinedEvent() {
        _joinedEvent = null;
    }

    public boolean hasJoined() {
        return _joinedEvent != null;
    }

    public JoinedEventVO getJoinedEvent() {
        return _joinedEvent;
    }

    /** The signed-up location, or null. */
    public LocationVO getJoinedLocation() {
        return _joinedEvent != null ? getLocationById(_joinedEvent.locationId) : null;
    }

    /** -1 when not signed up. */
    public int getJoinedLocationId() {
        return _joinedEvent != null ? _joinedEvent.locationId : -1;
    }

    /** The signed-up size, else the user's preferred size. */
    public int getSelectedSizeId() {
        if (_joinedEvent != null) {
            return _joinedEvent.sizeId;
        }
        return AdidasApplication.getUserModel().getPreferredSize();
    }

    public ClaimVO getClaim() {
        return _joinedEvent != null ? _joinedEvent.getClaim() : null;
    }

    public boolean hasClaim() {
        return getClaim() != null;
    }

    public String getClaimUuid() {
        ClaimVO claim = getClaim();
        return claim != null ? claim.uuid : null;
    }

    public boolean isReset() {
        ClaimVO claim = getClaim();
        return claim != null && claim.isReset();
    }

    /** The claim's store, else the location's store with the claim's store id, else null. */
    public StoreVO getPickupStore() {
        ClaimVO claim = getClaim();
        if (claim == null) {
            return null;
        }
        if (claim.store != null) {
            return claim.store;
        }
        LocationVO location = getLocation();
        return location != null ? location.getStoreById(claim.storeId) : null;
    }

    // -- product ------------------------------------------------------------------------------

    private ProductModelCountryVO getProductCountry(LocationVO location) {
        if (product == null || location == null || location.city == null || location.city.country == null) {
            return null;
        }
        return product.getCountry(location.city.country.code);
    }

    /** The product's name in the location's country, else its default name. */
    public String getProductName(LocationVO location) {
        ProductModelCountryVO country = getProductCountry(location);
        if (country != null && country.name != null) {
            return country.name;
        }
        return product != null ? product.name : name;
    }

    /** The product's price in the location's country, else its default price. */
    public String getProductPrice(LocationVO location) {
        ProductModelCountryVO country = getProductCountry(location);
        if (country != null && country.price != null) {
            return country.price;
        }
        return product != null ? product.price : "";
    }

    public List<String> getProductImages() {
        return product != null ? product.images : new ArrayList<String>();
    }

    /** The thumbnails made when the list loaded, else the images themselves. */
    public List<String> getProductThumbs() {
        if (product == null) {
            return null;
        }
        return product.thumbs != null ? product.thumbs : product.images;
    }

    /** The first thumbnail, or null. */
    public String getProductThumbUrl() {
        List<String> thumbs = getProductThumbs();
        return (thumbs != null && !thumbs.isEmpty()) ? thumbs.get(0) : null;
    }

    // -- sizes and metrics --------------------------------------------------------------------

    /** The metric with this id, else the first metric (null when the event has none). */
    public MetricVO getMetricById(String metricId) {
        if (metrics == null || metrics.isEmpty()) {
            return null;
        }
        for (MetricVO metric : metrics) {
            if (metric.id != null && metric.id.equals(metricId)) {
                return metric;
            }
        }
        return metrics.get(0);
    }

    /** The label of the selected size in the user's preferred metric. */
    public String getSizeValue() {
        return getSizeValue(getSelectedSizeId());
    }

    /** The label of the size in the user's preferred metric; "" when the location lacks it. */
    public String getSizeValue(int sizeId) {
        LocationVO location = getLocation();
        SizeVO size = location != null ? location.getSizeData(sizeId) : null;
        if (size == null) {
            return "";
        }
        MetricVO preferred = AdidasApplication.getUserModel().getPreferredMetric();
        MetricVO metric = getMetricById(preferred != null ? preferred.id : null);
        return metric != null ? size.getSizeByMetric(metric.id) : "";
    }

    // -- Parcelable ---------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    private static void writeDate(Parcel dest, Date date) {
        dest.writeLong(date != null ? date.getTime() : -1L);
    }

    private static Date readDate(Parcel in) {
        long time = in.readLong();
        return time == -1L ? null : new Date(time);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeByte((byte) (finished ? 1 : 0));
        writeDate(dest, signUpDeadlineDate);
        writeDate(dest, reservationDate);
        writeDate(dest, retailIntroDate);
        dest.writeString(infoLink);
        dest.writeParcelable(product, flags);
        dest.writeTypedList(metrics);
        dest.writeTypedList(locations);
        dest.writeByte((byte) (_hasDetails ? 1 : 0));
        dest.writeParcelable(_joinedEvent, flags);
        dest.writeInt(_selectedLocationId);
    }

    protected EventVO(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readString();
        finished = in.readByte() != 0;
        signUpDeadlineDate = readDate(in);
        reservationDate = readDate(in);
        retailIntroDate = readDate(in);
        infoLink = in.readString();
        product = in.readParcelable(ProductModelVO.class.getClassLoader());
        metrics = in.createTypedArrayList(MetricVO.CREATOR);
        locations = in.createTypedArrayList(LocationVO.CREATOR);
        _hasDetails = in.readByte() != 0;
        _joinedEvent = in.readParcelable(JoinedEventVO.class.getClassLoader());
        _selectedLocationId = in.readInt();
    }

    public static final Creator<EventVO> CREATOR = new Creator<EventVO>() {
        @Override
        public EventVO createFromParcel(Parcel source) {
            return new EventVO(source);
        }

        @Override
        public EventVO[] newArray(int size) {
            return new EventVO[size];
        }
    };
}
