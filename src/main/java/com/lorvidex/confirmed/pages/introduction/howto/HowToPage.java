/*
 * Page for the how-to introduction, which builds a fresh HowtoPageView on each getView call and
 * identifies it by the howto_pageview id.
 */
package com.lorvidex.confirmed.pages.introduction.howto;

import android.os.Bundle;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageView;

public class HowToPage extends Page {

    @Override
    public PageView getView(int transit, Bundle extras ) {
        return new HowtoPageView();
    }

    @Override
    public int getPageViewId(Bundle data) {
        return R.id.howto_pageview;
    }

}
