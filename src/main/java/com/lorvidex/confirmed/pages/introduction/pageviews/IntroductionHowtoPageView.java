/*
 * Hosts the how-to ViewPager and its page indicator. onViewCreated builds the adapter, registers
 * this view as the adapter's listener and logs each selected page. It then waits until both the
 * pager and the indicator have laid out once. At that point it derives contentHeight from the
 * adapter's tallest text height and applies that height to every HowtoBaseFragment page. Static
 * accessors give the pickup fragment the content height and the controller it needs to move on.
 */
package com.lorvidex.confirmed.pages.introduction.pageviews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lorvidex.confirmed.pages.introduction.fragments.HowtoBaseFragment;
import com.lorvidex.confirmed.ui.indicators.ViewPagerIndicator;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import common.BaseActivity;
import common.HowtoPagerAdapter;
import common.PageView;
import common.PageViewController;

public class IntroductionHowtoPageView extends PageView {

    @BindView(R.id.viewpager)
    protected ViewPager _viewPager;

    @BindView(R.id.indicator)
    protected ViewPagerIndicator _indicator;

    /**
     * Forwarded unchanged to the adapter's constructor.
     */
    private final boolean showButton;
    /**
     * This flag and the next are each set by their own one-shot layout listener; whichever
     * listener runs second does the height sync.
     */
    private boolean pagerReady;
    private boolean indicatorReady;
    private HowtoPagerAdapter adapter;
    /**
     * Stays 0 until both layouts have happened, and is read through getContentHeight.
     */
    private int contentHeight;
    int currentPage;

    public IntroductionHowtoPageView(boolean showButton) {
        this.showButton = showButton;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pageview_introduction_howto;
    }

    @Override
    public final void onViewCreated(final BaseActivity host, PageViewController state, View view, Bundle args) {
        super.onViewCreated(host, state, view, args);

        final IntroductionHowtoPageView self = this;
        adapter = new HowtoPagerAdapter(getActivity().getSupportFragmentManager(), showButton);
        // Keeps every page alive when off screen, so each can lay out and report its text height.
        _viewPager.setOffscreenPageLimit(HowtoPagerAdapter.PAGE_COUNT - 1);
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int pos) {
                // Only positions 0 to 3 are logged; any other position still moves the indicator.
                switch(pos) {
                    case 0:
                        FlurryAgent.logEvent("Learn About - Welcome screen");
                        break;
                    case 1:
                        FlurryAgent.logEvent("Learn About - Join Launch Event");
                        break;
                    case 2:
                        FlurryAgent.logEvent("Learn About - Request Reservation");
                        break;
                    case 3:
                        FlurryAgent.logEvent("Learn About - Pick up Voucher");
                        break;
                }
                _indicator.setCurrent(pos);
                currentPage = pos;
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };
        _viewPager.addOnPageChangeListener(listener);
        _viewPager.setAdapter(adapter);
        _indicator.setTotal(HowtoPagerAdapter.PAGE_COUNT);
        _indicator.setCurrent(0);
        // Fragments reach this view, and through it the controller, only via this listener.
        adapter.listener = new HowtoPagerAdapter.Listener(self);
        _indicator.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                _indicator.removeOnLayoutChangeListener(this);
                indicatorReady = true;
                if(pagerReady && indicatorReady) {
                    // Adds 56 to the shared text height: a textHeight of 300 gives contentHeight
                    // 356.
                    contentHeight = adapter.textHeight + 56;
                    for(int i = 0; i < HowtoPagerAdapter.PAGE_COUNT; i++) {
                        Fragment fragment = adapter.getFragment(i);
                        // The instanceof check skips pages such as the welcome fragment, which
                        // have no text container to resize.
                        if(fragment instanceof HowtoBaseFragment) {
                            ((HowtoBaseFragment) fragment).setTextHeight(adapter.textHeight);
                        }
                    }
                    // Asks for a new layout so the changed container heights take effect.
                    getView().requestLayout();
                    getView().invalidate();
                }
            }
        });
        _viewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                _viewPager.removeOnLayoutChangeListener(this);
                pagerReady = true;
                // Same sync as in the indicator listener; it runs here when the pager lays out
                // after the indicator.
                if(pagerReady && indicatorReady) {
                    contentHeight = adapter.textHeight + 56;
                    for(int i = 0; i < HowtoPagerAdapter.PAGE_COUNT; i++) {
                        Fragment fragment = adapter.getFragment(i);
                        if(fragment instanceof HowtoBaseFragment) {
                            ((HowtoBaseFragment) fragment).setTextHeight(adapter.textHeight);
                        }
                    }
                    getView().requestLayout();
                    getView().invalidate();
                }
            }
        });
    }

    /**
     * Static accessors take the instance explicitly and are used by HowtoPickupFragment's continue
     * button.
     */
    public static int getContentHeight(IntroductionHowtoPageView ref) {
        return ref.contentHeight;
    }

    public static PageViewController getHost(IntroductionHowtoPageView ref) {
        // Returns the controller that the pickup fragment uses to show the permissions page.
        return ref.controller;
    }
}
