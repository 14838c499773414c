package com.lorvidex.confirmed.ui.legal;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.group.ItemGroup;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.confirmed.utils.DateFormats;
import com.lorvidex.confirmed.views.BasePresenter;
import com.gpshopper.adidas.R;

import java.text.ParseException;
import java.util.Date;

/**
 * Loads legal content, builds the update description, and handles the accept, decline and
 * full-text actions.
 */
public class TermsAndConditionsPresenter extends BasePresenter<TermsAndConditionsContract.View> {
    private final Fragment fragment;

    AppModel legalContentStore;

    LocalStrings resourceProvider;

    TermsAndConditionsPresenter(TermsAndConditionsActivity.TermsAndConditionsFragment fragment) {
        this.fragment = fragment;
    }

    public void loadContent() {
        TermsAndConditionsContract.View view = getView();
        ItemGroup content = legalContentStore.getLegalContent();
        // Both the group and its tags must be present; otherwise the view gets a failure and
        // nothing is shown.
        if(content != null && content.getTags() != null) {
            view.showLegalUpdates(content);
            showUpdateDate(content);
        }
        else{
            view.onFailure(new IllegalStateException("T&C Content could not be loaded"));
        }
    }

    private void showUpdateDate(ItemGroup content) {
        Date date;
        try {
            // The title must hold an ISO date; if it does not parse, no description is shown and
            // no error is raised.
            date = DateFormats.isoDateFormat.parse(content.getTitle());
        } catch (ParseException e) {
            date = null;
        }
        if(date != null) {
            // Formatted with the app's medium written date format, then put into the update
            // description string.
            String formattedDate = legalContentStore.getDateFormatter("format_date_medium_written").format(date);
            String descriptionText = resourceProvider.getString(R.string.updated_legal_description_both, formattedDate);
            getView().showDescription(descriptionText);
        }
    }

    public void openFullPrivacy() {
        ActivityNavigator.openPrivacyPolicy(fragment.getActivity());
    }

    public void openFullTerms() {
        ActivityNavigator.openTerms(fragment.getActivity());
    }

    public void acceptUpdates() {
        // 402 is the request code of the accept dialog; button id 10 marks "accept"
        ActivityNavigator.showMessageDialogWithoutWarning(fragment,
                402,
                resourceProvider.getString(R.string.accept_updates),
                resourceProvider.getString(R.string.accept_updates_description),
                new DialogButton(10, resourceProvider.getString(R.string.button_accept), null),
                new DialogButton(0, resourceProvider.getString(R.string.button_close), null));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a result code of 11 from the accept dialog; data must then be non-null.
        if(requestCode== 402 && resultCode == 11) {
            DialogButton resultButton = data.getParcelableExtra("MessageDialog.resButton");
            // Only the accept button (id 10) finishes the screen; close (id 0) leaves it open.
            if(resultButton!=null && resultButton.getId() == 10) {
                FragmentActivity activity = fragment.getActivity();
                // RESULT_OK is set before finish() so the calling screen receives the acceptance.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    public void declineUpdates() {
        ActivityNavigator.openDecliningTerms(fragment);
    }
}
