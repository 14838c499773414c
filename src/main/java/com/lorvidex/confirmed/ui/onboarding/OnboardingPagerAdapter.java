/*
 * Turns an array of page-type codes into onboarding page fragments for a ViewPager, one page per
 * array entry in array order.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.support.v4.app.Fragment;

import com.gpshopper.adidas.R;

class OnboardingPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    /**
     * Stored as passed, without copying, so later changes the caller makes to the array affect
     * both getCount and getItem.
     */
    private int[] pageTypes;

    OnboardingPagerAdapter(android.support.v4.app.FragmentManager fragmentManager, int[] pageTypes) {
        super(fragmentManager);
        this.pageTypes = pageTypes;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Codes 0 to 4 map to fixed icon, title and text resources. For pageTypes {0, 3}, position
        // 1 reads code 3 and yields the grid-icon reservation page. A position past the end of the
        // array throws ArrayIndexOutOfBoundsException before the switch.
        switch (pageTypes[position]) {
            case 0:
                // Only code 0 passes 0 as the icon argument and true as the last flag; every other
                // code passes a drawable and false.
                fragment = OnboardingPageFragment.newInstance(0, R.string.introduction_general_title, R.string.introduction_general, true);
                break;
            case 1:
                fragment = OnboardingPageFragment.newInstance(R.drawable.ic_onboarding_checkmark, R.string.introduction_event_title, R.string.introduction_event, false);
                break;
            case 2:
                fragment = OnboardingPageFragment.newInstance(R.drawable.ic_onboarding_location, R.string.introduction_zone_title_old, R.string.introduction_zone_old, false);
                break;
            case 3:
                fragment = OnboardingPageFragment.newInstance(R.drawable.ic_onboarding_grid, R.string.introduction_reservation_title, R.string.introduction_reservation, false);
                break;
            case 4:
                fragment = OnboardingPageFragment.newInstance(R.drawable.ic_onboarding_qr, R.string.introduction_pickup_title, R.string.introduction_pickup, false);
                break;
            default:
                // Codes outside 0 to 4 are not caught at construction; they fail only when that
                // page is first created.
                throw new UnsupportedOperationException("Fragment type not supported!");
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return pageTypes.length;
    }
}
