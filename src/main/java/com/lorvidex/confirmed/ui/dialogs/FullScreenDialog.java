/*
 * Base for dialogs that fill the screen with the platform's translucent no-title theme, keeping
 * the creating context for subclasses.
 */
package com.lorvidex.confirmed.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

public abstract class FullScreenDialog extends Dialog {

    private static final String TAG = FullScreenDialog.class.getSimpleName();

    protected Context _context;

    public FullScreenDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        _context = context;
    }

}
