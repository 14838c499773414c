/*
 * Full-screen dialog that hosts the account page and keeps the toolbar title and back button in
 * step with the current page view. The toolbar back button and the system back key both record a
 * tracking event and then step back through the page history. The close button, and an empty
 * history, either shut the dialog at once or first ask the user to confirm. The _isSignUp flag set
 * by showForSignup only changes the wording of that confirmation.
 */
package com.lorvidex.confirmed.pages.account;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.UserService;
import com.lorvidex.confirmed.ui.dialogs.AlertDialog;
import com.lorvidex.confirmed.ui.navigation.ToolBar;
import com.lorvidex.confirmed.ui.paging.AbstractPagingDialog;
import com.lorvidex.confirmed.ui.paging.PageManager;
import com.lorvidex.confirmed.ui.paging.PageVO;
import com.lorvidex.confirmed.ui.paging.PagedApplication;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.HostActivity;

public class AccountPageDialog extends AbstractPagingDialog
{
    private static final String TAG = AccountPageDialog.class.getSimpleName();

    @BindView(R.id.toolbar) protected ToolBar _toolBar;

    /**
     * Set only by showForSignup and never reset, so it picks the quit dialog texts for the rest of
     * this dialog's life.
     */
    private boolean _isSignUp;

    public AccountPageDialog(HostActivity activity, PagedApplication pagedApplication){
        super(activity, pagedApplication, android.R.style.Theme_Light_NoTitleBar);

        setIsFullScreen(true);
    }

