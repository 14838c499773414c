/*
 * One navigation target, made of a page id, a view id and extras. It serves as a history entry and
 * is written into saved-state bundles as a Parcelable. Fields are public and mutable; startNewPage
 * replaces a 0 view id with the page's default.
 */
package com.lorvidex.confirmed.ui.paging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PageVO implements Parcelable {

    /**
     * Parcelable requires this creator to read values back, for example the list returned by
     * getParcelableArrayList.
     */
    public static final Creator<PageVO> CREATOR = new Creator<PageVO>() {

        @Override
        public final PageVO createFromParcel(Parcel p) {
            return new PageVO(p);
        }

        @Override
        public final PageVO[] newArray(int size) {
            return new PageVO[size];
        }
    };

    public int pageId;
    public int viewId;
    public Bundle extras;

    public PageVO(int pageId, int viewId, Bundle extras) {
        this.pageId = pageId;
        this.viewId = viewId;
        this.extras = extras;
    }

    public PageVO(int pageId, int viewId) {
        this(pageId, viewId, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageId);
        dest.writeInt(viewId);
        dest.writeBundle(extras);
    }

    /**
     * Reads fields in the same order writeToParcel writes them. PageVO's class loader lets custom
     * Parcelable values inside extras be restored.
     */
    protected PageVO(Parcel parcel) {
        pageId = parcel.readInt();
        viewId = parcel.readInt();
        extras = parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PageVO{");
        sb.append("pageId=").append(pageId);
        sb.append(", viewId=").append(viewId);
        sb.append(", extras=").append(extras);
        sb.append('}');
        return sb.toString();
    }
}
