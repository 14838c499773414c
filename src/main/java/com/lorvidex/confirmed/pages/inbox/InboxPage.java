/*
 * The inbox page entry: it builds a new InboxPageView each time a view is requested and names it
 * R.id.inbox_pageview, whatever the page id or arguments.
 */
package com.lorvidex.confirmed.pages.inbox;

import android.os.Bundle;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageView;

public class InboxPage extends Page
{
    @Override
    public PageView getView(int pageId, Bundle pageArguments)
    {
        return new InboxPageView();
    }

    @Override
    public int getPageViewId(Bundle pageArguments)
    {
        return R.id.inbox_pageview;
    }
}
