package com.lorvidex.confirmed.ui;

import io.reactivex.functions.Consumer;

/**
 * Error callback for the call in logout. The error is ignored and onLoading runs, as on
 * completion.
 */
final class FragmentErrorConsumer implements Consumer<Throwable> {
  private final BaseFragment fragment;

  private FragmentErrorConsumer(BaseFragment fragment) {
    this.fragment = fragment;
  }

  public static Consumer<Throwable> create(BaseFragment fragment) {
    return new FragmentErrorConsumer(fragment);
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    fragment.onLoading();
  }
}
