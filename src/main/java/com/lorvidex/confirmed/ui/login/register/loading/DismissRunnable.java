/*
 * Delayed task that closes the loading screen with RESULT_OK.
 */
package com.lorvidex.confirmed.ui.login.register.loading;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

final class DismissRunnable implements Runnable{

  private final VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment fragment;

  private DismissRunnable(final VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment view) {
    this.fragment = view;
  }

  public static Runnable create(final VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment view) {
    return new DismissRunnable(view);
  }

  @Override
  public void run() {
    // The fragment can be detached by the time this runs; a null activity means nothing is done.
    // Otherwise the result is set before finish so the caller receives it.
    FragmentActivity activity = fragment.getActivity();
    if(activity != null) {
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    }
  }
}
