/*
 * Extends the message dialog presenter to open the store page on the positive button and to
 * persist a flag under appRated. The flag is true after the positive or negative button and false
 * after the extra button.
 */
package com.lorvidex.confirmed.ui.dialog.rate;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.ui.dialog.MessageDialogContract;
import com.lorvidex.confirmed.ui.dialog.MessageDialogPresenter;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import javax.inject.Inject;

public class RatePresenter extends MessageDialogPresenter {

  @Inject
  KeyValueStore preferences;

  RatePresenter(RateDialogActivity.RateDialogFragment view, MessageDialogContract.View dialogView) {
    super(view, dialogView);
    // preferences is null until this call fills it from the application component.
    AdidasApplication.getInstance()
        .getAppComponent()
        .inject(this);
  }

  @Override
  public void onPositiveClicked() {
    // The store is opened before the result is set and the dialog dismissed.
    ActivityNavigator.openPlayStoreDefault(activity);
    super.onPositiveClicked();
    saveRatedState(true);
  }

  @Override
  public void onNegativeClicked() {
    super.onNegativeClicked();
    saveRatedState(true);
  }

  @Override
  public void onExtraClicked() {
    super.onExtraClicked();
    saveRatedState(false);
  }

  private void saveRatedState(boolean hasRated) {
    preferences.putBoolean("appRated", hasRated);
  }
}
