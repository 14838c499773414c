/*
 * Runnable that defers VoucherFragment.applyLightToolbarBackground: the activity and context are
 * fixed at create time and used only when run is invoked, so the call can be posted or queued like
 * any other Runnable.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import android.content.Context;

import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

final class VoucherFragmentContextTask implements Runnable {
  private final FragmentPlaceholderActivity activity;

  private final Context context;

  private VoucherFragmentContextTask(FragmentPlaceholderActivity activity, Context context) {  
    this.activity = activity;
    this.context = context;
  }

  public static Runnable create(FragmentPlaceholderActivity activity, Context context) {  
    return new VoucherFragmentContextTask(activity, context);
  }

  @Override
  public void run() {
    VoucherFragment.applyLightToolbarBackground(activity, context);
  }
}
