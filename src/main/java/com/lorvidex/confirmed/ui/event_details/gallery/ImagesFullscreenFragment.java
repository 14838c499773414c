/*
 * Shows a swipeable fullscreen image gallery. Once the view exists, it attaches a URL adapter to
 * the pager, links the stripe indicator to the pager, then fills the adapter from the arguments
 * and jumps to the chosen image. The back icon closes the host activity.
 */
package com.lorvidex.confirmed.ui.event_details.gallery;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.common.ViewPagerStripesIndicator;
import com.gpshopper.adidas.R;

public class ImagesFullscreenFragment extends BaseFragment {

    @BindView(R.id.event_details_images_viewpager)
    ViewPager viewPager;
    @BindView(R.id.event_details_viewpager_indicator)
    ViewPagerStripesIndicator indicator;

    @Override
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_images_fullscreen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImagesFullscreenAdapter adapter = new ImagesFullscreenAdapter(getContext());
        viewPager.setAdapter(adapter);

        indicator.setViewPager(viewPager);

        // The arguments must carry the URL list. If the index is missing, getInt returns 0, so the
        // gallery opens on the first image.
        Bundle args = getArguments();
        adapter.setItems(args.getStringArrayList("ImagesFullscreen.urls"));
        viewPager.setCurrentItem(args.getInt("ImagesFullscreen.selectedIndex"));
    }

    @OnClick(R.id.ic_back)
    void onIcBackClicked() {
        getActivity().finish();
    }
}
