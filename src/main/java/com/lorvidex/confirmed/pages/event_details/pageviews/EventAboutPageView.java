/*
 * Web page view that loads the URL passed under the "BundleKeys.about_url" key in its extras.
 */
package com.lorvidex.confirmed.pages.event_details.pageviews;

import com.lorvidex.confirmed.ui.paging.AbstractWebPageView;

public class EventAboutPageView extends AbstractWebPageView
{
    @Override
    public String getUrl()
    {
        return getExtras().getString("BundleKeys.about_url");
    }
}
