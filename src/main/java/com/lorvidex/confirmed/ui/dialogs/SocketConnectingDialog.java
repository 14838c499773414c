/*
 * Shows a single static "connecting" spinner with the same transparent, non-cancelable look as the
 * progress dialog. showConnecting does nothing while one exists; if showing fails with
 * BadTokenException, the instance is cleared so a later call can try again. hideConnecting
 * dismisses and clears it, and isVisible reports whether an instance is held.
 */
package com.lorvidex.confirmed.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

import android.support.v4.content.ContextCompat;

/*
    Class that abstracts progress-indicator displaying for the application
 */

public class SocketConnectingDialog extends Dialog {

    private static final String TAG = SocketConnectingDialog.class.getSimpleName();

    /*
    ==================================================================
        FIELDS
    ==================================================================
     */

    private static SocketConnectingDialog sInstance;

    @BindView(R.id.dialog_progress)
    protected ProgressBar _progressBar;

    /*
    ==================================================================
        METHODS
    ==================================================================
     */

    public static void showConnecting(Context context) {
        // Repeated calls keep the first dialog rather than stacking new ones.
        if (sInstance != null) return;

        sInstance = new SocketConnectingDialog(context);
        try {
            sInstance.show();
        } catch (WindowManager.BadTokenException e) {
            e.getMessage();
            // Clearing the reference keeps isVisible false and lets the next showConnecting call
            // try again.
            sInstance = null;
        }
    }

    public static void hideConnecting() {
        if (sInstance == null) return;

        sInstance.dismiss();
        sInstance = null;
    }

    public static boolean isVisible() {
        // Reflects only whether the static reference is set, not the window's actual state.
        return sInstance != null;
    }

    public SocketConnectingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The window is checked for null before it is styled.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View progressLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null);
        setContentView(progressLayout);
        ButterKnife.bind(this, progressLayout);

        _progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);

        // The user cannot close it; only hideConnecting removes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
