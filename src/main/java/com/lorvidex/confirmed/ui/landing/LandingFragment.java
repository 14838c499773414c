/*
 * Landing screen fragment that shows a single layout and leaves the logic to LandingPresenter. It
 * registers itself as the presenter's view while creating content, and asks for a reload whenever
 * loading starts or is retried. Presenter resume and pause are tied to onStart and onStop, so
 * delayed navigation cannot fire while the fragment is stopped. An invalid-content error opens a
 * full-screen error for result, and that result either reloads or closes the activity.
 */
package com.lorvidex.confirmed.ui.landing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvidex.confirmed.data.exceptions.InvalidContentException;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.views.DataView;
import com.gpshopper.adidas.R;

public class LandingFragment extends PresenterFragment<LandingPresenter> implements DataView<AccountModel> {

    public static LandingFragment newInstance() {
        return new LandingFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers this fragment as the view before the layout is returned, so the presenter's
        // getView can reach it when results arrive.
        getPresenter().setView(this);

        return inflater.inflate(R.layout.fragment_landing, container, false);
    }

    @Override
    public void onLoaded(AccountModel content) {}

    @Override
    protected void onLoading() {
        getPresenter().reload(true);
    }

    @Override
    public void onRetry() {
        onLoading();
    }

    @Override
    public void onErrorWithRetry(Throwable error, boolean needsRetry) {
        // Only InvalidContentException is redirected to the full-screen error; every other error
        // keeps the base retry handling.
        if(error instanceof InvalidContentException) {
            getPresenter().showOopsError();
        } else {
            super.onErrorWithRetry(error, needsRetry);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 1001 is the request code that showOopsError uses. RESULT_OK reloads, and any other
            // result code finishes the activity.
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    getPresenter().reload(true);
                } else {
                    getActivity().finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // resume re-runs the device and Play services checks when a model is already loaded, so
        // coming back to the screen continues the flow.
        getPresenter().resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().pause();
    }

    @Override
    public boolean handleBackPressed() {
        // Pausing first removes any pending navigation, so it cannot open a screen after back has
        // been handled.
        getPresenter().pause();

        return super.handleBackPressed();
    }
}
