package com.lorvidex.confirmed.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.gpshopper.adidas.R;

/**
 * Base for dialogs hosted in their own activity: inflates the subclass content
 * into a shared dialog layout and animates opening and closing. Closing finishes
 * the hosting activity.
 */
public abstract class BaseDialogFragment extends BaseFragment {
    @BindView(R.id.dialog_container)
    View dialogContainer;
    @BindView(R.id.dialog_root_layout)
    View dialogRootLayout;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared dialog frame; subclass content goes into its placeholder.
        View root = inflater.inflate(R.layout.fragment_base_dialog, container, false);
        ViewGroup contentHolder = ButterKnife.findById(root, R.id.dialog_content_placeholder);
        // The subclass must return an unattached view, because it is added to the placeholder on
        // the next line. The placeholder is passed only for layout parameters.
        View content = createDialogContent(inflater, contentHolder);
        contentHolder.addView(content);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        // The background and the dialog body animate in separately, each with its own open
        // animation.
        dialogContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_open_background));
        dialogRootLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_open));

        // useGrayBackground() picks the container colour: true gives gray_25, false gives the default
        // dialog window background.
        dialogContainer.setBackgroundColor(ContextCompat.getColor(getContext(), useGrayBackground() ? R.color.gray_25 : R.color.dialog_window_background));
    }

    @OnClick(R.id.dialog_root_layout)
    void onDialogRootLayoutClicked() {
        // Intentionally empty: the listener only consumes clicks on the dialog layout.
    }

    /**
     * Each call starts the closing animation, which ends by finishing the host activity. The
     * result is always true.
     */
    @Override
    public boolean handleBackPressed() {
        dismissWithAnimation();
        return true;
    }

    /**
     * @return True to use the gray container background instead of the
     * default dialog window background.
     */
    protected boolean useGrayBackground() {
        return false;
    }

    /**
     * Implemented by subclass to provide the view to display within the dialog.
     */
    protected abstract View createDialogContent(LayoutInflater inflater, ViewGroup container);

    /**
     * Plays both close animations, then finishes the host activity once the background animation
     * ends.
     */
    protected void dismissWithAnimation() {
        Animation backgroundExit = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_close_background);


        backgroundExit.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing is tied to the background animation alone. The dialog body's close
                // animation is not awaited.
                Activity activity = getActivity();
                getActivity().finish();
                // Zero resources suppress the activity's default exit transition, since the views
                // have already animated out.
                activity.overridePendingTransition(0, 0);
            }

            @Override public void onAnimationRepeat(Animation animation) {
            }
        });

        dialogRootLayout.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dialog_close));
        dialogContainer.startAnimation(backgroundExit);
    }
}
