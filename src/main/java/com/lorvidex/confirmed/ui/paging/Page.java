package com.lorvidex.confirmed.ui.paging;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorvidex.confirmed.ui.animation.Animatable;

import o.HostActivity;

/**
 * The Page encapsulates several Page Views (or views), like "content view", "terms", "about...".
 * <p/>
 * The Page is used to manage the state of the views, and cache the following properties: - Page id
 * (to identify the page) - Current page view (to manage lifecycle)
 * <p/>
 * Page is marked abstract to allow only subclasses of the page to be instantiated.
 * <p/>
 * The page is used to encapsulate all the PageViews in this page, and handle their lifecycle.
 */

public abstract class Page implements Animatable.TransitionListener, PageNavigator {

    // LOGGING
    private static final String TAG = Page.class.getSimpleName();

    /**
     * Interface definition for a callback to be invoked when a page transition event occurs.
     */

    public interface PageTransitionListener {

        void onPageTransitionInComplete();


        void onPageTransitionOutComplete();


        void onViewChange(int viewId);

        void onViewChange(int viewId, Bundle extras);
    }


    /**
     * Properties
     */

    // Page management
    protected PageManager _pageManager;
    private int _pageId;

    protected HostActivity _activity;

    // PageViews
    protected PageView _currentPageView;
    protected int _currentPageViewId;

    protected Bundle _extras;

    // Animation
    private boolean _isPageTransition;

    // Navigation
    private PageVO _newPageVO;


    /**
     * Lifecycle
     */

    public void create(PageManager pageManager, int pageId) {

        _pageManager = pageManager;
        _pageId = pageId;
    }


    public void start(HostActivity activity) {
        _activity = activity;
    }


    /**
     * Shown as part of a page transition, so completing its in-transition is reported to the
     * PageManager.
     */
    public void enter(int viewId, Bundle extras) {

        showView(viewId, true, extras);
    }


    /**
     * Marks the out-transition as page-level, so onTransitionOutComplete cleans up the whole page
     * instead of opening a queued view. With no current view it completes at once.
     */
    public void leave() {

        _isPageTransition = true;

        if (_currentPageView != null) {
            _currentPageView.startTransitionOut();
        } else {
            onTransitionOutComplete();
        }
    }


    public void stop() {
        if (_currentPageView != null) {
            _currentPageView.onStop();
        }
    }


    public void pause() {
        if (_currentPageView != null) {
            _currentPageView.onPause();
        }
    }


    public void resume() {

        if (_currentPageView != null) {
            _currentPageView.onResume();
        }
    }


    /**
     * The id is recorded even when getView returns null; in that case no view is shown.
     */
    protected void showView(int viewId, boolean isTransition, Bundle extras) {
        _currentPageViewId = viewId;

        PageView pageView = getView(viewId, extras);

        if (pageView != null) {
            showView(pageView, isTransition, extras);
        }
    }


    /**
     * Navigation
     */

    @Override
    public void goView(int viewId) {
        goView(viewId, null);
    }


    /**
     * Example: goView(0, null) gets an empty Bundle and its id from getPageViewId(extras). The
     * current view transitions out first, and the new one is shown from onTransitionOutComplete.
     */
    @Override
    public void goView(int viewId, Bundle extras) {

        if (extras == null) {
            extras = new Bundle();
        }

        // Without a specific view id, let the page pick the view.
        if (viewId == 0) {
            viewId = getPageViewId(extras);
        }

        // Store the viewContainer transition data for later use. First, we need to perform an out
        // transition on the current view.
        _newPageVO = new PageVO(_pageId, viewId, extras);

        // Leave the current view.
        _isPageTransition = false;

        // This is a view switch, not a page change. The cleared flag sends onTransitionOutComplete
        // into the branch that shows _newPageVO.
        if(_currentPageView != null) {
            _currentPageView.startTransitionOut();
        }
        else {
            onTransitionOutComplete();
        }
    }


    @Override
    public void clearHistory() {

        _pageManager.clearHistory();
    }


    @Override
    public void goPage(int pageId) {

        _pageManager.goPage(pageId);
    }


    @Override
    public void goPage(int pageId, Bundle extras) {

        _pageManager.goPage(pageId, extras);
    }


    @Override
    public void goPage(int pageId, int viewId) {

        _pageManager.goPage(pageId, viewId);
    }


