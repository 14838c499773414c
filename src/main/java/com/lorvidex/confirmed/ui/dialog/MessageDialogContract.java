/*
 * Splits the message dialog into a view that shows a title, description, warning and up to three
 * buttons and can dismiss itself, and a presenter that starts it and handles each button click.
 */
package com.lorvidex.confirmed.ui.dialog;

public interface MessageDialogContract {
    interface View {
        void showTitle(String title);

        void showDescription(String description);

        void showWarning(String warning);

        void showPositiveButton(DialogButton button);

        void showNegativeButton(DialogButton button);

        void showExtraButton(DialogButton button);

        void dismiss();
    }

    interface Presenter {
        void start();

        void onPositiveClicked();

        void onNegativeClicked();

        void onExtraClicked();
    }
}
