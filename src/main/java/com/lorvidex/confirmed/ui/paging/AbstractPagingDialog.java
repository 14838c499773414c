/*
 * A dialog that hosts a paged flow. onCreate inflates the subclass layout, builds a PageManager
 * over the container inside it, and lets the subclass register its pages. showPage either
 * navigates right away or, before creation, keeps the request so onCreate can replay it; show()
 * creates the dialog on first display. Back presses go to the PageManager, and when its history is
 * empty the dialog closes and hands any stored result to the listener. Stopping the dialog pauses,
 * stops and destroys the manager.
 */
package com.lorvidex.confirmed.ui.paging;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import o.HostActivity;

public abstract class AbstractPagingDialog extends Dialog implements PageContainer {

    /**
     * Logging
     */
    private static final String TAG = AbstractPagingDialog.class.getSimpleName();


    /**
     * Properties
     */
    protected PageManager _pageManager;
    private PagedApplication _pagedApplication;

    private HostActivity _activity;

    private boolean _isFullScreen;

    private Bundle _returnResult;

    private PageContainerResultListener _pageContainerResultListener;

    private PageVO _pageToGo;


    /**
     * Set at the end of onCreate. It decides whether showPage navigates directly or defers.
     */
    private boolean _isCreated;


    /**
     * Life Cycle
     */

    public AbstractPagingDialog(HostActivity activity, PagedApplication pagedApplication) {
        super(activity);
        _activity = activity;
        _pagedApplication = pagedApplication;
    }


    public AbstractPagingDialog(HostActivity activity, PagedApplication pagedApplication, int theme) {
        super(activity, theme);
        _activity = activity;
        _pagedApplication = pagedApplication;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView below, so setIsFullScreen only
        // takes effect if it is called before the dialog is first shown.
        if (_isFullScreen) {
            // Remove dialog title bar
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        getDialogLayoutId();
        getContainerId();

        // A zero id names no layout, so this fails at once instead of inflating nothing.
        if (getDialogLayoutId() == 0) {
            throw new RuntimeException("Make sure you return a valid value for "
                    + "getDialogLayoutId()");
        }

        ViewGroup layout = (ViewGroup) getLayoutInflater().inflate(getDialogLayoutId(), null);
        setContentView(layout);

        ButterKnife.bind(this);

        _pageManager = new PageManager.Builder()
                .setApplication(_pagedApplication)
                .setActivity(_activity)
                .setContainerView(layout)
                .setContainerLayoutId(getContainerId())
                .setPageContainer(this)
                .setIsInDialog(true)
                .build();

        // An empty history closes the dialog. View changes are passed on to the overridable
        // onPageViewChange hook.
        _pageManager.setPageManagerListener(new PageManagerListenerAdapter() {

            @Override
            public void onHistoryEmpty() {
                AbstractPagingDialog.this.handleHistoryEmpty();
            }


            @Override
            public void onPageViewChange(PageVO pageVO) {
                AbstractPagingDialog.this.onPageViewChange(pageVO);
            }
        });

        setupPageMapping(_pageManager);

        _isCreated = true;

        // Replays a showPage call made before creation. Only the latest such call survives,
        // because each one overwrites _pageToGo.
        if (_pageToGo != null) {
            _pageManager.goPage(_pageToGo);
            _pageToGo = null;
        }
    }


    public void handleHistoryEmpty() {
        close();
    }


    protected HostActivity getActivity() {
        return _activity;
    }


    public void onPageViewChange(PageVO pageVO) {
    }


    /**
     * Public API
     */

    public void showPage(int pageId) {
        showPage(pageId, 0, null);
    }


    public void showPage(int pageId, Bundle bundle) {
        showPage(pageId, 0, bundle);
    }


    public void showPage(int pageId, int viewId) {
        showPage(pageId, viewId, null);
    }


    /**
     * Before onCreate has run there is no manager yet, so the request is stored in _pageToGo.
     * show() triggers onCreate on first display, and onCreate replays it. For example, showPage(3)
     * passes (3, 0, null) along.
     */
    public void showPage(int pageId, int viewId, Bundle bundle) {

        if (_isCreated) {
            _pageManager.goPage(pageId, viewId, bundle);
        } else {
            _pageToGo = new PageVO(pageId, viewId, bundle);
        }

        show();
    }


    public void setIsFullScreen(boolean isFullScreen) {
        _isFullScreen = isFullScreen;
    }


    /**
     * Paging setup
     */

    public abstract int getContainerId();


    public abstract void setupPageMapping(PageManager pageManager);


    public abstract int getDialogLayoutId();


    @Override
    public void onBackPressed() {
        _pageManager.goBack();
    }


    @Override
    protected void onStart() {
        super.onStart();
        _pageManager.resume();
    }


    /**
     * Tears the page stack down in pause, stop, destroy order whenever the dialog stops, for
     * example after dismiss().
     */
    @Override
    public void onStop() {
        super.onStop();
        _pageManager.pause();
        _pageManager.stop();
        _pageManager.destroy();
    }


    // ===========================================================================================
    // PageContainer implementation
    // ===========================================================================================
    @Override
    public void enable() {

    }


    @Override
    public void disable() {

    }


    /**
     * The listener gets _returnResult, which is null unless close(Bundle) stored one, and a stored
     * result remains for later closes. The dialog is dismissed even when no listener is set.
     */
    @Override
    public void close() {

        if (_pageContainerResultListener != null) {
            _pageContainerResultListener.onResult(_returnResult);
        }

        dismiss();
    }


    @Override
    public void close(Bundle result) {

        _returnResult = result;
        close();
    }


    /**
     * Getters/Setters
     */

    @Override
    public void setPageContainerResultListener(
            PageContainer.PageContainerResultListener pageContainerResultListener) {

        _pageContainerResultListener = pageContainerResultListener;
    }

}
