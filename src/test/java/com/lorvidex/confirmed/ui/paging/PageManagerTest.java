/*
 * Builds a PageManager around a HostActivity whose only content is a FrameLayout with the
 * fragment_container id. It maps page ids to small Page subclasses and checks navigation through
 * goPage and goBack. The PagedApplication given to the builder forwards lifecycle callback
 * registration to the Robolectric application. A listener adapter records onHistoryEmpty in a
 * one-element array, so the tests can see when going back leaves no page.
 */
package com.lorvidex.confirmed.ui.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.lorvidex.confirmed.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import o.HostActivity;

/** The older page framework: pages open in the host's container, back walks the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageManagerTest {

    /**
     * Every page uses this same landing layout; only the view ids differ between pages.
     */
    public static class LandingView extends AbstractPageView {
        @Override public int getLayoutId() { return R.layout.pageview_landing; }
    }

    /**
     * Builds a new LandingView for any view id and starts on the landing view id.
     */
    public static class FirstPage extends Page {
        @Override public PageView getView(int viewId, Bundle extras) { return new LandingView(); }
        @Override public int getPageViewId(Bundle extras) { return R.id.landing_pageview; }
    }

    /**
     * Same views as FirstPage but starts on the about view id, which the first test reads back
     * through getCurrentPage().viewId.
     */
    public static class SecondPage extends FirstPage {
        @Override public int getPageViewId(Bundle extras) { return R.id.about_pageview; }
    }

    /** Has no view for the about view id. */
    public static class PartialPage extends FirstPage {
        /**
         * Returning null for one id lets a test switch a page to a view it cannot build.
         */
        @Override public PageView getView(int viewId, Bundle extras) { return viewId == R.id.about_pageview ? null : new LandingView(); }
    }

    private PageManager pageManager;
    private FrameLayout container;
    /**
     * The field is a one-element array so the anonymous listener can set it. JUnit makes a new
     * instance for each test, so it starts false every time.
     */
    private final boolean[] historyEmpty = {false};

    @Before
    public void setUp() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        container = new FrameLayout(activity);
        container.setId(R.id.fragment_container);
        activity.setContentView(container);

        final Application app = RuntimeEnvironment.getApplication();
        pageManager = new PageManager.Builder()
                .setApplication(new PagedApplication() {
                    @Override public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks c) { app.registerActivityLifecycleCallbacks(c); }
                    @Override public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks c) { app.unregisterActivityLifecycleCallbacks(c); }
                })
                .setActivity(activity)
                .setContainerLayoutId(R.id.fragment_container)
                .build();
        pageManager.addPageMapping(R.id.landing_page, FirstPage.class);
        pageManager.addPageMapping(R.id.about_page, SecondPage.class);
        pageManager.setPageManagerListener(new PageManagerListenerAdapter() {
            @Override public void onHistoryEmpty() { historyEmpty[0] = true; }
        });
    }

    @Test
    public void goPageShowsThePageViewAndBackWalksTheHistory() {
        pageManager.goPage(R.id.landing_page);
        assertEquals(R.id.landing_page, pageManager.getCurrentPageId());
        // Each goPage leaves one child in the container, so a new page's view replaces the old one
        // rather than stacking on it.
        assertEquals(1, container.getChildCount());

        pageManager.goPage(R.id.about_page);
        assertEquals(R.id.about_page, pageManager.getCurrentPageId());
        assertEquals(R.id.about_pageview, pageManager.getCurrentPage().viewId);
        assertEquals(1, container.getChildCount());
        assertTrue(pageManager.canGoBack());

        pageManager.goBack();
        assertEquals(R.id.landing_page, pageManager.getCurrentPageId());
        // Going back from the second page still leaves the first, so the listener has not fired
        // yet. One more goBack empties the history.
        assertFalse(historyEmpty[0]);

        pageManager.goBack();
        assertTrue(historyEmpty[0]);
    }

    @Test
    public void backToAPageByItsIdOpensIt() {
        pageManager.goPage(R.id.landing_page);
        pageManager.goPage(R.id.about_page);

        // goBack with a page id returns to that page in the history.
        pageManager.goBack(R.id.landing_page);
        assertEquals(R.id.landing_page, pageManager.getCurrentPageId());
    }

    @Test
    public void aPageLeftAfterSwitchingToAViewItLacksOpensTheNextPage() {
        pageManager.addPageMapping(R.id.howto_page, PartialPage.class);
        pageManager.goPage(R.id.howto_page);
        // A PageVO names both a page and a view. Switching the partial page to the about view it
        // cannot build must not stop the next goPage from opening its page.
        pageManager.goPage(new PageVO(R.id.howto_page, R.id.about_pageview));

        pageManager.goPage(R.id.about_page);
        assertEquals(R.id.about_page, pageManager.getCurrentPageId());
    }

    /**
     * A page id never registered with addPageMapping makes goPage throw a RuntimeException.
     */
    @Test(expected = RuntimeException.class)
    public void unmappedPageThrows() {
        pageManager.goPage(R.id.inbox_page);
    }
}
