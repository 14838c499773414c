/*
 * Cancel listener that finishes the activity hosting the presenter's fragment. The presenter
 * attaches it to the Play services error dialog, so cancelling that dialog closes the landing
 * screen.
 */
package com.lorvidex.confirmed.ui.landing;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    private final LandingPresenter presenter;

    private FinishOnCancelListener(LandingPresenter presenter) {
        this.presenter = presenter;
    }

    public static DialogInterface.OnCancelListener create(LandingPresenter presenter) {
        return new FinishOnCancelListener(presenter);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        presenter.getFragment().getActivity().finish();
    }
}
