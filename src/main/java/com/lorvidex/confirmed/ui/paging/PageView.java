/*
 * Contract for one view within a page. It is created with the host activity, its owning page, its
 * inflated view and extras, receives resume, pause, stop and destroy calls, and can animate and
 * navigate.
 */
package com.lorvidex.confirmed.ui.paging;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorvidex.confirmed.ui.animation.Animatable;

import o.HostActivity;

public interface PageView extends Animatable, PageNavigator {

    void onSaveInstanceState(Bundle outState);

    void create(HostActivity activity, Page page, View view, Bundle extras);
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    boolean isDestroyed();

    Context getContext();
    Page getPage();
    Bundle getExtras();
    HostActivity getActivity();
    View getView();
    int getLayoutId();
}
