/*
 * Runnable holding a fragment and a message; run passes both to VoucherFragment.applyTitle, so the
 * title update happens when the runnable is executed rather than at creation.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

final class VoucherFragmentStringTask implements Runnable {
  private final VoucherFragment fragment;

  private final String message;

  private VoucherFragmentStringTask(VoucherFragment fragment, String message) {  
    this.fragment = fragment;
    this.message = message;
  }

  public static Runnable create(VoucherFragment fragment, String message) {  
    return new VoucherFragmentStringTask(fragment, message);
  }

  @Override
  public void run() {
    VoucherFragment.applyTitle(fragment, message);
  }
}
