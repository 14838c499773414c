/*
 * Holds the state that every registration step shares: a form validator, the application's
 * registration model, and the account value object taken from that model. create wires these up
 * and records the current page in the model. Subclasses then fill their fields and build their own
 * validation.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.models.RegistrationModel;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageVO;

import o.FormValidator;
import o.HostActivity;

public abstract class RegisterBasePageView extends AbstractReceiverPageView
{
    private static final String TAG = RegisterBasePageView.class.getSimpleName();

    protected FormValidator _validator;
    protected RegistrationModel _registrationModel;
    protected AdidasAccountVO _adidasAccountVO;

    @Override
    public void create(HostActivity activity, Page page, View content, Bundle savedInstanceState)
    {
        super.create(activity, page, content, savedInstanceState);

        // init model
        _registrationModel = AdidasApplication.getRegistrationModel();
        // All steps edit this one account object, so values written on one page can be read by
        // later pages.
        _adidasAccountVO = _registrationModel.getAdidasAccountVO();

        // set current page name
        PageVO currentPage = _page.getPageManager().getCurrentPage();
        // The page ID is recorded only when the page manager reports a current page.
        if (currentPage != null) {
            _registrationModel.setCurrentPageView(currentPage.viewId);
        }

    }

    protected void setupValidator()
    {
        // Creates a fresh, unconfigured validator. Subclasses call this and then add their
        // listener and rules.
        _validator = new FormValidator();
    }

    protected void prefill(InputField field, String accountValue, String socialProviderValue)
    {
        // initialize to existing value
        if (_adidasAccountVO != null && !TextUtils.isEmpty(accountValue)) {
            field.setText(accountValue);
        }
    }

    @Override
    public void onDestroy()
    {
        if (_validator != null) {
            _validator.setValidateListener(null);
            _validator = null;
        }

        super.onDestroy();
    }
}
