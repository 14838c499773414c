/*
 * Shows the FAQ list in a RecyclerView, with rows built from the app model's FAQs. When an item is
 * opened, it scrolls to that item after a delay. A contact click opens ContactDialog with the user
 * country's customer_service URL, or shows an error if there is none. If countries are not loaded
 * yet, it shows a progress dialog and requests them, and a receiver hides the dialog on success or
 * error.
 */
package com.lorvidex.confirmed.pages.about.faq;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.api.services.AppService;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.pages.about.dialogs.ContactDialog;
import com.lorvidex.confirmed.pages.about.faq.adapters.FaqListAdapter;
import com.lorvidex.confirmed.ui.dialogs.ErrorAlertDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.paging.AbstractReceiverPageView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.ActionErrorReceiver;
import o.ActionReceiver;
import o.HostActivity;

public class FaqPageView extends AbstractReceiverPageView {

    private static final String TAG = FaqPageView.class.getSimpleName();

    private FaqListAdapter _faqAdapter;

    /**
     * These hold the pending scroll so that a later click can cancel it.
     */
    private Handler _handler;
    private Runnable _runnable;

    @BindView(R.id.faq_list)
    protected RecyclerView _faqList;

    @Override
    public void create(HostActivity host, Page page, View root, Bundle data) {
        super.create(host, page, root, data);

        _faqAdapter = new FaqListAdapter(AdidasApplication.getAppModel().getFaqs(getContext()), new FaqListAdapter.FaqListListener() {
            @Override
            public void onItemClick(View view, boolean collapsed) {
                // The adapter passes the state after its toggle, so true means the item was just
                // closed, and only an opening scrolls.
                if(collapsed)
                    return;

                // The position is read now and captured, because the Runnable runs later.
                final int position = _faqList.getChildAdapterPosition(view);

                // Cancels an earlier scroll that has not run yet, so fast clicks on several items
                // scroll only to the last one.
                if(_handler != null) {
                    _handler.removeCallbacks(_runnable);
                    _handler = null;
                    _runnable = null;
                }

                // scroll to the expanded item after a short delay
                _handler = new Handler();
                _runnable = new Runnable() {
                    @Override
                    public void run() {
                        _faqList.smoothScrollToPosition(position);
                    }
                };

                // The adapter has already called notifyItemChanged before this callback, and the
                // 250 ms delay lets that re-bind happen before the list scrolls.
                _handler.postDelayed(_runnable, 250);
            }

            @Override
            public void onContactClick() {
                // The user's country code is upper-cased before the lookup. A null country, for
                // example when no code matches, leads to the error dialog.
                final CountryVO countryVO = AdidasApplication.getAppModel().getCountryByCode(AdidasApplication.getUserModel().getUserCountryCode().toUpperCase());

                // The URL is looked up twice, and both the country and its customer_service URL
                // must be non-null to open the form.
                if(countryVO != null && countryVO.getUrlById("customer_service") != null) {
                    new ContactDialog(getContext(), countryVO.getUrlById("customer_service")).show();
                } else {
                    ErrorAlertDialog.show(LanguageManager.getStringById("error_default"));
                }
            }
        });

        _faqList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        _faqList.setAdapter(_faqAdapter);

        // The receiver is registered before loadCountries is called, so the finishing broadcast
        // cannot arrive before anyone listens.
        setupReceiver();

        if(AdidasApplication.getAppModel().getCountries() == null) {
            // load countries if they are not available yet
            ProgressDialog.showProgress(getContext());
            AppService.loadCountries(getContext());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.pageview_faq;
    }

    private void setupReceiver (){
        // Both the success and the error outcome hide the progress dialog, so it closes either
        // way.
        ActionErrorReceiver accountReceiver = new ActionErrorReceiver(getContext());
        accountReceiver.listen("app_action_loadCountries", new ActionReceiver.ActionListener() {
            @Override
            public void onAction(String s, Intent intent) {
                ProgressDialog.hideProgress();
            }
        }, new ActionErrorReceiver.ErrorListener() {
            @Override
            public void onError(String s, Intent intent) {
                ProgressDialog.hideProgress();
            }
        });
        addReceiver(accountReceiver);
    }

    @Override
    public void onDestroy() {
        // Holders are destroyed first, then the adapter is detached before the base class tears
        // down the page.
        _faqAdapter.onDestroy();
        _faqList.setAdapter(null);
        super.onDestroy();
    }



}
