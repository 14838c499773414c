package com.lorvidex.confirmed.ui;

import io.reactivex.functions.Action;

/**
 * Completion callback for the call in logout. It only calls the fragment's onLoading.
 */
final class FragmentRetryAction implements Action {
  private final BaseFragment fragment;

  private FragmentRetryAction(BaseFragment fragment) {
    this.fragment = fragment;
  }

  public static Action create(BaseFragment fragment) {
    return new FragmentRetryAction(fragment);
  }

  @Override
  public void run() throws Exception {
    fragment.onLoading();
  }
}
