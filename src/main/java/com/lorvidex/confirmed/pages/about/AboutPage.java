/*
 * Maps the about section's view ids to freshly built PageViews and picks the about view as the one
 * to open first. Each getView call returns a new instance, and any id that is not matched falls
 * through to the about view.
 */
package com.lorvidex.confirmed.pages.about;

import android.os.Bundle;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.about.faq.FaqPageView;
import com.lorvidex.confirmed.pages.about.pageviews.AboutPageView;
import com.lorvidex.confirmed.pages.about.pageviews.PrivacyPageView;
import com.lorvidex.confirmed.pages.about.pageviews.TermsPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageView;

/**
 * Shows PageViews for about section
 *
 */
public class AboutPage extends Page {

    @Override
    public PageView getView(int viewId, Bundle data) {
        switch (viewId) {
            case R.id.privacy_pageview:
                return new PrivacyPageView();
            case R.id.terms_pageview:
                return new TermsPageView();
            case R.id.faq_pageview:
                return new FaqPageView();
            // The default label sits above the about case, so an unknown id returns an
            // AboutPageView rather than null.
            default:
            case R.id.about_pageview:
                return new AboutPageView();
        }
    }

    @Override
    public int getPageViewId(Bundle data) {
        // The bundle is ignored, so the section opens on the about view every time.
        return R.id.about_pageview;
    }
}
