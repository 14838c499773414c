/*
 * Drives startup in two stages through one receiver: create registers listeners for the initialise
 * and language-content actions, then starts initialisation. A successful initialise requests
 * content for the current locale, and a successful load calls goNext. A failure at either stage
 * still calls goNext when LanguageManager already holds content, and shows the error dialog
 * otherwise. goNext clears page history and opens the home page if the introShown preference
 * exists, or the introduction page if it does not.
 */
package com.lorvidex.confirmed.pages.landing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.AppService;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.EventNavUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import o.HostActivity;
import o.Prefs;

/**
 * The older main activity's first page: initialises the app with the server, loads the language
 * content, then opens the introduction (until it has been shown once) or the home page.
 */
public class LandingPageView extends AbstractReceiverPageView {

    /**
     * Set by the first goNext that navigates, so any later result cannot navigate a second time.
     */
    private boolean _done;

    @Override
    public int getLayoutId() {
        return R.layout.pageview_landing;
    }

    @Override
    public void create(HostActivity activity, Page page, View view, Bundle extras) {
        super.create(activity, page, view, extras);

        ActionErrorReceiver receiver = new ActionErrorReceiver(getContext());
        receiver.addActionWithErrorListener(AppService.ACTION_INITIALIZE_APP, new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent intent) {
                AppService.getLanguageContent(getContext(), AdidasApplication.getAppModel().getLocaleString());
            }
        }, new ActionErrorReceiver.ErrorListener() {
            @Override
            public void onError(String action, Intent intent) {
                // Without the server the stored content is used; with none, the error is shown.
                if (LanguageManager.hasContent()) {
                    goNext();
                } else {
                    ErrorAlertDialog.show(intent);
                }
            }
        });
        receiver.addActionWithErrorListener(AppService.ACTION_LOAD_LANGUAGE_CONTENT, new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent intent) {
                goNext();
            }
        }, new ActionErrorReceiver.ErrorListener() {
            @Override
            public void onError(String action, Intent intent) {
                if (LanguageManager.hasContent()) {
                    goNext();
                } else {
                    ErrorAlertDialog.show(intent);
                }
            }
        });
        // The receiver is added before initializeApp is called, so the result of that call already
        // has listeners waiting for it.
        addReceiver(receiver);

        AppService.initializeApp(getContext());
    }

    private void goNext() {
        // isDestroyed stops a result that arrives after the page is gone from opening another
        // page.
        if (_done || isDestroyed()) {
            return;
        }
        _done = true;

        // History is cleared first, so the landing page does not remain in the page stack below
        // the next page.
        _page.getPageManager().clearHistory();
        if (Prefs.contains("introShown")) {
            goPage(EventNavUtils.getHomePageVO());
        } else {
            goPage(R.id.introduction_page);
        }
    }
}
