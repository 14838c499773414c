/*
 * Binds the eleven views of the fullscreen countdown layout to a FullscreenCountdownFragment's
 * fields and clears all of them on unbind. Every lookup is required. A missing id, or a typed
 * lookup that finds a view of the wrong class, fails when the binding is created instead of later.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.CountdownTextView;
import com.gpshopper.adidas.R;

public class FullscreenCountdownFragment_ViewBinding<T extends FullscreenCountdownFragment> extends BaseFragment_ViewBinding<T> {
    public FullscreenCountdownFragment_ViewBinding(T target, View source) {
        super(target, source);

        // Plain View lookups are used for views the fragment only shows, hides or animates, so any
        // view class works for those ids.
        target.countdownContainer = Utils.findRequiredView(source, R.id.fullscreen_countdown_countdown_container, "field 'countdownContainer'");
        target.captchaContainer = Utils.findRequiredView(source, R.id.fullscreen_countdown_captcha_container, "field 'captchaContainer'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fullscreen_countdown_tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.fullscreen_countdown_tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.progressSpin = Utils.findRequiredView(source, R.id.fullscreen_countdown_progress_spin, "field 'progressSpin'");
        target.imgCaptcha = Utils.findRequiredViewAsType(source, R.id.fullscreen_countdown_img_captcha, "field 'imgCaptcha'", CaptchaImageView.class);
        target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.fullscreen_countdown_tv_time, "field 'tvTimeLeft'", CountdownTextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.fullscreen_countdown_tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.fullscreen_countdown_tv_size, "field 'tvSize'", TextView.class);
        target.captchaHint = Utils.findRequiredView(source, R.id.fullscreen_countdown_img_captcha_hint, "field 'captchaHint'");
        target.tvRequestState = Utils.findRequiredViewAsType(source, R.id.fullscreen_countdown_request_state, "field 'tvRequestState'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind(), which may clear the stored reference.
        T target = this.target;
        super.unbind();

        // Once these fields are null, a SpinnerStarter that runs late finds progressSpin null and
        // does nothing.
        target.countdownContainer = null;
        target.captchaContainer = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.progressSpin = null;
        target.imgCaptcha = null;
        target.tvTimeLeft = null;
        target.tvProductName = null;
        target.tvSize = null;
        target.captchaHint = null;
        target.tvRequestState = null;
    }
}
