/*
 * Web page view for editing the user's profile, whose URL comes from the loaded country list.
 * setContainer holds back the base container setup until the countries are present: it starts a
 * load, waits for the load broadcast through an action receiver, then calls itself again. The
 * receiver follows the view's resume, pause and destroy hooks, and getUrl resolves the
 * edit_profile URL for the user's country or shows an error that navigates back.
 */
package com.lorvidex.confirmed.pages.profile;

import android.content.Intent;

import com.lorvidex.common.util.TextUtils;
import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.api.services.AppService;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.paging.AbstractWebPageView;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.ActionErrorReceiver;
import o.ActionReceiver;

public class ProfilePageView extends AbstractWebPageView {

    private static final String TAG = ProfilePageView.class.getSimpleName();
    /**
     * Null until setContainer had to load countries, so each lifecycle hook checks it before use.
     */
    private ActionErrorReceiver _receiver;

    @Override
    public void onResume() {
        super.onResume();
        if (_receiver != null) {
            _receiver.register();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_receiver != null) {
            _receiver.pause();
        }
    }

    @Override
    public void onDestroy() {
        if (_receiver != null) {
            _receiver.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void setContainer() {
        // Without countries the URL cannot be resolved, so the base setup waits; on success the
        // listener re-enters this method and takes the else branch.
        if (AdidasApplication.getAppModel().getCountries() == null) {
            ProgressDialog.showProgress(getContext());
            setupReceiver();
            AppService.loadCountries(getContext());
        }
        else {
            super.setContainer();
        }
    }

    private void setupReceiver() {
        _receiver = new ActionErrorReceiver(getContext());
        _receiver.register("app_action_loadCountries", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String action, Intent intent) {
                ProgressDialog.hideProgress();
                setContainer();
            }
        }, new ActionErrorReceiver.ErrorListener() {
            @Override
            public void onError(String action, Intent intent) {
                // On failure only the progress is hidden; the container stays unset.
                ProgressDialog.hideProgress();
            }
        });
    }

    @Override
    public String getUrl() {
        String url = "";
        // Country codes are looked up in upper case, so a stored "de" matches the entry for "DE".
        String countryCode = AdidasApplication.getUserModel().getUserCountryCode().toUpperCase();
        CountryVO countryVO = AdidasApplication.getAppModel().getCountryByCode(countryCode);
        if (countryVO == null || TextUtils.isEmpty(countryVO.getUrlById("edit_profile"))) {
            ErrorAlertDialog.show(LanguageManager.getStringById("error_default"),new ErrorAlertDialog.CloseListener() {
                @Override
                public void onDialogClose() {
                    // The page may already be detached when the dialog closes, in which case no
                    // navigation happens.
                    if (getPage() != null) {
                        goBack();
                    }
                }
            });
        }
        else {
            url = countryVO.getUrlById("edit_profile");
        }

        return url;
    }
}
