/*
 * The two Application callback-registration methods, which PageManager uses to follow its host
 * activity's lifecycle.
 */
package com.lorvidex.confirmed.ui.paging;

import android.app.Application;

public interface PagedApplication {
    void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);
    void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);
}
