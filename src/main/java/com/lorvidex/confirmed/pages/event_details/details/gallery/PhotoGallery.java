/*
 * Shows an event's photos as a swipeable pager with a stripe indicator, its container sized from
 * the screen width. The constructor inflates the layout into this view. onFinishInflate then binds
 * the child views, creates the adapter and wires the page-change callbacks, so setUrls and
 * onDestroy depend on that step having run. setUrls hands the URL list to the adapter and sizes
 * the indicator from the adapter's count, and onDestroy undoes these links.
 */
package com.lorvidex.confirmed.pages.event_details.details.gallery;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.indicators.ViewPagerStripesIndicator;
import com.lorvidex.confirmed.utils.TrackingUtils;

import java.util.List;

public class PhotoGallery extends FrameLayout {
    private static final String TAG = PhotoGallery.class.getSimpleName();
    
    @BindView(R.id.viewpager)
    protected ViewPager _viewPager;
    
    @BindView(R.id.indicator)
    protected ViewPagerStripesIndicator _indicator;
    
    @BindView(R.id.pager_container)
    protected FrameLayout _pagerContainer;
    
    /**
     * Created in onFinishInflate, not in a constructor, so it is null until that callback runs.
     */
    private PhotoGalleryAdapter _adapter;
    private List<String> _urls;
    
    public PhotoGallery(final Context context) {
        this(context, null);
    }
    
    public PhotoGallery(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public PhotoGallery(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    public void setUrls(final List<String> urls) {
        _urls = urls;
        _adapter.setUrls(_urls);
        // Uses the adapter's count rather than urls.size(), so a null list gives a total of 0
        // instead of failing.
        _indicator.setTotal(_adapter.getCount());
        
        // Zero or one page hides the indicator. A later call that passes more URLs shows it
        // again.
        if (_adapter.getCount() <= 1) {
            _indicator.setVisibility(View.GONE);
        } else {
            _indicator.setVisibility(View.VISIBLE);
        }
    }
    
    private void init(final Context context, final AttributeSet attrs) {
        LayoutInflater
                inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated children directly to this view, so the ids that onFinishInflate
        // binds can be found under it.
        inflater.inflate(R.layout.component_photo_gallery, this);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        
        _adapter = new PhotoGalleryAdapter(getContext());
        _viewPager.setAdapter(_adapter);
        _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                                       final int positionOffsetPixels) {
                // Passes the page index plus the scroll fraction cut to three decimals: position 2
                // with offset 0.45678 gives (int) 456.78 = 456, then 456 / 1000f = 0.456, so
                // 2.456.
                _indicator.setScrollPosition(
                        position + (int) (1000 * positionOffset) / (float) 1000);
            }
            
            @Override
            public void onPageSelected(final int position) {
                TrackingUtils.trackEvent("Product/Event Image Swipe");
            }
            
            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
        
        updateContainerHeight();
    }
    
    private void updateContainerHeight() {
        // make the gallery an aspect ratio of 9:6
        int w = getResources().getDisplayMetrics().widthPixels;
        // Integer math truncates: a 1080 px wide screen gives 1080 * 6 / 9 = 720, while 1000 px
        // gives 6000 / 9 = 666.
        int h = w * 6 / 9;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, h);
        _pagerContainer.setLayoutParams(layoutParams);
    }
    
    public void onDestroy() {
        // Clears image drawables and click listeners while the adapter is still attached, before
        // the pager lets go of it.
        _adapter.onDestroy();
        _viewPager.clearOnPageChangeListeners();
        _viewPager.setAdapter(null);
        ViewBinderBase.release(this);
    }
    
}
