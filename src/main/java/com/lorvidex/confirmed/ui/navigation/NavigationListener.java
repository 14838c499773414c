/*
 * Callbacks for moving between views and pages by integer id; the overloads with a Bundle pass
 * extras along.
 */
package com.lorvidex.confirmed.ui.navigation;

import android.os.Bundle;

public interface NavigationListener {

    public void onGoView(int nextViewId);

    public void onGoView(int nextViewId, Bundle extras);

    public void onGoPage(int viewId, int nextPageId);

    public void onGoPage(int viewId, int nextPageId, Bundle extras);

    public void onGoPage(int nextPageId);

    public void onGoPage(int nextPageId, Bundle extras);
}