    @Override
    public void goPage(int pageId, int viewId, Bundle extras) {
        _pageManager.goPage(pageId, viewId, extras);
    }


    @Override
    public void goBack() {

        _pageManager.goBack();
    }


    public void clearPageHistory() {
        _pageManager.clearPageHistory(_pageId);
    }


    public void pushPageToHistory(int pageId) {
        _pageManager.pushPageToHistory(pageId);
    }

    @Override
    public void goPage(PageVO pageToGo) {

        _pageManager.goPage(pageToGo);
    }

    /**
     * =============================================================================================
     * Animation
     * =============================================================================================
     */

    @Override
    public void onTransitionInStarted() {

    }


    /**
     * Only a transition started by enter() is reported. View switches inside the page stay
     * internal.
     */
    @Override
    public void onTransitionInComplete() {

        if (_isPageTransition) {
            _isPageTransition = false;
            _pageManager.onPageTransitionInComplete();
        }
    }


    @Override
    public void onTransitionOutStarted() {

    }


    /**
     * Called both when the page leaves and when it switches views. The flag set by leave() or
     * goView() picks the branch.
     */
    @Override
    public void onTransitionOutComplete() {

        if (_currentPageView != null) {

            cleanupPageView();
            _currentPageView = null;
        }

        if (_isPageTransition) {

            // Reset page transition flag
            _isPageTransition = false;

            cleanupPage();

            // Let the PageManager know the transition out has completed.
            _pageManager.onPageTransitionOutComplete();

        } else {

            if (_newPageVO != null) {

                // Notify listener(s).
                _pageManager.onViewChange(_newPageVO.viewId, _newPageVO.extras);

                // Continue showing the new viewContainer.
                showView(_newPageVO.viewId, false, _newPageVO.extras);

                // Cleanup
                _newPageVO = null;
            }
        }
    }


    /**
     * Order matters: getView() must be read before onDestroy, which clears the view reference.
     */
    private void cleanupPageView() {

        _currentPageView.onPause();
        _currentPageView.onStop();
        _pageManager.removeView(_currentPageView.getView());

        _currentPageView.onDestroy();
    }


    private void cleanupPage() {

        _activity = null;
        _currentPageView = null;
        _currentPageViewId = 0;

        _extras = null;
    }


    protected void showView(PageView pageView, boolean isPageTransition, Bundle extras) {

        _extras = extras;

        // Set the current page view.
        _currentPageView = pageView;

        // Inflate the page view.
        View pageViewView = _pageManager.createView(pageView.getLayoutId());

        // Create the page view.
        _currentPageView.create(_activity, this, pageViewView, extras);

        // A view created while the activity is paused gets its onResume later, from resume().
        if (_pageManager.isActivityRunning()) {
            _currentPageView.onResume();
        }

        // Set before startTransitionIn, because the default AbstractPageView completes the
        // transition synchronously inside that call.
        _isPageTransition = isPageTransition;

        // Start in animation. The AbstractPageView will call back to the onTransitionInComplete()
        // method when the transition has finished.
        _currentPageView.startTransitionIn();
    }


    /**
     * ======================================
     * Manage view state
     * ======================================
     */

    public void saveState(Bundle outState) {
        if (_currentPageView != null) {
            _currentPageView.onSaveInstanceState(outState);
        }
    }


    /**
     * ======================================
     * Cleanup
     * ======================================
     */

    public void destroy() {

        // Clears the activity, view and extras but keeps _pageManager and _pageId.
        if (_currentPageView != null) {
            _currentPageView.onDestroy();
        }

        cleanupPage();
    }


    /**
     * =============================================================================================
     * Getters
     * =============================================================================================
     */

    public abstract PageView getView(int viewId, Bundle extras);


    public PageManager getPageManager() {
        return _pageManager;
    }


    protected Bundle getExtras() {
        return _extras;
    }


    /**
     * Retrieves the view id to show when no specific view id is requested.
     *
     * @param extras The data for the new viewContainer.
     * @return The new viewContainer's id.
     */
    public abstract int getPageViewId(Bundle extras);


    /**
     * Returns null before start() and after the page has been cleaned up.
     */
    public Context getApplicationContext() {

        if(_activity == null) {
            return null;
        }
        else {
            return _activity.getApplicationContext();
        }
    }
}
