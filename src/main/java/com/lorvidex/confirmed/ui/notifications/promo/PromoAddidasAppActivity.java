/*
 * Hosts a single promo fragment without a toolbar. The fragment inflates its layout and registers
 * itself with its presenter. The presenter then fills six views through the PromoAdidasAppView
 * callbacks. The call-to-action button is forwarded to the presenter, and the back icon goes to
 * the activity's back handling. The presenter must be injected before createContentView runs,
 * because that method uses it first.
 */
package com.lorvidex.confirmed.ui.notifications.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class PromoAddidasAppActivity extends FragmentPlaceholderActivity {

    @Override
    public boolean shouldShowToolbar() {
        // No toolbar is shown; the layout's own back icon, handled by onIcBackClicked, takes its
        // place.
        return false;
    }

    @Override
    protected BaseFragment createFragment() {
        return PromoAdidasAppFragment.newInstance();
    }

    public static class PromoAdidasAppFragment extends BaseFragment implements PromoAdidasAppView {

        public static PromoAdidasAppFragment newInstance() {
            return new PromoAdidasAppFragment();
        }

        @BindView(R.id.promo_img)
        ImageView imgPromo;

        @BindView(R.id.promo_tv_title)
        AdidasTextView tvTitle;

        @BindView(R.id.promo_img_icon)
        ImageView imgIcon;

        @BindView(R.id.promo_tv_subtitle)
        AdidasTextView tvSubtitle;

        @BindView(R.id.promo_tv_app_text)
        AdidasTextView tvAppText;

        @BindView(R.id.promo_adidas_button)
        AdidasButton btnGetItNow;

        /**
         * Not bound by annotation; the fragment's members injector sets it, and it stays null
         * until injection.
         */
        PromoAdidasAppPresenter presenter;

        @Override
        protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Registers this fragment as the presenter's view before inflation, so populateView
            // has a view to call when onViewCreated runs.
            presenter.setView(this);
            return inflater.inflate(R.layout.fragment_promo_adidas_app, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Runs once the content view exists; the presenter pushes each argument value back
            // through the show* methods below.
            presenter.populateView();
        }

        @OnClick(R.id.promo_adidas_button)
        void onAdidasAppClicked() {
            // Asks the presenter to open the app URL taken from the fragment arguments.
            presenter.shareApp();
        }

        @OnClick(R.id.ic_back)
        void onIcBackClicked() {
            // Uses the activity's back handling instead of finishing it directly, so the icon acts
            // like the system back key.
            getActivity().onBackPressed();
        }

        /**
         * Each show* method receives a resource id: images go through setImageResource and texts
         * through setContentId on the custom text views and button.
         */
        @Override
        public void showPromoImage(int promoImage) {
            imgPromo.setImageResource(promoImage);
        }

        @Override
        public void showTitle(int title) {
            tvTitle.setContentId(title);
        }

        @Override
        public void showIcon(int icon) {
            imgIcon.setImageResource(icon);
        }

        @Override
        public void showSubtitle(int subtitle) {
            tvSubtitle.setContentId(subtitle);
        }

        @Override
        public void showAppText(int appText) {
            tvAppText.setContentId(appText);
        }

        @Override
        public void showButtonText(int buttonText) {
            btnGetItNow.setContentId(buttonText);
        }
    }
}
