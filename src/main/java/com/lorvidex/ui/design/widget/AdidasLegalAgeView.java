/*
 * A yes/no legal-age prompt inflated from a layout, where a tap on the yes or no touch button runs
 * fade, shift and height animators over the question, the button labels, the valid icon and the
 * error area. The field state records the last answer and decides which animators run and whether
 * a tap is ignored. Each constructor must call initViews before applyErrorColor, because the
 * latter colours views that initViews looks up. The question and error texts are formatted with
 * legalAge, and the weakly held date listener is only read when animations finish.
 */
package com.lorvidex.ui.design.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvidex.ui.widget.AdidasTextView;
import com.gpshopper.adidas.R;

import java.lang.ref.WeakReference;

import common.DateListeners;
import support.FadeAnimator;
import support.HeightAnimator;
import support.ShiftAnimator;
import support.SimpleAnimatorListener;
import support.TextFadeAnimator;

public class AdidasLegalAgeView extends RelativeLayout implements View.OnClickListener {
    private View buttonsLayout;
    /**
     * Held weakly so this view does not keep the listener alive; it stays null until setListener
     * is called, so every use checks both the reference and its target.
     */
    WeakReference<DateListeners.DateChangeListener> listener;
    AdidasTextView noButton;
    AdidasTextView noSelectedButton;
    View noSelectedUnderline;
    private Button noTouchButton;
    private View errorIndicator;
    AdidasTextView errorText;
    View errorContainer;
    private AdidasTextView yesButton;
    private Button yesTouchButton;
    /**
     * Zero until setLegalAge is called, so the question text built in initViews is formatted with
     * 0 until then.
     */
    private int legalAge;
    private AdidasTextView questionText;
    private ImageView validIcon;
    private AdidasTextView yesText;
    /**
     * 0 before any answer, 1 after a yes tap, 2 after a no tap; onClick treats 3 the same as 2.
     */
    private int state = 0;

    public AdidasLegalAgeView(Context context) {
        super(context);
        initViews();
        applyErrorColor(context, null);
    }

