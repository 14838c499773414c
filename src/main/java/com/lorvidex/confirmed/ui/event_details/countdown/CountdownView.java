/*
 * Display contract the countdown presenter writes to, on top of ErrorView's error reporting. The
 * presenter passes null to the status and subtitle setters, so implementations must accept null
 * there.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import android.graphics.Bitmap;

import com.lorvidex.confirmed.views.ErrorView;

interface CountdownView extends ErrorView {
    void showSecondsRemaining(long seconds);

    void showCaptchaImage(Bitmap image);

    void showStatusText(String text);

    void setCaptchaEnabled(boolean enabled);

    void showSubtitle(String text);

    void showTitle(String text);

    void showMessage(String text);

    void showInfo(String text);
}
