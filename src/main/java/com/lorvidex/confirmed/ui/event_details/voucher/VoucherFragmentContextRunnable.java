/*
 * Runnable that, when run, calls VoucherFragment.applyDarkToolbarBackground with the activity and
 * context captured at creation; the private constructor leaves create as the only way to build
 * one, and create returns it typed as a plain Runnable.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import android.content.Context;

import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

final class VoucherFragmentContextRunnable implements Runnable {
  private final FragmentPlaceholderActivity activity;

  private final Context context;

  private VoucherFragmentContextRunnable(FragmentPlaceholderActivity activity, Context context) {  
    this.activity = activity;
    this.context = context;
  }

  public static Runnable create(FragmentPlaceholderActivity activity, Context context) {  
    return new VoucherFragmentContextRunnable(activity, context);
  }

  @Override
  public void run() {
    VoucherFragment.applyDarkToolbarBackground(activity, context);
  }
}
