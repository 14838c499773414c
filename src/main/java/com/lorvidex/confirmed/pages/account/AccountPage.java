/*
 * Builds the page views of the login and registration flow from view ids. The page opens on the
 * email view, and getView creates a fresh view each time an id is requested. Leaving the page
 * throws away user model data unless the user ended up logged in.
 */
package com.lorvidex.confirmed.pages.account;

import android.os.Bundle;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.account.pageviews.EmailPageView;
import com.lorvidex.confirmed.pages.account.pageviews.LoginPasswordPageView;
import com.lorvidex.confirmed.pages.account.pageviews.RegisterAgePageView;
import com.lorvidex.confirmed.pages.account.pageviews.RegisterNamePageView;
import com.lorvidex.confirmed.pages.account.pageviews.RegisterPasswordPageView;
import com.lorvidex.confirmed.pages.account.pageviews.RegisterPhonePageView;
import com.lorvidex.confirmed.pages.account.pageviews.RegisterRequestNewPageView;
import com.lorvidex.confirmed.pages.account.pageviews.RegisterVerifyPageView;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.ui.paging.PageView;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;

public class AccountPage extends Page
{
    private static final String TAG = AccountPage.class.getSimpleName();

    @Override
    public int getPageViewId(Bundle args) {
        return R.id.account_email_pageview;
    }

    @Override
    public PageView getView(int viewId, Bundle args) {

        // Hides the soft keyboard before each view switch, so a keyboard opened for a field on the
        // previous view does not stay over the next one.
        KeyboardUtils.hideKeyboard(_activity);
        AbstractReceiverPageView view;
        switch(viewId)
        {
            case R.id.account_register_age_pageview:
                view = new RegisterAgePageView();
                break;
            case R.id.account_register_password_pageview:
                view = new RegisterPasswordPageView();
                break;
            case R.id.account_register_name_pageview:
                view = new RegisterNamePageView();
                break;
            case R.id.account_register_phone_pageview:
                view = new RegisterPhonePageView();
                break;
            case R.id.account_login_password_pageview:
                view = new LoginPasswordPageView();
                break;
            case R.id.account_register_verify_pageview:
                view = new RegisterVerifyPageView();
                break;
            case R.id.account_register_request_new_pageview:
                view = new RegisterRequestNewPageView();
                break;
            // Any id without its own case falls back to the email view, including the email view
            // id itself and any unknown id, so getView never returns null.
            default:
                view = new EmailPageView();
                break;
        }

        return view;
    }

    @Override
    public void leave(){
        // A login or sign-up that was started but not finished leaves data in the user model. That
        // data is cleared on leave only when the user is not logged in, and before the base leave
        // runs.
        if (!AdidasApplication.getUserModel().isLoggedIn()){
            AdidasApplication.getUserModel().clear();
        }
        super.leave();
    }
}
