/*
 * Hosts the about screen: the placeholder activity creates an AboutFragment and shows a toolbar
 * titled from that fragment. The fragment inflates its layout and has the presenter fill the
 * version and customer service text. It forwards customer service taps to the presenter. Its
 * resources and presenter fields are set from outside before they are used.
 */
package com.lorvidex.confirmed.ui.more.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class AboutActivity extends FragmentPlaceholderActivity {

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        // getTitle reads the injected strings, so this works only after the fragment has been
        // injected.
        return getFragment().getTitle();
    }

    @Override
    protected BaseFragment createFragment() {
        return AboutFragment.newInstance();
    }

    public static class AboutFragment extends BaseFragment {

        @BindView(R.id.about_version)
        AdidasTextView version;

        @BindView(R.id.about_customer_service)
        AdidasTextView customerService;

        LocalStrings resources;

        AboutPresenter presenter;

        public static AboutFragment newInstance() {
            return new AboutFragment();
        }

        @Override
        public String getTitle() {
            return resources.getString(R.string.about_adidas_title);
        }

        @Override
        protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // The presenter gets its view here, before any click can reach openCustomerService,
            // which reports failures through getView().
            presenter.setView(this);
            return inflater.inflate(R.layout.fragment_about, container, false);
        }

        @Override
        public void onViewCreated(View contentView, Bundle state) {
            super.onViewCreated(contentView, state);

            // Both text views must be bound by now, since the presenter writes straight into them.
            presenter.showVersion(version);
            presenter.showCustomerService(customerService);
        }

        @OnClick(R.id.about_customer_service)
        void onCustomerServiceClick() {
            presenter.openCustomerService();
        }
    }
}
