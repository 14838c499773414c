/*
 * Declares the Dagger Android injector subcomponent for VoucherActivity, with an abstract builder
 * through which that injector is created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.voucher.VoucherActivity;

import dagger.android.AndroidInjector;

public abstract class VoucherActivityBindings {

  public interface VoucherActivitySubcomponent extends AndroidInjector<VoucherActivity> {

    abstract class Builder extends AndroidInjector.Builder<VoucherActivity> {
    }
  }
}
