/*
 * Page for the profile screen: each getView call builds a new ProfilePageView, and the view id is
 * always R.id.profile_pageview whatever the arguments.
 */
package com.lorvidex.confirmed.pages.profile;

import android.os.Bundle;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageView;

public class ProfilePage extends Page {
    @Override
    public PageView getView(int pageId, Bundle args) {
        return new ProfilePageView();
    }

    @Override
    public int getPageViewId(Bundle args) {
        return R.id.profile_pageview;
    }
}