    @Override
    public int getDialogLayoutId() { return R.layout.dialog_toolbar_page; }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        _toolBar.setToolbarButtonClickListener(new ToolBar.ToolbarButtonClickListener()
        {
            @Override public void onButtonClick(ToolBar.UiElement button)
            {
                PageVO animData = _pageManager.getCurrentPage();
                // With no current page there is no view id to act on, so toolbar clicks are
                // ignored.
                if(animData == null) return;

                switch(button)
                {
                    case CLOSE:
                        checkClose();
                        break;

                    case BACK:
                        // The event is tracked with the view being left, before goBack changes the
                        // current page.
                        trackBackEvent(animData.viewId);
                        _pageManager.goBack();
                        break;

                    default: break;
                }
            }
        });
    }

    @Override public void onBackPressed()
    {
        PageVO animData = _pageManager.getCurrentPage();
        // Tracks the back event the same way as the toolbar button does. Unlike the toolbar path,
        // a missing page does not stop the base back handling.
        if(animData != null)
            trackBackEvent(animData.viewId);

        super.onBackPressed();
    }

    @Override public void setupPageMapping(PageManager pageMap) {
        // Only one page class is registered here; the individual page views come from
        // AccountPage.getView.
        pageMap.addPageMapping(R.id.account_page, AccountPage.class);
    }

    @Override public int getContainerId() {
        return R.id.page_container;
    }

    public void showPage() {
        showPage(R.id.account_page);
    }

    public void showForSignup() {
        // The flag is set before showing, so a later quit dialog uses the sign-up texts.
        _isSignUp = true;
        showPage();
    }

    public void showChangePhone() {
        // Opens the account page at the change phone view instead of its start view.
        showPage(R.id.account_page, R.id.change_phone_pageview);
    }

    @Override
    public void onPageViewChange(PageVO data)
    {
        ResUtils.getResName(getContext(), data.viewId);
        AdidasApplication.getRegistrationModel().getAdidasAccountVO();

        // update toolbar
        updateToolBar(data);
    }

    private void updateToolBar(PageVO data)
    {
        // The back button appears only when the page manager has history to return to.
        if(_pageManager.canGoBack())
            _toolBar.showUiElement(ToolBar.UiElement.BACK);
        else
            _toolBar.hideUiElement(ToolBar.UiElement.BACK);

        // Titles are set by language key. Views without a case change nothing, and once the close
        // button is hidden nothing in this method shows it again.
        switch(data.viewId)
        {
            // Email screen
            case R.id.account_email_pageview: {
                    _toolBar.setTitleTextId("account_email_signup_title");
                }
                break;

            case R.id.account_follow_us:
                _toolBar.hideUiElement(ToolBar.UiElement.CLOSE);
                _toolBar.setTitleTextId("detail_share_chat_qr_title");
                break;

            // Login screen
            case R.id.account_login_password_pageview: {
                    _toolBar.setTitleTextId("account_login_title");
                }
                break;

            // Register flow screens
            case R.id.account_register_request_new_pageview:
                _toolBar.setTitleTextId("account_register_change_phonenumber_title");
                break;
            case R.id.account_register_verify_pageview:
            case R.id.account_register_phone_pageview:
            case R.id.account_register_age_pageview:
            case R.id.account_register_name_pageview:
            case R.id.account_register_password_pageview:
            case R.id.account_register_domicile_pageview:
            case R.id.account_register_person_pageview:
                // Registration screens share one title, chosen by the registration model's state
                // string. Both confirm states get the confirm title, the upgrade state gets the
                // upgrade title, and any other string gets the register title.
                switch (AdidasApplication.getRegistrationModel().getState())
                {
                    case "RegistrationStates.confirm_china_account":
                    case "RegistrationStates.confirm_account":
                        _toolBar.setTitleTextId("account_register_title_confirm");
                        break;
                    case "RegistrationStates.upgrade_account":
                        _toolBar.setTitleTextId("account_register_upgrade_account_title");
                        break;
                    default:
                        _toolBar.setTitleTextId("account_register_title_register");
                }
                break;

            // Change Phone flow screens
            case R.id.change_phone_verify_pageview:
            case R.id.change_phone_pageview:
                _toolBar.setTitleTextId("profile_change_phone_title");
                break;

            // Reset account password flow
            case R.id.account_reset_password_new_pageview:
            case R.id.account_reset_password_verify_pageview:
                _toolBar.setTitleTextId("account_reset_password_title");
                break;

            // do nothing
            default: break;
        }
    }

    @Override
    public void handleHistoryEmpty()
    {
        // When the page history runs out, the same rules as the close button decide whether to
        // close at once or ask first.
        checkClose();
    }

    // handles logic related to closing the account management flow
    private void checkClose()
    {
        PageVO animData = _pageManager.getCurrentPage();
        if(animData == null) return;
        // The listed screens close at once and are tracked. Every other screen shows the quit
        // dialog, whose OK button logs out and then closes.
        switch(animData.viewId)
        {
            // these screens close the dialog right away
            case R.id.account_email_pageview:
            case R.id.account_login_password_pageview:
            case R.id.change_phone_pageview:
            case R.id.account_reset_password_new_pageview:
            case R.id.account_reset_password_verify_pageview:
            case R.id.account_follow_us:
                close();
                // The tracking uses the view id read before close(), so the event still names the
                // screen that was showing.
                trackCloseEvent(animData.viewId);
                return;
            // default: all others should first show "Are you sure you wonna quit?" dialog
            default:
                showQuitDialog(ToolBar.UiElement.CLOSE);
        }
    }

    private void trackCloseEvent(int viewId) {
        // Maps the closed screen to a tracking event name; ids without a case record nothing.
        switch (viewId) {

            case R.id.account_email_pageview:
            case R.id.account_login_password_pageview:
                TrackingUtils.trackEvent("Exit Login");
                break;

            case R.id.account_follow_us:
                TrackingUtils.trackEvent("Exit from WeChat Follow");
                break;

            case R.id.account_reset_password_new_pageview:
            case R.id.account_reset_password_verify_pageview:
                TrackingUtils.trackEvent("Exit Reset Password");
                break;

            case R.id.change_phone_pageview:
            case R.id.change_phone_verify_pageview:
                TrackingUtils.trackEvent("Exit Change Phone Number");
                break;
            case R.id.profile_change_password_pageview:
                TrackingUtils.trackEvent("Exit Change Password");
                break;

        }
    }

    private void trackBackEvent(int viewId) {
        // Maps the screen being left to a back event name. The email screen has no case here, so
        // going back from it records nothing.
        switch (viewId) {

            case R.id.account_login_password_pageview:
                TrackingUtils.trackEvent("Go Back from Login");
                break;

            case R.id.account_reset_password_new_pageview:
            case R.id.account_reset_password_verify_pageview:
                TrackingUtils.trackEvent("Go Back from Reset Password");
                break;

            case R.id.change_phone_pageview:
            case R.id.change_phone_verify_pageview:
                TrackingUtils.trackEvent("Go Back from Change Phone Number");
                break;

            case R.id.profile_change_password_pageview:
                TrackingUtils.trackEvent("Go Back from Change Password");
                break;
        }
    }

    private void showQuitDialog(final ToolBar.UiElement originalAction)
    {
        // The sign-up flag picks the detail texts for title and body; otherwise the menu texts are
        // used.
        String titleStr = _isSignUp ? "account_register_quit_detail_title" : "account_register_quit_menu_title";
        String bodyStr = _isSignUp ? "account_register_quit_detail_message" : "account_register_quit_menu_message";

        AlertDialog quitDialog = new AlertDialog.Builder()
            .setTitle(LanguageManager.getStringById(titleStr))
            .setMessage(LanguageManager.getStringById(bodyStr))
            .setMiddleButtonText(LanguageManager.getStringById("button_cancel"))
            .setRightButtonText(LanguageManager.getStringById("button_ok"))
            
            .setAlertResponseListener(new AlertDialog.AlertResponseListener()
            {
                @Override public void onResponse(AlertDialog.AlertResponse response)
                {
                    // The RIGHT response comes from the OK button, so this flag is true when the
                    // user confirms quitting.
                    boolean isLeft = response.equals(AlertDialog.AlertResponse.RIGHT);

                    if (isLeft) {
                        // logout only if we have an access token
                        if(!TextUtils.isEmpty(AdidasApplication.getUserModel().getUserAccessToken())) {
                            // Logs out through both services, then clears the local registration
                            // and user models.
                            UserService.logOut(getContext());
                            AdidasApplication.getAccountService().logOut(getContext());
                            AdidasApplication.getRegistrationModel().clear();
                            AdidasApplication.getUserModel().clear();
                        }
                        // Only a CLOSE origin closes the dialog, and that is the origin checkClose
                        // passes. The OK tracking event below is recorded either way.
                        switch(originalAction)
                        {
                            case CLOSE:
                                close();
                                break;

                            default: break;
                        }
                        TrackingUtils.trackEvent("Exit Sign up", "Exit Sign up", "Ok");
                    }
                    else
                        TrackingUtils.trackEvent("Exit Sign up", "Exit Sign up", "Cancel");
                }
            })

            .build();

        // Shown through the host activity's support fragment manager, under the alert's own tag.
        quitDialog.show(getActivity().getSupportFragmentManager(), AlertDialog.TAG);
    }
}