    public AdidasLegalAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyErrorColor(context, attrs);
    }

    public AdidasLegalAgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        applyErrorColor(context, attrs);
    }

    private void initViews() {
        // Inflates with this view as root and attachToRoot true, so every findViewById below
        // searches the inflated children; an id missing from legal_age_layout would leave its
        // field null.
        LayoutInflater.from(getContext()).inflate(R.layout.legal_age_layout, this, true);

        questionText = (AdidasTextView) findViewById(R.id.legal_age_text);
        questionText.setText(getResources().getString(R.string.legal_age_question_text, legalAge));
        validIcon = (ImageView) findViewById(R.id.legal_age_valid_icon);

        yesButton = (AdidasTextView) findViewById(R.id.legal_age_button_yes);
        noButton = (AdidasTextView) findViewById(R.id.legal_age_button_no);
        noSelectedButton = (AdidasTextView) findViewById(R.id.legal_age_button_no_selected);
        noSelectedUnderline = findViewById(R.id.legal_age_button_no_selected_underline);

        noTouchButton = (Button) findViewById(R.id.legal_age_button_no_ontouch);
        yesTouchButton = (Button) findViewById(R.id.legal_age_button_yes_ontouch);

        // Both touch buttons share this view's onClick, which tells them apart by comparing the
        // clicked view by identity.
        noTouchButton.setOnClickListener(this);
        yesTouchButton.setOnClickListener(this);

        errorContainer = findViewById(R.id.legal_age_error_container);
        errorText = (AdidasTextView) findViewById(R.id.legal_age_error_text);
        errorIndicator = findViewById(R.id.legal_age_error_indicator);

        yesText = (AdidasTextView) findViewById(R.id.legal_age_text_yes);
        buttonsLayout = findViewById(R.id.buttons_layout);
    }

    /**
     * Set the legal age within the widget
     */
    public void setLegalAge(int legalAge) {
        this.legalAge = legalAge;
        // Re-formats the question so it shows the new age; the error text only picks up legalAge
        // when no is tapped.
        questionText.setText(getResources().getString(R.string.legal_age_question_text, this.legalAge));
    }

    private void applyErrorColor(Context context, AttributeSet attrs) {
        final int[] attrsArray = {R.attr.legalAgeDialogErrorColor};
        // Reads the attribute from the XML attrs and the theme; with null attrs (one-argument
        // constructor) only the theme can supply it, and if neither does, getColor falls back to
        // the legal_age_error_color resource.
        final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, attrsArray, 0, 0);
        int color;
        try {
            color = ta.getColor(0, context.getResources().getColor(R.color.legal_age_error_color));
        } finally {
            // Recycled in finally so the typed array is released even if getColor throws.
            ta.recycle();
        }
        errorIndicator.setBackgroundColor(color);
        errorText.setTextColor(color);
    }

    public void setListener(DateListeners.DateChangeListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void onClick(View v) {
        // YES CLICKED
        if (v == yesTouchButton) {
            // A repeated yes tap does nothing; yes from state 0, 2 or 3 starts the transition.
            if (state != 1) {
                final int deltaX = -getResources().getDimensionPixelSize(R.dimen.legal_age_dialog_horizontal_shift_long);

                ShiftAnimator questionTextAnimator = new ShiftAnimator(deltaX);
                questionTextAnimator.fadeIn = true;
                ValueAnimator questionTextShiftAnimator = questionTextAnimator.animate(questionText);

                FadeAnimator noBtnFadeAnimator = new FadeAnimator();
                noBtnFadeAnimator.collapse = false;
                noBtnFadeAnimator.fadeIn = true;
                noBtnFadeAnimator.animateIn = true;
                ValueAnimator fadeOutNoButton = noBtnFadeAnimator.animate(noButton);

                FadeAnimator noSelectedFadeAnimator = new FadeAnimator();
                noSelectedFadeAnimator.collapse = false;
                noSelectedFadeAnimator.fadeIn = true;
                noSelectedFadeAnimator.animateIn = true;
                ValueAnimator fadeInNoSelectedButton = noSelectedFadeAnimator.animate(noSelectedButton);

                FadeAnimator noSelectedLineFadeAnimator = new FadeAnimator();
                noSelectedLineFadeAnimator.collapse = false;
                noSelectedLineFadeAnimator.fadeIn = true;
                noSelectedLineFadeAnimator.animateIn = true;
                ValueAnimator fadeInNoSelectedLine = noSelectedLineFadeAnimator.animate(noSelectedUnderline);

                FadeAnimator yesBtnFadeAnimator = new FadeAnimator();
                yesBtnFadeAnimator.collapse = false;
                yesBtnFadeAnimator.fadeIn = true;
                yesBtnFadeAnimator.animateIn = true;
                ValueAnimator fadeInYesButton = yesBtnFadeAnimator.animate(yesButton);

                FadeAnimator yesBtnFadeOutAnimator = new FadeAnimator();
                yesBtnFadeOutAnimator.collapse = false;
                yesBtnFadeOutAnimator.fadeIn = false;
                ValueAnimator fadeOutYesButton = yesBtnFadeOutAnimator.animate(yesText);

                FadeAnimator validIconFadeAnimator = new FadeAnimator();
                validIconFadeAnimator.collapse = false;
                validIconFadeAnimator.fadeIn = false;
                ValueAnimator fadeOutValidIconAnimator = validIconFadeAnimator.animate(validIcon);

                FadeAnimator errorFadeAnimator = new FadeAnimator();
                errorFadeAnimator.collapse = true;
                errorFadeAnimator.fadeIn = true;
                ValueAnimator fadeOutErrorAnimator = errorFadeAnimator.animate(errorIndicator);

                HeightAnimator buttonsAnimation = new HeightAnimator();
                ValueAnimator buttonsAnim = buttonsAnimation.animate(buttonsLayout);

                HeightAnimator containerAnimation = new HeightAnimator();
                ValueAnimator containerAnim = containerAnimation.animate(errorContainer);

                AnimatorSet translateDown = new AnimatorSet();
                // After a no answer the selected-no label, its underline and the error container
                // were changed, so they are animated back as well; from state 0 the no branch has
                // not run and those animators are left out.
                if (state == 2 || state == 3) {
                    translateDown.playTogether(questionTextShiftAnimator, fadeOutNoButton, fadeInNoSelectedButton, fadeInNoSelectedLine, containerAnim, fadeInYesButton, fadeOutYesButton, fadeOutValidIconAnimator, fadeOutErrorAnimator, buttonsAnim);
                } else {
                    translateDown.playTogether(questionTextShiftAnimator, fadeOutNoButton, fadeInYesButton, fadeOutYesButton, fadeOutValidIconAnimator, fadeOutErrorAnimator, buttonsAnim);
                }

                translateDown.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // the listener is only looked up, no callback is invoked on it
                        if (listener != null && listener.get() != null) {
                            listener.get();
                        }
                        // The container is hidden only after every animator in the set has ended.
                        errorContainer.setVisibility(View.GONE);
                    }
                });

                // Hidden at once, before the set starts, so the error text is not shown during the
                // transition.
                errorText.setVisibility(GONE);
                translateDown.start();
                // Set right after start, so further yes taps during the animation already see
                // state 1 and return.
                state = 1;
            }
            return;
        }

        // A no tap while no is already the answer is ignored; from state 0 or 1 the error is
        // shown.
        if (state == 2 || state == 3) {
            return;
        }

        // Formatted with the current age, e.g. after setLegalAge(18) the string resource receives
        // 18.
        errorText.setText(getResources().getString(R.string.legal_age_not_enough, legalAge));
        validIcon.setVisibility(GONE);

        // NO SELECTED.
        HeightAnimator errorTextAnimation = new HeightAnimator();
        // The container expands to a fixed dimension height rather than to the size of its
        // content.
        errorTextAnimation.targetHeight = getResources().getDimensionPixelSize(R.dimen.legal_age_dialog_error_container_height);
        errorTextAnimation.expand = true;
        ValueAnimator errorTextHeightAnimator = errorTextAnimation.animate(errorContainer);

        AnimatorSet translateDown = new AnimatorSet();
        translateDown.play(errorTextHeightAnimator);

        translateDown.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at animation start so the expanding height is seen from its first
                // frame.
                errorContainer.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs only after the expansion ends, so the label swap and the error text fade
                // follow the container growing instead of overlapping it.
                FadeAnimator noSelectedFadeAnimator = new FadeAnimator();
                noSelectedFadeAnimator.collapse = false;
                noSelectedFadeAnimator.fadeIn = false;
                ValueAnimator fadeOutNoSelectedText = noSelectedFadeAnimator.animate(noSelectedButton);

                FadeAnimator noSelectedLinePatAinmator = new FadeAnimator();
                noSelectedLinePatAinmator.collapse = false;
                noSelectedLinePatAinmator.fadeIn = false;
                ValueAnimator fadeOutNoSelectedLine = noSelectedLinePatAinmator.animate(noSelectedUnderline);

                FadeAnimator noBtnFadeAnimator = new FadeAnimator();
                noBtnFadeAnimator.collapse = false;
                noBtnFadeAnimator.fadeIn = true;
                noBtnFadeAnimator.animateIn = true;
                ValueAnimator fadeInNoButton = noBtnFadeAnimator.animate(noButton);

                TextFadeAnimator errorTextAnimator = new TextFadeAnimator();
                errorTextAnimator.collapse = true;
                errorTextAnimator.fadeIn = false;
                ValueAnimator fadeOutErrorTextAnimator = errorTextAnimator.animate(errorText);

                AnimatorSet swapTextFade = new AnimatorSet();
                swapTextFade.playTogether(fadeOutNoSelectedText, fadeOutNoSelectedLine, fadeInNoButton, fadeOutErrorTextAnimator);
                swapTextFade.addListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // the listener is only looked up, no callback is invoked on it
                        if (listener != null && listener.get() != null) {
                            listener.get();
                        }
                    }
                });
                swapTextFade.start();
            }
        });
        translateDown.start();
        // Set immediately after start, so a second no tap during either animation set returns
        // early.
        state = 2;


    }


}
