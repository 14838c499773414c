/*
 * Opens the terms and conditions dialog from a RegisterPasswordView link and logs that tap.
 * Separately, it converts Open Graph share content into a Bundle holding an action type and action
 * properties.
 */
package com.lorvidex.confirmed.pages.account.views;

import android.os.Bundle;

import com.lorvidex.confirmed.pages.account.dialogs.RegisterInfoDialog;
import com.lorvidex.confirmed.pages.account.pageviews.RegisterPageView;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareOpenGraphContent;
import com.flurry.android.FlurryAgent;

import common.BundleHelper;
import common.LinkSpec;
import common.LocalizedStrings;

import org.json.JSONException;
import org.json.JSONObject;

public final class TermsLinkListener implements LinkSpec.OnClickListener {
    private RegisterPasswordView owner;

    TermsLinkListener(RegisterPasswordView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(String url) {
         // Assigning the dialog to owner.infoDialog lets owner's dispose dismiss it if it is still
         // showing.
         owner.infoDialog = new RegisterInfoDialog(owner.getContext(), LocalizedStrings.get("about_terms_title"), LocalizedStrings.get("terms_and_conditions"));
         owner.infoDialog.show();
         FlurryAgent.logEvent("T&C in Registration Process");
    }

    public TermsLinkListener() {}

    public static Bundle buildOpenGraphBundle(ShareOpenGraphContent c) {
        Bundle bundle = new Bundle();
        BundleHelper.putString(bundle, "action_type", c.a.a_4.getString("og:type"));
        try {
            // action_properties is added only when normalization returns non-null. A JSONException
            // from building or normalizing is rethrown as the unchecked FacebookException, so
            // callers need no catch.
            JSONObject normalizedAction = RegisterPageView.NavigationListener.normalizeJsonObject(RegisterPageView.NavigationListener.createOpenGraphJson(c), false);
            if (normalizedAction != null) {
                BundleHelper.putString(bundle, "action_properties", normalizedAction.toString());
            }
            return bundle;
        } catch (JSONException e) {
            throw new FacebookException("Unable to serialize the ShareOpenGraphContent to JSON", e);
        }
    }
}
