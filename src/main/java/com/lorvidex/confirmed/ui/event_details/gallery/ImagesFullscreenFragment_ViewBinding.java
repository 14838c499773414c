/*
 * Binds ImagesFullscreenFragment's layout. The constructor stores the pager and the stripe
 * indicator in the fragment and gives the back icon a debounced listener that calls
 * onIcBackClicked. unbind clears both fields and removes that listener.
 */
package com.lorvidex.confirmed.ui.event_details.gallery;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.ViewPagerStripesIndicator;
import com.gpshopper.adidas.R;

public class ImagesFullscreenFragment_ViewBinding<T extends ImagesFullscreenFragment> extends BaseFragment_ViewBinding<T> {
    private View icBackView;

    public ImagesFullscreenFragment_ViewBinding(final T target, View view) {
        super(target, view);

        target.viewPager = Utils.findRequiredViewAsType(view, R.id.event_details_images_viewpager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(view, R.id.event_details_viewpager_indicator, "field 'indicator'", ViewPagerStripesIndicator.class);

        // The back icon has no fragment field; it is kept here only so unbind can detach its
        // listener.
        icBackView = Utils.findRequiredView(view, R.id.ic_back, "method 'onIcBackClicked'");
        icBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIcBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = (T) this.target;
        super.unbind();

        target.viewPager = null;
        target.indicator = null;

        // The anonymous listener holds the fragment, so removing it stops the back icon from
        // keeping the fragment reachable after unbind.
        icBackView.setOnClickListener(null);
        icBackView = null;
    }
}
