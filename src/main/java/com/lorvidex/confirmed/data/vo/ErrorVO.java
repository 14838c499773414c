/*
 * Holds an error from a JSON response: a code, a message and an HTTP status, plus a list of
 * per-field errors that reuse the same type and each name their field. getErrorForField and
 * getFirstFieldError pick from that list, returning null when it is null or empty or has no match.
 */
package com.lorvidex.confirmed.data.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/* markup object to deserialize json response, if it contains error message */
public class ErrorVO implements Parcelable {

    public String code;
    public String message;
    public int httpStatus;
    public List<ErrorVO> fields;
    public String field;


    @Override
    public String toString() {
        return "ErrorVO{" +
            "code='" + code + '\'' +
            ", message='" + message + '\'' +
            ", httpStatus='" + httpStatus + '\'' +
            ", fields='" + fields.size() + '\'' +
            '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeString(this.field);
        dest.writeTypedList(this.fields);
    }

    public ErrorVO() {
        fields = new ArrayList<>();
    }

    /**
     * Fields are read in the order writeToParcel wrote them. The nested field errors are rebuilt
     * recursively through this class's own CREATOR.
     */
    protected ErrorVO(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        this.field = in.readString();
        this.fields = new ArrayList<>();
        this.fields = in.createTypedArrayList(ErrorVO.CREATOR);
    }

    public static final Parcelable.Creator<ErrorVO> CREATOR = new Parcelable.Creator<ErrorVO>() {
        @Override
        public ErrorVO createFromParcel(Parcel source) {
            return new ErrorVO(source);
        }

        @Override
        public ErrorVO[] newArray(int size) {
            return new ErrorVO[size];
        }
    };

    public ErrorVO getErrorForField(String field) {
        ErrorVO error = null;
        if (fields != null && !fields.isEmpty()) {
            for (ErrorVO f : fields) {
                // The field name comparison ignores case, so a request for email matches an entry
                // named Email. Because of the break, only the first match is kept.
                if (f.field.equalsIgnoreCase(field)) {
                    error = f;
                    break;
                }
            }
        }
        return error;
    }

    public ErrorVO getFirstFieldError() {
        return fields != null && !fields.isEmpty() ? fields.get(0) : null;
    }

}
