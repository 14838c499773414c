package com.lorvidex.confirmed.ui.legal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.group.ItemGroup;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

/**
 * Hosts the terms fragment.
 */
public class TermsAndConditionsActivity extends FragmentPlaceholderActivity {

    @Override
    protected BaseFragment createFragment() {
        return TermsAndConditionsFragment.newInstance();
    }

    /**
     * Lists legal update tags, shows the update description, and forwards button taps to the
     * presenter.
     */
    public static class TermsAndConditionsFragment extends BaseFragment implements TermsAndConditionsContract.View {

        public static TermsAndConditionsFragment newInstance() {
            return new TermsAndConditionsFragment();
        }

        @BindView(R.id.legal_description_text)
        AdidasTextView legalDescription;
        @BindView(R.id.legal_updated_read_full_terms)
        AdidasButton readTermsBtn;
        @BindView(R.id.legal_updated_read_full_privacy)
        AdidasButton readPrivacyBtn;
        @BindView(R.id.legal_updated_list_container)
        ViewGroup legalUpdatesContainer;

        /**
         * Set by the fragment members injector; it must be set before createContentView runs.
         */
        TermsAndConditionsPresenter presenter;

        LocalStrings resourceProvider;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The presenter is attached before inflation, so anything it does with the view finds
            // it already set.
            presenter.setView(this);
            return inflater.inflate(R.layout.fragment_terms_conditions, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Loads content after super.onViewCreated, so bound views such as the list container
            // are in place first.
            presenter.loadContent();
            readPrivacyBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getContext(), R.drawable.ic_arrow_forward), null);
            readTermsBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(getContext(), R.drawable.ic_arrow_forward), null);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The presenter acts only on the accept dialog's result; other codes pass through
            // untouched.
            presenter.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void showLegalUpdates(ItemGroup content) {
            // Appends one row per tag to what is already there: calling this twice repeats rows,
            // and an empty tag list adds none.
            for (String tag : content.getTags()) {
                LegalUpdateView bulletView = new LegalUpdateView(getContext());
                bulletView.setBulletText(tag);
                legalUpdatesContainer.addView(bulletView);
            }
        }

        @Override
        public void showDescription(String description) {
            legalDescription.setText(description);
        }

        @OnClick(R.id.legal_updated_read_full_terms)
        void onFullTermsRead() {
            presenter.openFullTerms();
        }

        @OnClick(R.id.legal_updated_read_full_privacy)
        void onFullPrivacyRead() {
            presenter.openFullPrivacy();
        }

        @OnClick(R.id.legal_continue)
        void onLegalUpdatedContinue() {
            // Opens a confirmation dialog; the screen finishes only when its result comes back as
            // accept.
            presenter.acceptUpdates();
        }

        @OnClick(R.id.legal_decline)
        void onLegalDeclineClicked() {
            presenter.declineUpdates();
        }

        @Override
        public boolean handleBackPressed() {
            ActivityNavigator.finishTaskCompat(getActivity());
            return true;
        }
    }
}
