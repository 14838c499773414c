/*
 * Pairs the presenter that confirms, cancels and fills sizes with the view it drives, which shows
 * sizes in five slots and dismisses.
 */
package com.lorvidex.confirmed.ui.dialog;

interface DialogContract {
  interface DialogPresenter {
    void onConfirm();

    void onCancel();

    void populateSizes();
  }

  interface DialogView {
    void dismiss();

    void setTitle(String size);

    void setDescription(String size);

    void setWarning(String size);

    void addNextSize(String size);

    void addSecondNextSize(String size);
  }
}
