/*
 * Handles a tap on a captcha cell. It passes the cell number to the fragment's presenter, then
 * hides the captcha container and shows the countdown container again.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import android.view.View;

final class CaptchaHitHandler implements CaptchaImageView.HitListener {
    private final FullscreenCountdownFragment fragment;

    private CaptchaHitHandler(FullscreenCountdownFragment fragment) {
        this.fragment = fragment;
    }

    public static CaptchaImageView.HitListener create(FullscreenCountdownFragment fragment) {
        return new CaptchaHitHandler(fragment);
    }

    @Override
    public void onCellHit(int cellNumber) {
        // The number is -1 when the tap lands inside the captcha area but in no cell rect, and it
        // is forwarded unchanged.
        fragment.getPresenter().claimCaptcha(cellNumber);
        fragment.countdownContainer.setVisibility(View.VISIBLE);
        fragment.captchaContainer.setVisibility(View.GONE);
    }
}
