/*
 * Keeps at most one progress spinner on screen through a static instance. showProgress creates and
 * shows it, optionally after a delay, only when none exists, and hideProgress dismisses and clears
 * it. The spinner is a transparent window with a white indeterminate bar that the user cannot
 * cancel. With a delay, a CountDownTimer shows the dialog when it finishes, and dismiss cancels
 * that timer.
 */
package com.lorvidex.confirmed.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

import android.support.v4.content.ContextCompat;

/*
    Class that abstracts progress-indicator displaying for the application
 */

public class ProgressDialog extends Dialog {

    private static final String TAG = ProgressDialog.class.getSimpleName();

    /**
     * Delay in milliseconds used by showProgress(context, true).
     */
    private static final long DELAY = 500;

    /*
    ==================================================================
        FIELDS
    ==================================================================
     */

    private static ProgressDialog sInstance;

    @BindView(R.id.dialog_progress)
    protected ProgressBar _progressBar;

    private CountDownTimer _timer;

    /*
    ==================================================================
        METHODS
    ==================================================================
     */

    public static void showProgress(Context context) {
        showProgress(context, 0, 0);
    }

    public static void showProgress(Context context, boolean delay) {
        showProgress(context, 0, delay ? DELAY : 0);
    }

    public static void showProgress(Context context, int style, long delay) {
        // A second call while a spinner exists, or a call with a null context, does nothing.
        if (sInstance == null && context != null) {
            try {
                sInstance = new ProgressDialog(context, style);
                if (delay > 0) {
                    sInstance.show(delay);
                } else {
                    sInstance.show();
                }
            } catch (NullPointerException exception) {
                exception.getMessage();
            }
        }
    }

    public static void hideProgress() {
        if (sInstance == null) return;

        sInstance.dismiss();
        sInstance = null;
    }

    ProgressDialog(Context context, int theme) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature is requested before setContentView, as the platform requires.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View progressLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null);
        setContentView(progressLayout);
        ButterKnife.bind(this, progressLayout);

        _progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);

        // Neither back nor an outside touch closes it, so only hideProgress or dismiss removes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void show(long delay) {

        // Ticks every 100 ms do nothing; only onFinish matters, e.g. a 500 ms delay shows the
        // dialog about half a second later.
        _timer = new CountDownTimer(delay, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // DO NOTHING
            }

            @Override
            public void onFinish() {
                show();
            }
        };
        _timer.start();
    }

    @Override
    public void dismiss() {

        // An IllegalArgumentException from the superclass dismiss is caught and ignored.
        try {
            super.dismiss();
        } catch (IllegalArgumentException ignore) {
            ignore.getMessage();
        }

        // Cancelling the timer means hiding before the delay ends keeps the delayed show from ever
        // happening.
        if (_timer != null) {
            _timer.cancel();
        }
    }
}
