/*
 * Builds a new SizeSelectPageView on each request, and always reports the event_size_pageview id
 * whatever extras are passed.
 */
package com.lorvidex.confirmed.pages.event_details.size_select;

import android.os.Bundle;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageView;

public class SizeSelectPage extends Page {

    @Override
    public PageView getView(int pageViewId, Bundle extras) {
        return new SizeSelectPageView();
    }

    @Override
    public int getPageViewId(Bundle extras) {
        return R.id.event_size_pageview;
    }
}
