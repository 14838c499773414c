/*
 * A TextInput for passwords that attaches live guidance with three rules (characters, letters,
 * numbers) and uses the action button as a toggle between masked and plain text. The flag
 * passwordHidden is read from the revealPassword theme attribute, flipped on each button tap and
 * applied through revealActionButton, with animateIcon swapping the icon to match. Losing focus
 * always masks the text, while regaining focus restores whatever the flag holds.
 */
package com.lorvidex.ui.design.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.gpshopper.adidas.R;

import support.CharactersRule;
import android.support.v4.content.ContextCompat;
import support.DynamicGuidance;
import support.FadeAnimator;
import support.LettersRule;
import support.NumbersRule;
import support.SimpleAnimatorListener;

public class PasswordInput extends TextInput {

    private boolean passwordHidden = true;

    public PasswordInput(Context context) {
        super(context);
        hideActionButton();
    }

    public PasswordInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideActionButton();
    }

    public PasswordInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hideActionButton();
    }

    private void hideActionButton() {
        if (!isInEditMode()) {
            final Resources r = getResources();
            // Uses the sub-label colour for normal guidance and errorColor for failing rules; none
            // of this is built in the layout preview.
            final DynamicGuidance<String> passwordGuidance = new DynamicGuidance<String>(
                    ContextCompat.getColor(getContext(), R.color.text_input_sub_label_color),
                    errorColor,
                    new CharactersRule(r.getString(R.string.passwordfield_dynamicguidance_characters)),
                    new LettersRule(r.getString(R.string.passwordfield_dynamicguidance_letters)),
                    new NumbersRule(r.getString(R.string.passwordfield_dynamicguidance_numbers))
            );
            setGuide(passwordGuidance);
        }
        // Reads revealPassword from the theme only, not from the view's XML attrs; when absent it
        // defaults to true.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(new int[]{R.attr.revealPassword});
        try {
            passwordHidden = a.getBoolean(0, true);
        } finally {
            a.recycle();
        }
        animateIcon(passwordHidden ? R.drawable.ic_hide : R.drawable.ic_show);
        revealActionButton(passwordHidden);
        final PasswordInput passwordInput = this;
        getActionButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the same field the setup read from the theme; icon and text mode are then
                // refreshed to match the new value.
                passwordInput.passwordHidden = !passwordHidden;
                animateIcon(passwordHidden ? R.drawable.ic_hide : R.drawable.ic_show);
                revealActionButton(passwordHidden);
            }
        });
        getActionButton().setBackgroundResource(android.R.color.transparent);
    }

    private void revealActionButton(final boolean reveal) {
        // true selects HideReturnsTransformationMethod, which shows the characters, and false
        // selects PasswordTransformationMethod, which masks them; so with passwordHidden true the
        // text is readable.
        editText.setTransformationMethod(reveal ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Moves the cursor back to the end of the text after the display mode changes.
        editText.setSelection(editText.getText().length());
    }

    private void animateIcon(final int drawable) {
        final ImageButton actionButton = getActionButton();
        // Only a visible button is animated; a hidden one just gets the new image directly.
        if (actionButton.getVisibility() == View.VISIBLE) {
            final FadeAnimator fadeAnimatorOut = new FadeAnimator();
            fadeAnimatorOut.fadeIn = true;
            fadeAnimatorOut.collapse = false;
            fadeAnimatorOut.duration = 600;
            fadeAnimatorOut.reverse = true;
            final Animator outAnim = fadeAnimatorOut.animate(actionButton);
            final ValueAnimator fadeAnimatorIn;
            final PasswordInput passwordInput = this;
            // The image is replaced when the first fade ends, so the swap falls between the two
            // sequential fades.
            outAnim.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    passwordInput.getActionButton().setImageResource(drawable);
                }
            });
            FadeAnimator fadeAnimator = new FadeAnimator();
            fadeAnimator.fadeIn = false;
            fadeAnimator.collapse = false;
            fadeAnimator.duration = 600;
            fadeAnimator.reverse = true;
            fadeAnimatorIn = fadeAnimator.animate(actionButton);
            final AnimatorSet translateDown = new AnimatorSet();
            // playSequentially runs outAnim to completion before fadeAnimatorIn starts, each
            // configured with a duration of 600.
            translateDown.playSequentially(outAnim, fadeAnimatorIn);
            translateDown.start();
        } else {
            actionButton.setImageResource(drawable);
        }
    }

    @Override
    protected void setFocusState(boolean focused) {
        if (focused) {
            revealActionButton(passwordHidden);
        } else {
            // Without focus the text is always masked whatever passwordHidden holds; the flag
            // itself is kept, so refocusing restores the chosen mode.
            revealActionButton(false);
        }
        super.setFocusState(focused);
    }
}
