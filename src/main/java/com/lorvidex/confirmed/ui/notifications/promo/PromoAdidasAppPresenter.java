/*
 * Drives the promo app screen. It reads a parcelable argument object from its fragment once, at
 * construction. It replays that object's values onto the view in populateView and opens its URL in
 * shareApp.
 */
package com.lorvidex.confirmed.ui.notifications.promo;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.views.BasePresenter;

public class PromoAdidasAppPresenter extends BasePresenter<PromoAdidasAppView> {

    private final PromoAddidasAppActivity.PromoAdidasAppFragment fragment;
    private final LocalStrings resources;
    private final PromoAdidasAppArgs args;

    PromoAdidasAppPresenter(PromoAddidasAppActivity.PromoAdidasAppFragment fragment, LocalStrings resources) {
        this.fragment = fragment;
        this.resources = resources;
        // Reads the parcelable stored in the fragment arguments under a fixed key, so the fragment
        // must carry these arguments before the presenter is built.
        args = fragment.getArguments().getParcelable("PromoAdidasApp.args");
    }

    public void populateView() {
        // The view is the one the fragment registered in createContentView, before onViewCreated
        // calls this method.
        PromoAdidasAppView view = getView();
        view.showPromoImage(args.getPromoImage());
        view.showTitle(args.getTitle());
        view.showIcon(args.getIcon());
        view.showSubtitle(args.getSubtitle());
        view.showAppText(args.getAppText());
        view.showButtonText(args.getButtonText());
    }

    void shareApp() {
        // The URL is kept in args as an id and resolved through resources.getString before the
        // activity opens it.
        ActivityNavigator.openUrl(fragment.getActivity(),
                resources.getString(args.getAppUrl()));
    }
}
