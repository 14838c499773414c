/*
 * Hosts the how-to introduction: a view pager of five fragments with a stripe indicator, a
 * continue button and a patterned background. The pager stays invisible until both the pager and
 * the bottom container have finished a first layout. At that point a shared bottom height is
 * computed and passed to every fragment, and the pager is revealed after a short delay. Page
 * selections are tracked, and on a first run the continue button appears only on the last page,
 * leading on to the location permission page.
 */
package com.lorvidex.confirmed.pages.introduction.howto;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentFrameLayout;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.PatternedImage;
import com.lorvidex.confirmed.ui.indicators.ViewPagerStripesIndicator;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.AbstractPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.TrackingUtils;

import o.HostActivity;
import o.Prefs;

public class HowtoPageView extends AbstractPageView {

    private static final String TAG = HowtoPageView.class.getSimpleName();

    @BindView(R.id.bottom_container)
    protected PercentFrameLayout _bottomLayout;
    @BindView(R.id.indicator)
    protected ViewPagerStripesIndicator _indicator;
    @BindView(R.id.viewpager)
    protected ViewPager _viewPager;
    @BindView(R.id.continue_button)
    protected MultiLanguageTextView _continueButton;
    @BindView(R.id.background)
    protected PatternedImage _backgroundImage;

    private HowtoAdapter _adapter;

    /**
     * Each flag is set by a one-shot layout listener, and updateLayout proceeds only once both are
     * true.
     */
    private boolean _indicatorChanged;
    private boolean _viewPagerChanged;

    private DisplayMetrics _metrics;

    @Override
    public int getLayoutId() {
        return R.layout.pageview_introduction_howto;
    }

    @Override
    public void create(HostActivity activity, Page page, View view, Bundle data) {
        super.create(activity, page, view, data);

        if(Prefs.prefs == null){
            throw new RuntimeException("Prefs class not correctly instantiated please call Prefs.iniPrefs(context)" +
                    " in the Application class onCreate.");
        }
        // First run is decided once here, by the absence of the introShown key in Prefs.prefs.
        final boolean isFirstRun =  !Prefs.prefs.contains("introShown");

        _metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(_metrics);

        _adapter = new HowtoAdapter(getActivity().getSupportFragmentManager());

        // The pager is hidden until updateLayout has sized the fragments, so pages are not shown
        // before their bottom height is set.
        _viewPager.setVisibility(View.INVISIBLE);
        // A limit of count minus one, here 4, keeps all five pages alive while the user swipes.
        _viewPager.setOffscreenPageLimit(_adapter.getCount() - 1);
        _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The offset is truncated to three decimals: position 2 with offset 0.45678 gives
                // 2.456.
                float pos = (float) position + (int) (positionOffset * 1000) / 1000.0f;
                _indicator.setScrollPosition(pos);
            }

            @Override
            public void onPageSelected(int position) {
                 if(isFirstRun){
                     // On a first run the button is gone on pages 0 to 3 and visible on page 4.
                     // Otherwise this listener leaves it as it is.
                     _continueButton.setVisibility(position < _adapter.getCount() -1 ? View.GONE : View.VISIBLE);
                 }

                trackPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        _viewPager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener is removed on its first call, so this flag is set only once.
                _viewPager.removeOnLayoutChangeListener(this);
                _viewPagerChanged = true;
                updateLayout();
            }
        });
        _viewPager.setAdapter(_adapter);

        _indicator.setTotal(_adapter.getCount());
        _continueButton.setVisibility(View.GONE);
        _continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // History is cleared before navigating to the location permission page.
                _page.getPageManager().clearHistory();
                _page.goView(R.id.introduction_permissions_location_pageview);

                TrackingUtils.trackEvent("Complete Onboarding");
            }
        });

        _bottomLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                _bottomLayout.removeOnLayoutChangeListener(this);
                _indicatorChanged = true;
                updateLayout();
            }
        });

        checkPrerenderPatternImages();
    }

    private void checkPrerenderPatternImages(){
        if(Prefs.prefs == null){
            throw new RuntimeException("Prefs class not correctly instantiated please call Prefs.iniPrefs(context)" +
                    " in the Application class onCreate.");
        }
        final boolean patternsPrerendered =  Prefs.prefs.getBoolean("patterns_prerendered", false);
        if(!patternsPrerendered){
            final LayoutInflater inflater =  LayoutInflater.from(getContext());
            // The prerender layout is attached to this page's root view once, and the stored flag
            // makes later creations skip it.
            inflater.inflate(R.layout.component_prerender, (ViewGroup) getView(), true);
            Prefs.putBoolean("patterns_prerendered", true);
        }
    }

     private void trackPage(int position) {
        switch(position){
            case 0:
                TrackingUtils.trackEvent("Learn About - Welcome screen");
                break;
            case 1:
                TrackingUtils.trackEvent("Learn About - Sign up");
                break;
            case 2:
                TrackingUtils.trackEvent("Learn About - Unlock Zone");
                break;
            case 3:
                TrackingUtils.trackEvent("Learn About - Reservation");
                break;
            case 4:
                TrackingUtils.trackEvent("Learn About - Pick up Voucher");
                break;
        }
    }

    private void updateLayout() {
        if (!_viewPagerChanged || !_indicatorChanged) {
            return;
        }

        // Half the screen height is reserved for pager content. viewHeight is the larger of what
        // remains of the pager and the tallest reported fragment bottom plus the bottom container.
        // For example, a 1920-pixel screen with a 1700-pixel pager gives 740, which beats 200 plus
        // 300.
        int viewPagerHeight = (int)(0.5f * _metrics.heightPixels);

        int viewHeight = Math.max(_viewPager.getHeight() - viewPagerHeight,
                _adapter.getBottomContainerHeight() + _bottomLayout.getHeight());

        _adapter.updateFragments(viewHeight);

        // Below API level 21, the view is laid out and redrawn again on the next global layout
        // before the pager is shown.
        if (Build.VERSION.SDK_INT < 21) {
            getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    getView().requestLayout();
                    getView().invalidate();
                    showViewPager();
                }
            });
        } else {
            showViewPager();
        }
    }

    private void showViewPager() {
        Handler handler = new Handler();
        // The pager becomes visible 100 milliseconds later, and only if the page has not been
        // destroyed in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    _viewPager.setVisibility(View.VISIBLE);
                }
            }
        }, 100);

        // The first page appears without a selection change, so it is tracked here.
        trackPage(0);
    }

    @Override
    public void onDestroy() {
        // The adapter is detached before the background image and the base class are torn down.
        _viewPager.setAdapter(null);
        _backgroundImage.onDestroy();

        super.onDestroy();
    }
}
