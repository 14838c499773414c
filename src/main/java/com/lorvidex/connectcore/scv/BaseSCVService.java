/*
 * Base for SCV services that holds a default source id and fills it into requests that lack one.
 */
package com.lorvidex.connectcore.scv;

import android.text.TextUtils;

import com.lorvidex.connectcore.actions.ConnectRequest;

/**
 * Base class for each SCV action.
 */
public abstract class BaseSCVService {

    protected String mSourceId;

    public BaseSCVService(String sourceId) {
        this.mSourceId = sourceId;
    }

    /**
     * A null or empty request id is replaced by the default; if both are empty a
     * SourceIdNotPresentException is thrown.
     */
    protected void checkSourceIdPresent(ConnectRequest request) {
        if (TextUtils.isEmpty(request.getSourceId())) {
            if (TextUtils.isEmpty(mSourceId)) {
                throw new SourceIdNotPresentException("SourceId is mandatory for SCV");
            } else {
                request.setSourceId(mSourceId);
            }
        }
    }

    /**
     * @return Gets the sourceId.
     */
    public String getSourceId() {
        return mSourceId;
    }

}
