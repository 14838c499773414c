/*
 * Drives page-based navigation inside one host activity. Pages are looked up by integer id, built
 * from registered classes on first use, cached, and swapped with a leave-then-enter transition. A
 * page switch runs in two phases: goPage asks the current page to leave and parks the target in
 * _pageVO, then the page's out-complete callback stops it and starts the pending target. Each
 * entered page and each view change is pushed onto a PageVO history stack. goBack pops that stack,
 * and it is saved to and read from the activity's state Bundle under TAG. Application-wide
 * lifecycle callbacks are filtered to the host activity and forwarded to the current page.
 */
package com.lorvidex.confirmed.ui.paging;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvidex.confirmed.ui.animation.Animatable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import o.HostActivity;

public class PageManager implements Page.PageTransitionListener, Application.ActivityLifecycleCallbacks {

    public static final String TAG = PageManager.class.getSimpleName();

    private PageManagerListener _pageManagerListener;

    private HostActivity _activity;
    private PagedApplication _application;
    private PageContainer _pageContainer;
    private ViewGroup _container;

    /**
     * Stays 0 until the first page starts. goPage(PageVO) compares targets against it to choose
     * between a view change and a page change.
     */
    private int _currentPageId;
    private Page _currentPage;
    /**
     * Target waiting for the current page to finish leaving. goPage sets it, and it is cleared
     * once the new page reports that its enter transition is complete.
     */
    private PageVO _pageVO;

    private boolean _isInDialog;
    /**
     * True while a page leaves or enters. goBack and clearPageHistory do nothing while it is set.
     */
    private boolean _isTransitioning;

    private boolean _isActivityStarted;
    private boolean _isActivityRunning;
    private boolean _isDestroyed;

    /**
     * Page instances already created, keyed by id, so each id is instantiated once and reused on
     * later visits.
     */
    private Map<Integer, Page> _pages = new HashMap<>();
    /**
     * Registered classes, used to create a page the first time its id is requested.
     */
    private Map<Integer, Class> _pageClassMap = new HashMap<>();
    /**
     * The top of the stack is the page and view currently shown.
     */
    private Stack<PageVO> _history = new Stack<>();

    public PageManager() {
    }

    private void init(PagedApplication application, HostActivity activity, PageContainer pageContainer, int containerId) {
        init(application, activity, pageContainer, activity.getWindow().getDecorView(), containerId);
    }

    /**
     * When containerView is null, the container is looked up in the activity itself; otherwise
     * only inside containerView. If containerId is not found, _container is null and createView
     * cannot add views.
     */
    private void init(PagedApplication application, HostActivity activity, PageContainer pageContainer, View containerView, int containerId) {

        _application = application;
        _activity = activity;
        _pageContainer = pageContainer;

        if(containerView == null) {
            _container = (ViewGroup) _activity.findViewById(containerId);
        } else {
            _container = (ViewGroup) containerView.findViewById(containerId);
        }

        // These callbacks are application-wide, so each lifecycle method below checks that the
        // activity is the host before acting.
        _application.registerActivityLifecycleCallbacks(this);
    }

    private void setIsInDialog(boolean isInDialog) {
        _isInDialog = isInDialog;
    }

    public boolean isInDialog() {
        return _isInDialog;
    }

    public PageContainer getPageContainer() {
        return _pageContainer;
    }

    public void addPageMapping(int pageId, Class pageClass) {
        _pageClassMap.put(pageId, pageClass);
    }

    public void goPage(int pageId) {
        goPage(pageId, 0, null);
    }

    public void goPage(int pageId, Bundle extras) {
        goPage(pageId, 0, extras);
    }

    public void goPage(int pageId, int viewId) {
        goPage(pageId, viewId, null);
    }

    /**
     * A target on the current page only switches the view through that page. Any other id goes
     * through the full leave/enter switch.
     */
    public void goPage(PageVO pageVO) {

        if(pageVO.pageId != 0) {
            Resources resources = _activity.getResources();
            String pageName = resources.getResourceEntryName(pageVO.pageId);

            if (pageVO.viewId != 0) {
                String viewName = resources.getResourceEntryName(pageVO.viewId);
            }
        }

        if(pageVO.pageId == _currentPageId){
            _currentPage.goView(pageVO.viewId, pageVO.extras);
        } else {
            goPage(pageVO.pageId, pageVO.viewId, pageVO.extras);
        }
    }

