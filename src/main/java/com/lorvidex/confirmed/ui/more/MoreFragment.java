/*
 * Account tab of the main navigation. It shows either a login button or the logged-in user block,
 * plus links to about, terms and privacy. Clicks go to MorePresenter, which opens screens or
 * dialogs; their results come back here through onActivityResult. Account data arrives through
 * onLoaded and drives updateUserViews.
 */
package com.lorvidex.confirmed.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.service.SessionStore;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.connectcore.Connect;
import com.lorvidex.connectcore.auth.SessionData;
import com.lorvidex.connectcore.auth.UserData;
import com.gpshopper.adidas.R;

/**
 * Fragment which allows to view user details, log in or log out and navigate to static About pages
 */
public class MoreFragment extends PresenterFragment<MorePresenter> implements MoreView {

    @BindView(R.id.more_about)
    AdidasButton aboutButton;
    @BindView(R.id.more_terms)
    AdidasButton termsButton;
    @BindView(R.id.more_privacy)
    AdidasButton privacyButton;
    @BindView(R.id.more_login)
    AdidasButton loginButton;
    @BindView(R.id.more_user_container_text)
    TextView moreUserContainerText;
    @BindView(R.id.more_user_logged_in_container)
    View moreUserLoggedInContainer;

    /**
     * Injected by MoreFragmentMembersInjector. It is read only to get a name from the session
     * token when the account has no full name.
     */
    SessionStore connectService;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter gets its view before inflation, so later callbacks such as onLoaded have a
        // target.
        getPresenter().setView(this);
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds a forward arrow as the right-hand drawable of each link button. AppCompatResources
        // allows vector drawables to load on older platform versions.
        aboutButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(getContext(), R.drawable.ic_arrow_forward), null);
        privacyButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(getContext(), R.drawable.ic_arrow_forward), null);
        termsButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                AppCompatResources.getDrawable(getContext(), R.drawable.ic_arrow_forward), null);
    }

    @Override
    public String getTitle() {
        return stringProvider.getString(R.string.header_more_upper);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 502 is the request code MorePresenter.confirmLogout uses for its dialog. Logout
            // starts only for result code 11 with the button of id 2, which is the log-out button
            // in that dialog.
            case 502:
                if (resultCode == 11) {
                    DialogButton resultButton = data.getParcelableExtra("MessageDialog.resButton");
                    if (resultButton.getId() == 2) {
                        getPresenter().reloadLogout();
                    }
                }
                break;
            case 503:
            // For these two request codes, RESULT_OK forces a reload of the account data.
            case 902:
                if (resultCode == Activity.RESULT_OK) {
                    getPresenter().reload(true);
                }
                break;
        }
    }

    @OnClick(R.id.more_about)
    void onAbout() {
        getPresenter().openAbout();
    }

    @OnClick(R.id.more_terms)
    void onTerms() {
        getPresenter().openTerms();
    }

    @OnClick(R.id.more_privacy)
    void onPrivacy() {
        getPresenter().openPrivacy();
    }

    @OnClick(R.id.more_edit_profile)
    void onUserEdit() {
        getPresenter().showEditProfileDescription();
    }

    @OnClick(R.id.more_logout)
    void onLogout() {
        getPresenter().confirmLogout();
    }

    @OnClick(R.id.more_login)
    void onLogin() {
        getPresenter().openLogin();
    }

    /**
     * Chooses the label for the user. When logged in, it uses the account's full name, then a name
     * built from the session token's first and last name, then the guest text. When logged out, it
     * always uses the guest text.
     */
    public void updateUserViews(AccountModel account) {
        boolean isUserLoggedIn = account.isLoggedIn();
        loginButton.setVisibility(isUserLoggedIn ? View.GONE : View.VISIBLE);
        moreUserLoggedInContainer.setVisibility(isUserLoggedIn ? View.VISIBLE : View.GONE);

        // The full name is read even when the user is logged out, so the nested account object
        // must be non-null in both states.
        String fullName = account.getAdidasAccount().getFullName();
        if (isUserLoggedIn) {
            if (TextUtils.isEmpty(fullName)) {
                // Each link of the session chain may be null. Any null leaves fullName null, and
                // the guest text is then shown.
                Connect connect = connectService.getConnect();
                SessionData sessionData = connect != null ? connect.getSession() : null;
                UserData userData = sessionData != null ? sessionData.obtainDataFromToken() : null;
                // The char ' ' is joined by string concatenation; for example, a first name "A"
                // and a last name "B" give "A B".
                fullName = userData != null ? userData.getFirstName() + ' ' + userData.getLastName() : null;
            }
        }

        String guestName = stringProvider.getString(R.string.menu_account);
        // The guest text covers both the logged-out case and a logged-in user whose name is still
        // empty.
        moreUserContainerText.setText(
                isUserLoggedIn ?
                        !TextUtils.isEmpty(fullName) ? fullName : guestName : guestName
        );
    }

    @Override
    public void onLoaded(AccountModel user) {
        updateUserViews(user);
    }
}
