/*
 * No-op implementations of every PageManagerListener callback, so a subclass overrides only the
 * ones it needs. The class is abstract and is used only through subclasses.
 */
package com.lorvidex.confirmed.ui.paging;

public abstract class PageManagerListenerAdapter implements PageManager.PageManagerListener {

    @Override
    public void onPageViewChange(PageVO pageVO) {
    }

    @Override
    public void onHistoryEmpty() {
    }

    @Override
    public void onTransitionInComplete() {
    }

    @Override
    public void onTransitionOutComplete() {
    }

    @Override
    public void onTransitionInStarted() {
    }

    @Override
    public void onTransitionOutStarted() {
    }
}
