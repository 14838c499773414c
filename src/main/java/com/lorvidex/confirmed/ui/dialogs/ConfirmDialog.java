// Written for the older slide menu (its only caller): a yes/no dialog whose four texts are language content ids.
package com.lorvidex.confirmed.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

/**
 * Shows a title and message with a confirm and a cancel button. Either button dismisses the dialog
 * and then tells the listener, when one is set.
 */
public class ConfirmDialog extends Dialog {

    public interface Listener {
        void onCancel();
        void onConfirm();
    }

    public Listener listener;

    private final String titleId;
    private final String messageId;
    private final String confirmId;
    private final String cancelId;

    public ConfirmDialog(Context context, String titleId, String messageId, String confirmId, String cancelId) {
        super(context);
        this.titleId = titleId;
        this.messageId = messageId;
        this.confirmId = confirmId;
        this.cancelId = cancelId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);

        ((TextView) findViewById(R.id.confirm_title)).setText(LanguageManager.getStringById(titleId));
        ((TextView) findViewById(R.id.confirm_message)).setText(LanguageManager.getStringById(messageId));

        Button confirmButton = (Button) findViewById(R.id.confirm_button);
        confirmButton.setText(LanguageManager.getStringById(confirmId));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        Button cancelButton = (Button) findViewById(R.id.cancel_button);
        cancelButton.setText(LanguageManager.getStringById(cancelId));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}
