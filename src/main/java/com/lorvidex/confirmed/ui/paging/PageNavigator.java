/*
 * Navigation operations for page views: switching page by id, view and extras, switching view
 * within the current page, going back, and clearing history.
 */
package com.lorvidex.confirmed.ui.paging;

import android.os.Bundle;

public interface PageNavigator {

    void clearHistory();
    void goBack();
    void goPage(int pageId);
    void goPage(int pageId, Bundle extras);
    void goPage(int pageId, int viewId);
    void goPage(PageVO pageVO);
    void goPage(int pageId, int viewId, Bundle extras);
    void goView(int viewId);
    void goView(int viewId, Bundle extras);
}
