package com.lorvidex.confirmed.ui.event_details.voucher;

import android.content.Context;

import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

/**
 * Same shape as VoucherFragmentContextTask, but calls a different static VoucherFragment hook.
 * Keep the two apart.
 */
final class VoucherFragmentContextRunnable implements Runnable {
  private final FragmentPlaceholderActivity layout;

  private final Context context;

  private VoucherFragmentContextRunnable(FragmentPlaceholderActivity layout, Context context) {  
    this.layout = layout;
    this.context = context;
  }

  public static Runnable create(FragmentPlaceholderActivity layout, Context context) {  
    return new VoucherFragmentContextRunnable(layout, context);
  }

  @Override
  public void run() {
    VoucherFragment.applyDarkToolbarBackground(layout, context);
  }
}