    /**
     * With a current page, the switch waits until onPageTransitionOutComplete. With none, as on
     * the first call, the page is entered at once.
     */
    public void goPage(int pageId, int viewId, Bundle extras) {

        // A null bundle becomes an empty one, so pages and history entries entered this way carry
        // extras.
        if (extras == null) {
            extras = new Bundle();
        }

        if(_currentPage != null) {
            _pageVO = new PageVO(pageId, viewId, extras);
            _isTransitioning = true;
            _currentPage.leave();

            if(_pageManagerListener != null) {
                _pageManagerListener.onTransitionOutStarted();
            }
        } else {
            startNewPage(new PageVO(pageId, viewId, extras));
        }
    }

    /**
     * Pops the current entry and the one below it, then navigates to the latter, which is pushed
     * again as it is entered. For example, history A, B, C becomes A, and then A, B once B starts.
     * With one entry or none, the listener gets onHistoryEmpty instead.
     */
    public void goBack() {

        if(_isTransitioning) {
            return;
        }

        if (canGoBack()){
            // get the most recent page
            _history.pop();
            // get the previous page
            PageVO pageVO = _history.pop();

            // move to the previous page
            goPage(pageVO);
        } else {

            if(_pageManagerListener != null) {
                _pageManagerListener.onHistoryEmpty();
            }
        }
    }

    public void goBack(int pageId) {
        goBack(pageId, 0);
    }

    /**
     * Drops the current entry, then pops entries until one has pageId and a matching view; 0 on
     * either side matches any view. For example, from A, B, C, D, goBack(B) pops D and C, then
     * pops B and navigates to it. If no entry matches, every remaining entry is popped and nothing
     * is entered.
     */
    public void goBack(int pageId, int viewId) {

        if(_isTransitioning) {
            return;
        }

        if(_history.size() > 1) {

            int historySize = _history.size();

            // get the most recent page
            _history.pop();

            // The loop runs historySize - 1 times, exactly the number of entries left after the
            // first pop, so it never pops an empty stack.
            for(int i = historySize - 1; i > 0; --i) {

                PageVO pageVO = _history.pop();
                if (pageVO.pageId == pageId) {
                    if (viewId == 0 || pageVO.viewId == 0 || pageVO.viewId == viewId) {
                        goPage(pageVO);
                        break;
                    }
                }
            }

        } else {
            if (_pageManagerListener != null) {
                _pageManagerListener.onHistoryEmpty();
            }
        }
    }

    public void clearHistory() {
        _history.clear();
    }

    /**
     * Only consecutive entries at the top are removed. For example, with A, B, B on the stack,
     * clearPageHistory(B) leaves A, but with B, A nothing is removed.
     */
    public void clearPageHistory(int pageId) {

        if(_isTransitioning) {
            return;
        }

        while(_history.size() > 0 && _history.peek().pageId == pageId) {
            _history.pop();
        }
    }

    /**
     * Stack iterates oldest first, so the list keeps bottom-to-top order and readHistory rebuilds
     * the same top. restoreHistory and getMostRecentPage read only the TAG key.
     */
    public void saveHistory(Bundle currentState, String key) {
        currentState.putParcelableArrayList(key, new ArrayList<>(_history));
    }

    /**
     * The entry uses view 0 and an empty bundle, so entering it later lets the page choose its
     * default view.
     */
    public void pushPageToHistory(int pageId) {
        _history.push(new PageVO(pageId, 0, new Bundle()));
    }

    public void restoreHistory(Bundle currentState) {
        _history = readHistory(currentState);
    }

    public boolean hasHistory() {
        return !_history.empty();
    }

    public boolean canGoBack() {
        return _history.size() > 1;
    }

