/*
 * Page that returns a fresh LandingPageView from each getView call and always reports
 * R.id.landing_pageview as its view id, ignoring page id and arguments.
 */
package com.lorvidex.confirmed.pages.landing;

import android.os.Bundle;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageView;

public class LandingPage extends Page {

    private static final String TAG = LandingPage.class.getSimpleName();

    @Override
    public PageView getView(int pageId, Bundle args) {
        return new LandingPageView();
    }

    @Override
    public int getPageViewId(Bundle args) {
        return R.id.landing_pageview;
    }
}
