/*
 * Fullscreen countdown screen that switches between a countdown panel and a captcha panel, driven
 * by a CountdownPresenter through the CountdownView callbacks. The presenter receives the view in
 * createContentView. Once the views exist, the spinner is scheduled, the captcha tap handler is
 * attached and the screen is kept awake until the view is destroyed. The presenter's session is
 * locked from onStart to onStop. showCaptchaImage and CaptchaHitHandler each hide one container
 * and show the other.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.CountdownTextView;
import com.gpshopper.adidas.R;

public class FullscreenCountdownFragment extends PresenterFragment<CountdownPresenter> implements CountdownView {

    /**
     * The bound views are package-private so that CaptchaHitHandler, SpinnerStarter and the view
     * binding class can reach them directly.
     */
    @BindView(R.id.fullscreen_countdown_countdown_container)
    View countdownContainer;
    @BindView(R.id.fullscreen_countdown_captcha_container)
    View captchaContainer;
    @BindView(R.id.fullscreen_countdown_tv_title)
    TextView tvTitle;
    @BindView(R.id.fullscreen_countdown_tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.fullscreen_countdown_progress_spin)
    View progressSpin;
    @BindView(R.id.fullscreen_countdown_img_captcha)
    CaptchaImageView imgCaptcha;
    @BindView(R.id.fullscreen_countdown_tv_time)
    CountdownTextView tvTimeLeft;
    @BindView(R.id.fullscreen_countdown_tv_product_name)
    TextView tvProductName;
    @BindView(R.id.fullscreen_countdown_tv_size)
    TextView tvSize;
    @BindView(R.id.fullscreen_countdown_img_captcha_hint)
    View captchaHint;

    @BindView(R.id.fullscreen_countdown_request_state)
    TextView tvRequestState;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getPresenter().setView(this);
        return inflater.inflate(R.layout.fragment_fullscreen_countdown, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The spinner starts 50 ms after the view is created, through SpinnerStarter, which does
        // nothing if the view has been unbound by then.
        progressSpin.postDelayed(SpinnerStarter.create(this), 50);
        imgCaptcha.setHitListener(CaptchaHitHandler.create(this));
        // Paired with the clear in onDestroyView. The flag is set on the hosting activity's
        // window, so it applies to the whole window while this view exists.
        setKeepScreenOn(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setKeepScreenOn(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().lockSession();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().unlockSession();
    }

    @Override
    public void showStatusText(String message) {
        // A null message hides the title with INVISIBLE, which keeps its space in the layout.
        // setText(null) then leaves it empty.
        tvTitle.setVisibility(message != null ? View.VISIBLE : View.INVISIBLE);
        tvTitle.setText(message);
    }

    @Override
    public void showSubtitle(String message) {
        tvSubtitle.setVisibility(message != null ? View.VISIBLE : View.INVISIBLE);
        tvSubtitle.setText(message);
    }

    @Override
    public void showSecondsRemaining(long timeLeft) {
        tvTimeLeft.setTimeLeftSeconds(timeLeft);
    }

    @Override
    public void showCaptchaImage(Bitmap bitmap) {
        imgCaptcha.setImageBitmap(bitmap);
        // The bitmap is set first so the captcha view has its aspect ratio before the captcha
        // panel becomes visible.
        countdownContainer.setVisibility(View.GONE);
        captchaContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTitle(String text) {
        tvProductName.setText(text);
    }

    /**
     * The message is written into the view bound as the size text.
     */
    @Override
    public void showMessage(String info) {
        tvSize.setText(info);
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public void setCaptchaEnabled(boolean enabled) {
        // Enabling the captcha replaces the countdown text with the captcha hint and stops any
        // animation running on the countdown text.
        if(enabled){
            captchaHint.setVisibility(View.VISIBLE);
            tvTimeLeft.setVisibility(View.GONE);
            tvTimeLeft.clearAnimation();
        }else{
            captchaHint.setVisibility(View.GONE);
            tvTimeLeft.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInfo(String info) {
        // Info text replaces both the countdown text and the captcha hint, whichever was showing.
        tvRequestState.setVisibility(View.VISIBLE);
        tvRequestState.setText(info);
        tvTimeLeft.setVisibility(View.GONE);
        captchaHint.setVisibility(View.GONE);
    }

    private void setKeepScreenOn(boolean keepScreenOn) {
        // getActivity() must be non-null here, which holds from onViewCreated through
        // onDestroyView.
        Window w = getActivity().getWindow();
        if (keepScreenOn) {
            w.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            w.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }
}
