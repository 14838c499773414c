package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.voucher.VoucherFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for VoucherFragment.
 */
public abstract class VoucherFragmentBindings {
  public interface VoucherFragmentSubcomponent extends AndroidInjector<VoucherFragment> {
    abstract class Builder extends AndroidInjector.Builder<VoucherFragment> {}
  }
}
