/*
 * Base page view that keeps what its Page hands it and sends navigation back to that Page.
 * Page.showView inflates getLayoutId(), calls create() with the view, then onResume() if the
 * activity runs, then startTransitionIn(). When the Page moves on, it calls onPause, onStop and
 * onDestroy in that order. Subclasses override the empty hooks and the transition methods.
 */
package com.lorvidex.confirmed.ui.paging;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.ui.animation.Animatable;

import o.HostActivity;

public abstract class AbstractPageView implements PageView {

    // LOGGING
    private static final String TAG = AbstractPageView.class.getSimpleName();


    /**
     * Properties
     */

    protected HostActivity _activity;
    protected Context _context;
    protected View _view;
    protected Bundle _extras;
    protected Page _page;

    /**
     * Set only by onDestroy and never reset, so a destroyed instance keeps reporting true.
     */
    private boolean _isDestroyed;


    /**
     * Lifecycle
     */

    @Override
    public void create(HostActivity activity, Page page, View view, Bundle extras) {
        // The host activity also serves as the context. ButterKnife.bind then fills the subclass's
        // bound fields from the inflated view, so subclasses can use those fields only after
        // calling super.create.
        _activity = activity;
        _context = activity;
        _page = page;
        _view = view;
        _extras = extras;

        // Bind views
        ButterKnife.bind(this, view);
    }


    @Override
    public void onResume() {
    }


    @Override
    public void onPause() {

    }


    @Override
    public void onStop() {

    }


    @Override
    public View getView() {
        return _view;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Animation
     */

    @Override
    public void setTransitionListener(Animatable.TransitionListener listener) {
    }


    @Override
    public void startTransitionIn() {
        // There is no animation here, so Page.onTransitionInComplete runs within this call. An
        // override that animates has to end by calling transitionInComplete(), or the Page never
        // hears the view is in.
        transitionInComplete();
    }


    protected void transitionInComplete() {
        _page.onTransitionInComplete();
    }


    @Override
    public void startTransitionOut() {
        // Page.onTransitionOutComplete tears this view down (pause, stop, removal, onDestroy)
        // before this call returns, so nothing here should touch fields afterwards.
        transitionOutComplete();
    }


    protected void transitionOutComplete() {
        _page.onTransitionOutComplete();
    }

    /**
     * Navigation
     */

    @Override
    public void clearHistory() {
        _page.clearHistory();
    }

    public void pushPageToHistory(int pageId) {
        _page.pushPageToHistory(pageId);
    }

    /**
     * Each navigation method delegates to _page, which is null before create() and after
     * onDestroy(), so calls made then throw NullPointerException.
     */
    @Override
    public void goPage(int pageId) {
        _page.goPage(pageId);
    }

    @Override
    public void goPage(int pageId, Bundle extras) {
        _page.goPage(pageId, extras);
    }

    @Override
    public void goPage(int pageId, int viewId) {
        _page.goPage(pageId, viewId);
    }

    @Override
    public void goPage(int pageId, int viewId, Bundle extras) {
        _page.goPage(pageId, viewId, extras);
    }

    @Override
    public void goView(int viewId) {
        _page.goView(viewId);
    }

    @Override
    public void goView(int viewId, Bundle extras) {
        _page.goView(viewId, extras);
    }

    @Override
    public void goBack() {
        _page.goBack();
    }

    public void clearPageHistory() {
        _page.clearPageHistory();
    }

    @Override
    public void goPage(PageVO pageToGo) {
        _page.goPage(pageToGo);
    }

    /**
     * Cleanup
     */

    @Override
    public void onDestroy() {
        // Drops every reference so this object no longer holds the removed view, the extras or the
        // activity. _page is cleared too, so navigation calls from here on fail.
        _page = null;
        _view = null;
        _extras = null;
        _context = null;
        _activity = null;

        ViewBinderBase.release(this);

        _isDestroyed = true;
    }


    /**
     * Getters/Setters
     */

    @Override
    public Context getContext() {
        return _context;
    }


    @Override
    public HostActivity getActivity() {
        return _activity;
    }


    @Override
    public Bundle getExtras() {
        return _extras;
    }


    @Override
    public boolean isDestroyed() {
        return _isDestroyed;
    }


    @Override
    public Page getPage() {
        return _page;
    }
}
