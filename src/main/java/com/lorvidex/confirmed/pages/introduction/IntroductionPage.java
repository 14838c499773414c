/*
 * Picks which view the introduction page shows first, and builds the PageView for each view id the
 * page can switch to.
 */
package com.lorvidex.confirmed.pages.introduction;

import android.os.Bundle;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.introduction.country_selection.CountrySelectionPageView;
import com.lorvidex.confirmed.pages.introduction.howto.HowtoPageView;
import com.lorvidex.confirmed.pages.introduction.pageviews.IntroductionLocationPageView;
import com.lorvidex.confirmed.pages.introduction.pageviews.IntroductionNotificationPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageView;
import com.lorvidex.confirmed.utils.ConfigSettings;

public class IntroductionPage extends Page
{

    @Override
    public PageView getView(int pageViewId, Bundle extras)
    {
        // Ids without their own case, including the country selection id, fall through to the
        // country selection view.
        switch (pageViewId)
        {
            case R.id.howto_pageview:
                return new HowtoPageView();
            case R.id.introduction_permissions_location_pageview:
                return new IntroductionLocationPageView();

            case R.id.introduction_permissions_push_pageview:
                return new IntroductionNotificationPageView();
            default:
                return new CountrySelectionPageView();
        }
    }

    @Override
    public int getPageViewId(Bundle extras)
    {
        // Country selection comes first when the config enables the selector; otherwise the flow
        // starts at the how-to view.
        if (ConfigSettings.doShowCountrySelector()) {
            return R.id.introduction_country_selection_pageview;
        } else {
            return R.id.howto_pageview;
        }
    }
}
