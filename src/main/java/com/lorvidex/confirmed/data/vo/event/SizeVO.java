package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * One size of a release location, with its label in each metric (metric id to label) and its stock.
 */
public class SizeVO implements Parcelable {

    @SerializedName("id") public int id;
    @SerializedName("metric_values") public HashMap<String, String> metricValues;
    @SerializedName("stock") public int stock;

    public SizeVO() {
    }

    /** The size's label in the given metric; "" when it has none there. */
    public String getSizeByMetric(String metricId) {
        String value = metricValues != null ? metricValues.get(metricId) : null;
        return value != null ? value : "";
    }

    @Override
    public String toString() {
        return "SizeVO{id=" + id + ", metricValues=" + metricValues + ", stock=" + stock + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeSerializable(metricValues);
        dest.writeInt(stock);
    }

    @SuppressWarnings("unchecked")
    protected SizeVO(Parcel in) {
        id = in.readInt();
        metricValues = (HashMap<String, String>) in.readSerializable();
        stock = in.readInt();
    }

    public static final Creator<SizeVO> CREATOR = new Creator<SizeVO>() {
        @Override
        public SizeVO createFromParcel(Parcel source) {
            return new SizeVO(source);
        }

        @Override
        public SizeVO[] newArray(int size) {
            return new SizeVO[size];
        }
    };
}
