package com.lorvidex.confirmed.data.vo.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A size system of an event (EU, US, ...). symbol is a language-string id shown for it.
 */
public class MetricVO implements Parcelable {

    public String id;
    public String name;
    public String symbol;

    public MetricVO() {
    }

    /**
     * Position of the metric with the given id in the list, 0 when none has it.
     */
    public static int getPositionById(List<MetricVO> metrics, String id) {
        for (int i = 0; i < metrics.size(); i++) {
            if (metrics.get(i).id != null && metrics.get(i).id.equals(id)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.symbol);
    }

    protected MetricVO(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.symbol = in.readString();
    }

    public static final Creator<MetricVO> CREATOR = new Creator<MetricVO>() {
        @Override
        public MetricVO createFromParcel(Parcel source) {
            return new MetricVO(source);
        }

        @Override
        public MetricVO[] newArray(int size) {
            return new MetricVO[size];
        }
    };
}
