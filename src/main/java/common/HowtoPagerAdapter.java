// Pager of the older how-to page view (IntroductionHowtoPageView), written for it and its fragments: four pages, the text height they share, and the page view's listener.
package common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lorvidex.confirmed.pages.introduction.fragments.HowtoBaseFragment;
import com.lorvidex.confirmed.pages.introduction.fragments.HowtoPickupFragment;
import com.lorvidex.confirmed.pages.introduction.fragments.HowtoWelcomeFragment;
import com.lorvidex.confirmed.pages.introduction.howto.fragments.HowtoClaimFragment;
import com.lorvidex.confirmed.pages.introduction.howto.fragments.HowtoEventFragment;
import com.lorvidex.confirmed.pages.introduction.pageviews.IntroductionHowtoPageView;

/**
 * Pages: welcome, join an event, request a reservation, pick up the voucher (with the continue
 * button when showButton is set). Each how-to page with a text container gets a holder of this
 * adapter, through which it reports its text height and reaches the listener.
 */
public class HowtoPagerAdapter extends FragmentPagerAdapter {

    public static final int PAGE_COUNT = 4;

    /** Set by the page view; read by the pickup page's continue button. */
    public Listener listener;

    /** The largest text height the pages have reported. */
    public int textHeight;

    private final boolean showButton;
    private final Fragment[] fragments = new Fragment[PAGE_COUNT];

    public HowtoPagerAdapter(FragmentManager fm, boolean showButton) {
        super(fm);
        this.showButton = showButton;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return HowtoWelcomeFragment.newInstance();
            case 1:
                return HowtoEventFragment.newInstance();
            case 2:
                return HowtoClaimFragment.newInstance();
            default:
                return HowtoPickupFragment.newInstance(showButton);
        }
    }

    /** Also covers fragments the fragment manager restored, which getItem never sees. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment instanceof HowtoBaseFragment) {
            ((HowtoBaseFragment) fragment).setHolder(new HowtoBaseFragment.PagerHolder(this));
        }
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /** The page's fragment once the pager has created it, else null. */
    public Fragment getFragment(int position) {
        return fragments[position];
    }

    public static int getMaxHeight(HowtoPagerAdapter adapter) {
        return adapter.textHeight;
    }

    public static void setMaxHeight(HowtoPagerAdapter adapter, int height) {
        adapter.textHeight = height;
    }

    public static Listener getListener(HowtoPagerAdapter adapter) {
        return adapter.listener;
    }

    public static final class Listener {
        public final IntroductionHowtoPageView pageView;

        public Listener(IntroductionHowtoPageView pageView) {
            this.pageView = pageView;
        }
    }
}