    /**
     * Pops the top entry and navigates to it; startNewPage pushes it back when it is entered. An
     * empty history makes Stack.pop throw EmptyStackException.
     */
    public void goMostRecentPage() {
        // pop the current page
        PageVO pageVO = _history.pop();

        goPage(pageVO);
    }

    /**
     * Reads a separate copy from the saved state and leaves the live history untouched. Returns
     * null when nothing was saved.
     */
    public PageVO getMostRecentPage(Bundle currentState) {
        Stack<PageVO> history = readHistory(currentState);
        return history.empty() ? null : history.pop();
    }

    /**
     * A null bundle, a missing TAG key or a null list each give an empty stack. List elements are
     * pushed in order, so the last one saved becomes the top.
     */
    private Stack<PageVO> readHistory(Bundle currentState) {

        Stack<PageVO> history;

        if (currentState == null || !currentState.containsKey(TAG)) {
            history = new Stack<>();
        } else {

            ArrayList<PageVO> historyList = currentState.getParcelableArrayList(TAG);

            history = new Stack<>();
            if (historyList != null) {
                for (PageVO pageVO : historyList) {
                    history.push(pageVO);
                }
            }
        }

        return history;
    }

    /**
     * Makes the page current, records it in history and starts its enter transition. The
     * transitioning flag stays set until the page reports onPageTransitionInComplete.
     */
    private void startNewPage(PageVO pageVO) {

        Page page = getPage(pageVO.pageId);

        if(page != null) {

            _currentPage = page;
            _currentPageId = pageVO.pageId;

            // View 0 means the page picks its default from the extras. The chosen id is written
            // back so the history entry names a concrete view.
            int viewId = (pageVO.viewId == 0) ? page.getPageViewId(pageVO.extras) : pageVO.viewId;
            pageVO.viewId = viewId;

            _history.push(pageVO);

            _isTransitioning = true;

            // start gets the activity before enter shows the view.
            page.start(_activity);
            page.enter(viewId, pageVO.extras);

            if(_pageManagerListener != null) {

                _pageManagerListener.onPageViewChange(pageVO);
                _pageManagerListener.onTransitionInStarted();
            }

        }
    }

    /**
     * Inflating with the container as parent gives the view its layout params. With attachToRoot
     * false, the inflated view itself is returned, and it is then added explicitly.
     */
    public View createView(int viewId) {
        View view = LayoutInflater.from(_activity).inflate(viewId, _container, false);
        _container.addView(view);

        return view;
    }

    public void removeView(View view) {
        _container.removeView(view);
    }

    /**
     * Returns the cached instance, or creates one from the registered class through its
     * no-argument constructor, calls create with this manager and the id, and caches it. An id
     * with neither a cached instance nor a class throws. A failed instantiation is rethrown as a
     * RuntimeException carrying only the cause's message.
     */
    private Page getPage(int pageId) {

        Page page = null;

        if(_pages.containsKey(pageId)) {

            page = _pages.get(pageId);

        } else if(_pageClassMap.containsKey(pageId)) {

            Class _class = _pageClassMap.get(pageId);
            try {
                page = (Page) _class.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e.getMessage());
            }

            if(page != null) {
                page.create(this, pageId);

                _pages.put(pageId, page);
            }
        } else {
            throw new RuntimeException("getPage: no page found for id " + pageId);
        }

