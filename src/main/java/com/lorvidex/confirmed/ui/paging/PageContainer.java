/*
 * Contract for a host of paged content that can be enabled, disabled, and closed, optionally with
 * a result Bundle that a result listener receives.
 */
package com.lorvidex.confirmed.ui.paging;

import android.os.Bundle;

public interface PageContainer {

    // Result listener
    public interface PageContainerResultListener {

        void onResult(Bundle result);
    }


    void enable();


    void disable();


    void close();


    void close(Bundle result);


    void setPageContainerResultListener(PageContainerResultListener pageContainerResultListener);
}
