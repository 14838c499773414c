/*
 * Butter Knife binding for MoreFragment that extends the base fragment binding. The constructor
 * finds each required view and casts the four buttons into the fragment's fields. It keeps every
 * clickable view in a field of its own and wires a debouncing listener that calls the matching
 * fragment method. unbind runs the base unbind, then clears the fragment's view fields, and
 * finally detaches and drops each stored click view.
 */
package com.lorvidex.confirmed.ui.more;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.gpshopper.adidas.R;

public class MoreFragment_ViewBinding<T extends MoreFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Held only so unbind can remove the click listeners. The edit-profile and logout views have
     * no fragment field of their own.
     */
    private View aboutView;
    private View privacyView;
    private View termsView;
    private View loginView;
    private View editProfileView;
    private View logoutView;

    /**
     * A missing view, or a view of the wrong type, makes findRequiredView or castView throw with
     * the field or method name in the message.
     */
    public MoreFragment_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.more_about, "field 'aboutButton' and method 'onAbout'");
        target.aboutButton = Utils.castView(view, R.id.more_about, "field 'aboutButton'", AdidasButton.class);
        aboutView = view;
        // The debouncing listener ignores further clicks until the main thread has run a posted
        // reset, so a quick double tap calls onAbout once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_privacy, "field 'privacyButton' and method 'onPrivacy'");
        target.privacyButton = Utils.castView(view, R.id.more_privacy, "field 'privacyButton'", AdidasButton.class);
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_terms, "field 'termsButton' and method 'onTerms'");
        target.termsButton = Utils.castView(view, R.id.more_terms, "field 'termsButton'", AdidasButton.class);
        termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTerms();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_login, "field 'loginButton' and method 'onLogin'");
        target.loginButton = Utils.castView(view, R.id.more_login, "field 'loginButton'", AdidasButton.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });
        target.moreUserContainerText = Utils.findRequiredViewAsType(source, R.id.more_user_container_text, "field 'moreUserContainerText'", TextView.class);
        // Bound without a cast because the fragment declares this field as a plain View.
        target.moreUserLoggedInContainer = Utils.findRequiredView(source, R.id.more_user_logged_in_container, "field 'moreUserLoggedInContainer'");
        // Edit profile and logout bind only a click method, so no fragment field is set for them.
        view = Utils.findRequiredView(source, R.id.more_edit_profile, "method 'onUserEdit'");
        editProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_logout, "method 'onLogout'");
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogout();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind so the fields below can still be cleared
        // after the base has run.
        MoreFragment target = (MoreFragment) this.target;
        super.unbind();

        target.aboutButton = null;
        target.privacyButton = null;
        target.termsButton = null;
        target.loginButton = null;
        target.moreUserContainerText = null;
        target.moreUserLoggedInContainer = null;

        // Removing the listeners stops these views from holding references back to the fragment.
        aboutView.setOnClickListener(null);
        aboutView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        termsView.setOnClickListener(null);
        termsView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        editProfileView.setOnClickListener(null);
        editProfileView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
