/*
 * Supplies the five how-to fragments to a view pager and caches each one by position until the
 * pager destroys it. Every fragment it creates reports its bottom layout height through a
 * listener, and the adapter keeps the largest value seen. updateFragments then pushes one shared
 * bottom height to all five positions, creating any fragment not yet cached.
 */
package com.lorvidex.confirmed.pages.introduction.howto;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.lorvidex.confirmed.pages.introduction.howto.fragments.HowtoBaseFragment;
import com.lorvidex.confirmed.pages.introduction.howto.fragments.HowtoClaimFragment;
import com.lorvidex.confirmed.pages.introduction.howto.fragments.HowtoEventFragment;
import com.lorvidex.confirmed.pages.introduction.howto.fragments.HowtoPickupFragment;
import com.lorvidex.confirmed.pages.introduction.howto.fragments.HowtoUnlockFragment;
import com.lorvidex.confirmed.pages.introduction.howto.fragments.HowtoWelcomeFragment;

import java.util.HashMap;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class HowtoAdapter extends FragmentPagerAdapter {


    private static final String TAG = HowtoAdapter.class.getSimpleName();

    private static int NUM_ITEMS = 5;

    /**
     * Fragments by pager position. getItem adds entries and destroyItem drops them, so a destroyed
     * position is rebuilt the next time it is requested.
     */
    private HashMap<Integer, Fragment> _fragments;
    /**
     * Largest bottom height reported by any fragment, or the value last passed to updateFragments
     * if no later report is larger.
     */
    private int _bottomContainerHeight;

    public HowtoAdapter(FragmentManager fm) {
        super(fm);
        _fragments = new HashMap<>(NUM_ITEMS);
    }

    @Override
    public Fragment getItem(int pos) {

        if (_fragments.get(pos) != null) {
            return _fragments.get(pos);
        }

        // Positions outside 0 to 4 leave this null, so null is returned and nothing is cached.
        HowtoBaseFragment fragment = null;
        switch (pos) {
            case 0:
                fragment = HowtoWelcomeFragment.newInstance();
                break;
            case 1:
                fragment = HowtoEventFragment.newInstance();
                break;
            case 2:
                fragment = HowtoUnlockFragment.newInstance();
                break;
            case 3:
                fragment = HowtoClaimFragment.newInstance();
                break;
            case 4:
                fragment = HowtoPickupFragment.newInstance();
                break;
        }

        if (fragment != null) {
            fragment.setListener(new HowtoBaseFragment.HowtoBaseFragmentListener(){
                @Override
                public void onBottomLayoutHeightUpdated(int height) {
                    // Only the maximum is kept: reports of 120, then 90, then 150 leave 150.
                    if (height > _bottomContainerHeight) {
                        _bottomContainerHeight = height;
                    }
                }
            });
            _fragments.put(pos, fragment);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        _fragments.remove(position);
    }

    public int getBottomContainerHeight() {
        return _bottomContainerHeight;
    }

    public void updateFragments(int bottomContainerHeight) {
        _bottomContainerHeight = bottomContainerHeight;

        // getItem is called for every position, which creates and caches fragments the pager has
        // not yet requested, so all five receive the height.
        for (int i = 0; i < getCount(); i++) {
            Fragment fragment = getItem(i);
            if (fragment instanceof HowtoBaseFragment) {
                ((HowtoBaseFragment)fragment).setBottomLayoutHeight(_bottomContainerHeight);
            }
        }
    }

}
