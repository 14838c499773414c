/*
 * Shows a modal message with up to three buttons and reports which button was pressed. The Builder
 * collects the title, message, button labels and listener, then copies them into a new
 * AlertDialog. When the view is created, the alert layout is placed inside the base dialog's
 * container and each text is applied, hiding any view whose text is null. A button click maps the
 * view id to an AlertResponse, passes it to the listener if one is set, then dismisses the dialog.
 * Back presses, outside touches and cancelling are blocked, so only the buttons close it.
 */
package com.lorvidex.confirmed.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class AlertDialog extends BaseDialog
{
    // Static
    public static final String TAG = AlertDialog.class.getSimpleName();

    // Views
    @BindView(R.id.dialog_message) protected MultiLanguageTextView _dialogMessage;
    @BindView(R.id.left_button) protected MultiLanguageTextView _leftButton;
    @BindView(R.id.middle_button) protected MultiLanguageTextView _middleButton;
    @BindView(R.id.right_button) protected MultiLanguageTextView _rightButton;

    // Data
    private String _messageText;
    private String _leftButtonText;
    private String _middleButtonText;
    private String _rightButtonText;

    // Callback for response
    private AlertResponseListener _alertResponseListener;

    /**
     * Tells the listener which of the three buttons was pressed, by position.
     */
    public enum AlertResponse
    {
        LEFT,
        MIDDLE,
        RIGHT
    }

    public AlertDialog()
    {
        // Required empty public constructor
    }

    /**
     * BaseDialog.onCreateView must run first, because it inflates the base layout and sets the
     * container that setContent inflates into. Binding comes after setContent so the alert
     * layout's views exist inside the returned view when ButterKnife looks them up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Inflate content
        setContent(R.layout.dialog_alert);

        // Bind views
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Runs after onCreateView, so the bound views are ready. A Builder given only left and
        // right labels leaves the middle text null, so setTextViewText hides that button with
        // GONE.
        super.onViewCreated(view, savedInstanceState);

        // Set text in the views
        setTextViewText(_dialogMessage, _messageText);
        setTextViewText(_leftButton, _leftButtonText);
        setTextViewText(_middleButton, _middleButtonText);
        setTextViewText(_rightButton, _rightButtonText);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Replaces the base dialog; the empty onBackPressed keeps the back key from closing it.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {

            // Ignore back press; the user has to choose one of the buttons
            @Override
            public void onBackPressed() {
            }
        };

        // Hide dialog title
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Together with the back-press override, this leaves the three buttons as the only way to
        // close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Overridden without calling the superclass, so nothing runs when the dialog is cancelled.
     */
    @Override
    public void onCancel(DialogInterface dialog)
    {
    }

    @OnClick({
            R.id.left_button,
            R.id.middle_button,
            R.id.right_button})
    protected void onButtonClick(MultiLanguageTextView view)
    {
        // Any id not listed falls to default, so no response is sent, but dismiss still runs.
        switch (view.getId()) {
            case R.id.left_button:
                handleResponse(AlertResponse.LEFT);
                break;

            case R.id.middle_button:
                handleResponse(AlertResponse.MIDDLE);
                break;

            case R.id.right_button:
                handleResponse(AlertResponse.RIGHT);
                break;

            default:
                break;
        }
        // Runs after the listener has returned.
        dismiss();
    }

    private void handleResponse(AlertResponse response)
    {
        // A dialog built without a listener simply closes without reporting the choice.
        if (_alertResponseListener != null) {
            _alertResponseListener.onResponse(response);
        }
    }

    public interface AlertResponseListener
    {
        public void onResponse(AlertResponse response);
    }

    /**
     * Private, so the listener is set only through Builder.build.
     */
    private void setAlertResponseListener(AlertResponseListener listener)
    {
        _alertResponseListener = listener;
    }

    public void setMessageText(String title)
    {
        _messageText = title;
    }

    public void setLeftButtonText(String title)
    {
        _leftButtonText = title;
    }

    public void setMiddleButtonText(String title)
    {
        _middleButtonText = title;
    }

    public void setRightButtonText(String title)
    {
        _rightButtonText = title;
    }

    // Builder =========================================================================================================

    public static class Builder
    {
        private String _title;
        private String _message;
        private String _leftButtonText;
        private String _middleButtonText;
        private String _rightButtonText;

        private AlertResponseListener _alertResponseListener;

        public Builder setTitle(String title)
        {
            _title = title;
            return this;
        }

        public Builder setMessage(String message)
        {
            _message = message;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText)
        {
            _leftButtonText = leftButtonText;
            return this;
        }

        public Builder setMiddleButtonText(String middleButtonText)
        {
            _middleButtonText = middleButtonText;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText)
        {
            _rightButtonText = rightButtonText;
            return this;
        }

        public Builder setAlertResponseListener(AlertResponseListener alertResponseListener)
        {
            _alertResponseListener = alertResponseListener;
            return this;
        }

        /**
         * Any field never set on the Builder stays null, and the matching view is hidden when the
         * dialog shows. The title goes to BaseDialog.setTitle and is applied in its onCreateView.
         */
        public AlertDialog build()
        {
            final AlertDialog alertDialog = new AlertDialog();
            alertDialog.setTitle(_title);
            alertDialog.setMessageText(_message);
            alertDialog.setLeftButtonText(_leftButtonText);
            alertDialog.setMiddleButtonText(_middleButtonText);
            alertDialog.setRightButtonText(_rightButtonText);

            alertDialog.setAlertResponseListener(_alertResponseListener);

            return alertDialog;
        }
    }
}