        return page;
    }

    @Override
    public void onViewChange(int viewId) {
        onViewChange(viewId, null);
    }

    /**
     * Called when the current page switches its own view. Each switch adds a history entry under
     * the current page id; unlike goPage, the extras may be null here.
     */
    @Override
    public void onViewChange(int viewId, Bundle extras) {

        PageVO pageVO = new PageVO(_currentPageId, viewId, extras);
        _history.push(pageVO);

        if(_pageManagerListener != null) {
            _pageManagerListener.onPageViewChange(pageVO);
        }
    }

    @Override
    public void onPageTransitionInComplete() {
        _isTransitioning = false;
        _pageVO = null;

        if(_pageManagerListener != null) {
            _pageManagerListener.onTransitionInComplete();
        }
    }

    /**
     * The leaving page is stopped, and any parked target is started only after the listener has
     * been told that the out transition ended.
     */
    @Override
    public void onPageTransitionOutComplete() {

        _isTransitioning = false;

        if(_pageManagerListener != null) {
            _pageManagerListener.onTransitionOutComplete();
        }

        if(_currentPage != null) {
            _currentPage.stop();

        }

        if(_pageVO != null) {
            startNewPage(_pageVO);
        }
    }

    public int getCurrentPageId() {
        return _currentPageId;
    }

    /**
     * Before anything is in history, this falls back to the pending target, which is null when no
     * switch is in progress.
     */
    public PageVO getCurrentPage() {
        PageVO page;

        if(_history.size() > 0) {
            page = _history.peek();
        } else {
            page = _pageVO;
        }

        return page;
    }

    public void setPageManagerListener(PageManagerListener pageManagerListener) {
        _pageManagerListener = pageManagerListener;
    }

    public boolean isActivityStarted() {
        return _isActivityStarted;
    }

    public boolean isActivityRunning() {
        return _isActivityRunning;
    }

    public boolean isDestroyed() {
        return _isDestroyed;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if(activity.equals(_activity)) {
            start();
        }
    }

    public void start() {
        _isActivityStarted = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if(activity.equals(_activity)) {
            resume();
        }
    }

    /**
     * Calls start first, so running implies started.
     */
    public void resume() {
        start();

        _isActivityRunning = true;

        if(_currentPage != null) {
            _currentPage.resume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if(activity.equals(_activity)) {
            pause();
        }
    }

    public void pause() {
        _isActivityRunning = false;

        if(_currentPage != null) {
            _currentPage.pause();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if(activity.equals(_activity)) {
            stop();
        }
    }

    /**
     * Clears both flags, since a stopped activity is neither started nor running.
     */
    public void stop() {
        _isActivityStarted = false;
        _isActivityRunning = false;

        if(_currentPage != null) {
            _currentPage.stop();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if(activity.equals(_activity)) {
            saveHistory(outState, TAG);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if(activity.equals(_activity)) {
            destroy();
        }
    }

    /**
     * Unregistering stops further lifecycle callbacks from reaching this manager.
     */
    public void destroy() {
        _application.unregisterActivityLifecycleCallbacks(this);

        _isDestroyed = true;

        if(_currentPage != null) {
            _currentPage.destroy();
        }
    }

    public ViewGroup getContainer() {
        return _container;
    }

    /**
     * Collects the arguments for init. Application and activity must be set before build, since
     * init dereferences both.
     */
    public static class Builder {

        private PagedApplication _application;
        private HostActivity _activity;
        private PageContainer _pageContainer;
        private int _containerId;
        private View _containerView;
        private boolean _isInDialog;

        public Builder() {
        }

        public Builder setApplication(PagedApplication application) {
            _application = application;

            return this;
        }

        public Builder setActivity(HostActivity activity) {
            _activity = activity;

            return this;
        }

        public Builder setContainerLayoutId(int containerId) {
            _containerId = containerId;

            return this;
        }

        public Builder setContainerView(View containerView) {
            _containerView = containerView;

            return this;
        }

        public Builder setIsInDialog(boolean isInDialog) {
            _isInDialog = isInDialog;

            return this;
        }

        public Builder setPageContainer(PageContainer pageContainer) {
            _pageContainer = pageContainer;

            return this;
        }

        public PageManager build() {

            PageManager pageManager = new PageManager();

            // Without an explicit container view, the container id is searched from the window's
            // decor view.
            if(_containerView != null) {
                pageManager.init(_application, _activity, _pageContainer, _containerView, _containerId);

            } else {
                pageManager.init(_application, _activity, _pageContainer, _containerId);
            }

            pageManager.setIsInDialog(_isInDialog);

            return pageManager;
        }
    }

    /**
     * Adds to the transition callbacks a notice of each recorded page or view, and of a back
     * request when there is nothing to go back to.
     */
    public interface PageManagerListener extends Animatable.TransitionListener {
        void onPageViewChange(PageVO pageVO);
        void onHistoryEmpty();
    }
}
