/*
 * Bridges the root layout's size-change callback to VoucherFragment.onRootHeightChanged,
 * forwarding the stored fragment and each new height; instances come only from create, as the
 * constructor is private.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

final class VoucherFragmentScrollListener implements VoucherCoordinatorLayout.OnSizeChangedListener {
  private final VoucherFragment fragment;

  private VoucherFragmentScrollListener(VoucherFragment fragment) {  
    this.fragment = fragment;
  }

  public static VoucherCoordinatorLayout.OnSizeChangedListener create(VoucherFragment fragment) {  
    return new VoucherFragmentScrollListener(fragment);
  }

  @Override
  public void onHeightChanged(int newHeight) {
    VoucherFragment.onRootHeightChanged(fragment, newHeight);
  }
}
