/*
 * Drives a message dialog from its fragment's arguments. The constructor reads the title,
 * description, warning and three parcelled buttons, and start pushes them into the view. Each
 * click handler stores its button in a result Intent and dismisses. The host activity's result is
 * set to cancelled first, so closing without a click reports cancellation.
 */
package com.lorvidex.confirmed.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class MessageDialogPresenter implements MessageDialogContract.Presenter {

  private final String title;
  private final String description;
  private final String warning;

  private final DialogButton negativeButton;
  private final DialogButton positiveButton;
  private final DialogButton extraButton;

  private final MessageDialogContract.View view;
  protected final Activity activity;

  protected MessageDialogPresenter(Fragment dialogFrament, MessageDialogContract.View view) {

    this.view = view;
    activity = dialogFrament.getActivity();

    // Arguments must exist before construction, or this throws; the title key's prefix differs
    // from the other keys, so callers must match each key exactly.
    Bundle args = dialogFrament.getArguments();
    title = args.getString("MessageDialogFragment.title");
    description = args.getString("MessageDialog.description");
    warning = args.getString("MessageDialog.warning");

    negativeButton = args.getParcelable("MessageDialog.buttonNeg");
    positiveButton = args.getParcelable("MessageDialog.buttonPos");

    extraButton = args.getParcelable("MessageDialog.buttonExtra");

    activity.setResult(Activity.RESULT_CANCELED);
  }

  @Override
  public void start() {
    view.showTitle(title);
    view.showDescription(description);
    view.showWarning(warning);
    view.showPositiveButton(positiveButton);
    view.showNegativeButton(negativeButton);
    view.showExtraButton(extraButton);
  }

  @Override
  public void onPositiveClicked() {
    finishWithButton(positiveButton);
  }

  @Override
  public void onNegativeClicked() {
    finishWithButton(negativeButton);
  }

  @Override
  public void onExtraClicked() {
    finishWithButton(extraButton);
  }

  private void finishWithButton(DialogButton button) {
    Intent result = new Intent();
    result.putExtra("MessageDialog.resButton", button);
    // Code 11 overwrites the cancelled result; the button travels under extra
    // MessageDialog.resButton.
    activity.setResult(11, result);
    view.dismiss();
  }
}
