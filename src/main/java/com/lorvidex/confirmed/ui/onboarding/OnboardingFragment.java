/*
 * Hosts the onboarding pager. It inflates the pager layout, fills a ViewPager with an adapter over
 * page ids 0 through 4, and shows the continue button only on the last page. Once the view exists,
 * the presenter is started and the stripe indicator is tied to the pager; pressing continue calls
 * the presenter's onComplete. The presenter gets this view before inflation and loses it, along
 * with the adapter, when the view is destroyed.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.ViewPagerStripesIndicator;
import com.lorvidex.confirmed.views.ErrorView;
import com.gpshopper.adidas.R;

public class OnboardingFragment extends BaseFragment implements ErrorView {

    OnboardingCompletionCallback presenter;

    @BindView(R.id.onboarding_continue_button)
    AdidasButton continueButton;

    @BindView(R.id.onboarding_viewpager_indicator)
    ViewPagerStripesIndicator indicator;

    private ViewGroup rootView;
    private ViewPager viewPager;
    private OnboardingPagerAdapter pagerAdapter;

    public static OnboardingFragment newInstance() {
        return new OnboardingFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter.setView(this);
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_onboarding, container, false);
        viewPager = (ViewPager) ButterKnife.findById(rootView, R.id.onboarding_viewpager);

        // Page fragments are managed by the activity's fragment manager, not by this fragment's
        // child manager.
        pagerAdapter = new OnboardingPagerAdapter(getActivity().getSupportFragmentManager(), new int[]{0, 1, 2, 3, 4});

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The continue button only shows on the last page
                continueButton.setVisibility(position < pagerAdapter.getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.onStart();
        indicator.setViewPager(viewPager);

        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clearView();
        pagerAdapter = null;
    }

    @OnClick(R.id.onboarding_continue_button)
    protected void onContinueClicked() {
        presenter.onComplete();
    }
}
