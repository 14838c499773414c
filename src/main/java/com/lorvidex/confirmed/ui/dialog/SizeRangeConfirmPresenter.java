/*
 * Shows a chosen size with up to two neighbours per side, read from the fragment's arguments, and
 * reports whether the user confirmed it. The activity result starts as cancelled and only
 * onConfirm changes it, to 13, so cancel leaves it cancelled.
 */
package com.lorvidex.confirmed.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

class SizeRangeConfirmPresenter implements DialogContract.DialogPresenter {
  private final DialogContract.DialogView view;

  private final Fragment fragment;

  SizeRangeConfirmPresenter(Fragment fragment, DialogContract.DialogView view) {
    this.view = view;
    this.fragment = fragment;
    fragment.getActivity().setResult(Activity.RESULT_CANCELED);
  }

  @Override
  public void populateSizes() {
    Bundle bundle = fragment.getArguments();
    ArrayList<String> sizes = bundle.getStringArrayList("SizeRangeConfirm.sizes");
    // A missing index reads as 0, and an index outside the list throws from sizes.get. Example:
    // sizes S, M, L, XL with index 1 set warning M, description S, next L and second next XL, and
    // no title.
    int selected = bundle.getInt("SizeRangeConfirm.selectedIndex");
    view.setWarning(sizes.get(selected));

    // Fill up to two neighbouring sizes on each side of the selected one
    if (selected - 1 >= 0) {
      view.setDescription(sizes.get(selected - 1));
    }
    if (selected - 2 >= 0) {
      view.setTitle(sizes.get(selected - 2));
    }
    if (selected + 1 < sizes.size()) {
      view.addNextSize(sizes.get(selected + 1));
    }
    if (selected + 2 < sizes.size()) {
      view.addSecondNextSize(sizes.get(selected + 2));
    }
  }

  @Override
  public void onConfirm() {
    fragment.getActivity().setResult(13);
    view.dismiss();
  }

  @Override
  public void onCancel() {
    view.dismiss();
  }
}
