/*
 * A form text field that shows a label row until tapped and then animates into an editable line
 * with a hint, a separator, an action button and a sub label for guidance or errors. Clicks, focus
 * changes and text edits move the field between the IDLE, VALID and INVALID values held in state.
 * Each move builds animators from the shared builders and plays them together in an AnimatorSet.
 * Validation runs through a FormValidator, and its result reaches showValidationResult, which
 * either shifts in the valid icon or shows the error separator and message. The flags edited,
 * focusValidationPending and buttonShown, and the two in-flight animator fields, are read across
 * several listeners, so the order in which they change matters.
 */
package com.lorvidex.ui.design.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvidex.ui.widget.AdidasTextView;
import com.gpshopper.adidas.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import common.AnimatorCallback;
import common.CollapseAnimatorBuilder;
import android.support.v4.content.ContextCompat;
import common.FadeAnimatorBuilder;
import common.FormValidator;
import common.Guide;
import common.PaddingAnimatorBuilder;
import common.SeparatorAnimatorBuilder;
import common.ShiftAnimatorBuilder;
import common.ValidatableField;
import common.ValidationResult;
import common.ValidationTrigger;
import common.ValidationVisualizer;
import common.ValueSource;

/**
 * {@link TextInput} is a single line segmented text field.
 * <li>Validation capability through an attached {@link FormValidator}.</li>
 * <li>Depend on {@link ValidatableField}, {@link ValueSource} and
 * {@link ValidationVisualizer}.</li>
 * <li>View would allow error, guidance display.</li>
 * <br>
 * custom:guidanceText - Shown in sub label initially.
 * <br>
 * custom:label - Mesage to be shown on label title.
 */
public class TextInput extends FrameLayout implements ValidatableField, ValueSource, ValidationVisualizer {

    /**
     * Shown once the field has text. Its click marks the field edited and runs a submit validation
     * before the external button listener is called.
     */
    protected ImageButton actionButton;
    /**
     * Overlay that becomes visible together with the action button. While it is visible, the
     * action button's touch events are forwarded to it.
     */
    private Button actionOnTouchButton;
    /**
     * Holds the value returned by getValue. It is made INVISIBLE when an empty field loses focus
     * and VISIBLE again when the container is tapped.
     */
    AdidasSimpleEditText editText;
    AdidasTextView hintView;
    /**
     * Created in init except in layout-editor mode, so it stays null in previews. Every validate
     * call and setGuide use it.
     */
    FormValidator validator;
    /**
     * Read from the theme's errorColor attribute, falling back to the error_red color. It tints
     * the separator and the sub label for failed results and in swapSubLabel.
     */
    int errorColor;
    private View container;
    private View labelContent;
    private AdidasTextView optionalLabelView;
    private AdidasTextView labelView;
    private AdidasTextView subLabelView;
    /**
     * Static guidance from the guidanceText attribute. A non-empty value sets hasGuidance, and
     * animateState puts it back into the sub label when no Guide is set.
     */
    private String guidanceText;
    private String hintText;
    private String label;
    private ImageView validIcon;
    private View separator;
    private RelativeLayout separatorContainer;
    private View.OnClickListener onClickListener;
    private View.OnClickListener buttonOnClickListener;
    private View.OnFocusChangeListener onFocusChangeListener;
    /**
     * Set when losing focus starts a validation, so that result is shown even if the text was not
     * edited. Cleared by validate and by showValidationResult.
     */
    private boolean focusValidationPending;
    /**
     * The running valid-result transition, or null. While it is non-null, further valid results
     * return early, and an invalid result cancels it.
     */
    private AnimatorSet showAnimator;
    /**
     * The running error transition, or null. While it is non-null, a further invalid result only
     * replaces the message text.
     */
    private AnimatorSet hideAnimator;
    private boolean showOptionalTag;
    /**
     * True from the start of the reveal animation until the start of the hide animation. It stops
     * repeated reveals or hides of the action button.
     */
    private boolean buttonShown;
    /**
     * True when static guidance text exists or a Guide has been set. It decides whether sub label
     * animators are collected when the state changes.
     */
    private boolean hasGuidance = false;
    /**
     * Set by validate, setValid and setError, and returned to IDLE after any real text edit or
     * focus gain.
     */
    private int state = ValidationState.IDLE;
    /**
     * Set on each real text change and on action button clicks. Together with
     * focusValidationPending it decides whether validate shows its result, and it is cleared after
     * each non-silent validation and in showValidationResult.
     */
    private boolean edited = false;
    /**
     * Optional Guide that replaces the static guidance. It is re-evaluated on container clicks,
     * edits, timer messages and state animations.
     */
    private Guide<String> guide;
    /**
     * Bound to the looper of the thread that builds the view. Message what 1 is the delayed sub
     * label timer: animateSubLabel posts it 1500 ms out, and revealSubLabel, animateSubLabel and
     * text edits remove it.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // When the timer fires, a field without a Guide collapses its sub label away. With a
            // Guide, the guidance is re-evaluated against the current text and then faded in or
            // hidden.
            if (msg.what == 1) {
                if (guide == null) {
                    hideSubLabel(true, false);
                } else {
                    updateGuidance(true, true);
                }
            }
        }
    };

    /**
     * @see TextInput
     */
    public TextInput(Context context) {
        super(context);
        // The one-argument form passes null attributes, so no hint, label, guidance or optional
        // tag is read, and the view is made focusable.
        init(context, null);
    }

    /**
     * @see TextInput
     */
    public TextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * @see TextInput
     */
    public TextInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Inflates the layout into this frame, caches the child views, reads the attributes and wires
     * the container, edit text, text watcher and both buttons. Every other method uses these
     * cached views, so init must have run first.
     */
    private void init(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            validator = new FormValidator();
        }
        LayoutInflater.from(context).inflate(R.layout.view_text_input, this, true);

        hintView = (AdidasTextView) findViewById(R.id.text_input_hint);
        editText = (AdidasSimpleEditText) findViewById(R.id.text_input_edit_text);
        separator = findViewById(R.id.text_input_separator);
        labelView = (AdidasTextView) findViewById(R.id.text_input_label);
        subLabelView = (AdidasTextView) findViewById(R.id.text_input_sub_label);
        // Lets links inside guidance or error text set on the sub label respond to taps.
        subLabelView.setMovementMethod(LinkMovementMethod.getInstance());
        optionalLabelView = (AdidasTextView) findViewById(R.id.text_input_optional_label);
        separatorContainer = (RelativeLayout) findViewById(R.id.text_input_separator_container);
        labelContent = findViewById(R.id.text_input_label_content);
        validIcon = (ImageView) findViewById(R.id.text_input_valid_icon);
        container = findViewById(R.id.text_input_container);
        actionButton = (ImageButton) findViewById(R.id.text_input_action);
        actionOnTouchButton = (Button) findViewById(R.id.text_input_action_onTouch);

        // Only a missing android:focusable attribute makes the view focusable here. An explicit
        // true or false is left as FrameLayout applied it, and isFocusable later gates the
        // container click.
        String focusableAttribute = attrs != null
                ? attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "focusable")
                : null;
        if (focusableAttribute == null) {
            setFocusable(true);
        }
        if (attrs != null) {
            // The TypedArray is recycled in finally so it is returned even if reading an attribute
            // throws.
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.TextInput,
                    0, 0);
            try {
                hintText = a.getString(R.styleable.TextInput_android_hint);
                guidanceText = a.getString(R.styleable.TextInput_guidanceText);
                label = a.getString(R.styleable.TextInput_label);
                showOptionalTag = a.getBoolean(R.styleable.TextInput_showOptionalTag, false);
            } finally {
                a.recycle();
            }
        }
        // Resolved from the theme rather than from attrs, so it also applies to the one-argument
        // constructor. Index 0 is the single attribute requested.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                new int[]{R.attr.errorColor});
        try {
            errorColor = a.getColor(0, ContextCompat.getColor(getContext(), R.color.error_red));
        } finally {
            a.recycle();
        }
        if (showOptionalTag) {
            optionalLabelView.setVisibility(VISIBLE);
        }

        hintView.setText(hintText);
        labelView.setText(label);
        // A missing or empty guidance text leaves hasGuidance false, so the sub label is not
        // touched until a Guide or an error appears.
        if (!TextUtils.isEmpty(guidanceText)) {
            subLabelView.setText(guidanceText);
            hasGuidance = true;
        }
        // Alias used inside the anonymous listeners so this TextInput, not the clicked child, is
        // passed on and read.
        final TextInput self = this;
        // Assign interaction listeners
        container.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The external listener runs first and receives this TextInput, even when the
                // field is already open and the rest is skipped.
                if (onClickListener != null) {
                    onClickListener.onClick(self);
                }
                // Show edit text on container click and let the keyboard pops up
                if (isFocusable() && !self.editText.hasFocus() && self.editText.getText().toString().isEmpty()) {
                    // Show edit text
                    editText.setVisibility(View.VISIBLE);
                    // Ensure that cursor is invisible
                    editText.setCursorVisible(false);

                    // Simulate a tap on the edit text
                    MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0,
                            0, 0);
                    // A synthetic down and then up event at (0,0) make the edit text handle a tap
                    // as if touched directly.
                    editText.dispatchTouchEvent(event);
                    event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0,
                            0, 0);
                    editText.dispatchTouchEvent(event);

                    // Focus is also requested directly. Through the focus listener this runs
                    // setFocusState(true), which animates the current state and resets it to IDLE.
                    editText.requestFocus();

                    // With a Guide, its message for the empty text is faded in right away, and the
                    // static guidance reveal below is skipped.
                    if (guide != null) {
                        updateGuidance(true, true);
                    }

                    // The set widens the container padding, fades the label content out, slides
                    // the hint in and shows the separator, all played at once.
                    int padding = (int) getResources().getDimension(R.dimen.text_input_padding);
                    ArrayList<Animator> animations = new ArrayList<>();

                    PaddingAnimatorBuilder paddingBuilder = new PaddingAnimatorBuilder(padding);
                    paddingBuilder.show = true;
                    animations.add(paddingBuilder.build(container));
                    FadeAnimatorBuilder labelContentBuilder = new FadeAnimatorBuilder();
                    labelContentBuilder.animate = true;
                    labelContentBuilder.show = false;
                    labelContentBuilder.fadeOut = true;
                    labelContentBuilder.resize = true;
                    animations.add(labelContentBuilder.build(labelContent));
                    FadeAnimatorBuilder hintViewBuilder = new FadeAnimatorBuilder();
                    hintViewBuilder.animate = true;
                    hintViewBuilder.show = true;
                    hintViewBuilder.slide = true;
                    animations.add(hintViewBuilder.build(hintView));
                    SeparatorAnimatorBuilder separatorBuilder = new SeparatorAnimatorBuilder();
                    separatorBuilder.show = true;
                    animations.add(separatorBuilder.build(separatorContainer));

                    final boolean hasContent = !TextUtils.isEmpty(editText.getText().toString());
                    if (hasContent) {
                        final ValueAnimator showAnimator = revealActionButton(false);
                        if (showAnimator != null) {
                            animations.add(showAnimator);
                        }
                    }
                    // Static guidance is added only when no Guide owns the sub label.
                    // revealSubLabel returns null if the label is already visible, and nothing is
                    // added then.
                    if (hasGuidance && guide == null) {
                        ValueAnimator revealSubLabelAnimator = revealSubLabel(false, false);
                        if (revealSubLabelAnimator != null) {
                            animations.add(revealSubLabelAnimator);
                        }
                    }

                    final AnimatorSet transition = new AnimatorSet();

                    transition.playTogether(animations);
                    transition.addListener(new AnimatorCallback() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Swapping the hint for the edit text, showing the cursor and asking
                            // for the keyboard only when the set ends keeps the cursor hidden
                            // during the animation.
                            hintView.setVisibility(View.GONE);
                            editText.setVisibility(View.VISIBLE);
                            // Specify that field is about to be editable and then request focus
                            editText.setCursorVisible(true);
                            // Show keyboard
                            InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    });
                    transition.start();
                }
            }
        });

        // Tapping an already focused edit text after a validation returns the visuals to idle
        // through setFocusState(true).
        editText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (self.state != ValidationState.IDLE) {
                    setFocusState(true);
                }
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean focused) {
                // Internal handling runs before the external listener, so that listener sees the
                // state already reset or a validation already started.
                setFocusState(focused);
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(v, focused);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {

            // Baseline taken when the watcher is created. onTextChanged compares against it to
            // drop callbacks whose text did not change, such as setValue with the same string.
            private String lastText = self.editText.getText().toString();

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore calls where the text did not change
                if (s.toString().equals(lastText)) {
                    return;
                }
                lastText = s.toString();

                edited = true;

                // Example: typing "a" into an empty field reveals the action button at once, and
                // deleting back to "" hides it.
                if (s.length() > 0) {
                    revealActionButton(true);
                } else {
                    hideActionButton();
                }
                // animateState runs while state still holds the old value, so it picks the branch
                // for the state being left. State becomes IDLE only afterwards.
                if (self.state == ValidationState.INVALID) {
                    AnimatorSet transition = new AnimatorSet();
                    ArrayList<Animator> animators = new ArrayList<>();
                    animators.addAll(collectSubLabelAnimators());

                    // The list holds at most one animator, because collectSubLabelAnimators adds
                    // at most one, and an empty set is not started.
                    ValueAnimator[] animatorArray = animators.toArray(new ValueAnimator[animators.size()]);

                    if (animatorArray.length > 0) {
                        transition.playTogether(animatorArray);
                        transition.start();
                    }
                    animateState();
                } else if (self.state == ValidationState.VALID) {
                    animateState();
                }
                self.state = ValidationState.IDLE;
                // If a guidance timer was pending, it is removed, and its presence turns on the
                // fade in updateGuidance so the label is replayed with the new text.
                if (self.guide != null) {
                    boolean asyncQueued = false;
                    if (handler.hasMessages(1)) {
                        handler.removeMessages(1);
                        asyncQueued = true;
                    }
                    updateGuidance(true, asyncQueued);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        actionButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the overlay button is visible the gesture goes to it alone, and its click
                // runs the action button's click; otherwise the action button handles the event.
                if (actionOnTouchButton.getVisibility() == VISIBLE) {
                    actionOnTouchButton.onTouchEvent(event);
                    return true;
                }
                return false;
            }
        });
        actionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marking the field edited makes the submit result show even when nothing was just
                // typed.
                edited = true;
                boolean listenerSet = (buttonOnClickListener != null);
                // The result is shown loudly only when no external listener is set. With a
                // listener, a valid result is not shown and the listener runs instead, while an
                // invalid result is still shown because validate shows failures regardless.
                boolean result = validate(ValidationTrigger.SUBMIT, !listenerSet);
                if (result && listenerSet) {
                    buttonOnClickListener.onClick(v);
                }
            }
        });
        actionOnTouchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the overlay click so both buttons run the same submit path.
                actionButton.performClick();
            }
        });
    }

    /**
     * Stores the listener notified when the input container is clicked.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Stored rather than attached to this frame. The container click listener in init calls it
        // with this TextInput.
        this.onClickListener = onClickListener;
    }

    /**
     * @see TextInput
     */
    protected final ImageButton getActionButton() {
        return actionButton;
    }
    // Apply proper hint/label/separator state depending on the focus status

    protected void setFocusState(boolean hasFocus) {
        final TextInput self = this;
        if (!hasFocus) {
            final boolean isEmpty = editText.getText().toString().isEmpty();
            if (!isEmpty) {
                // Validate the content
                if (state == ValidationState.IDLE) {
                    focusValidationPending = true;
                    validate(ValidationTrigger.FOCUS_CHANGE, true);
                }
            } else if (isEmpty) {
                separator.setBackgroundColor(getResources().getColor(R.color.text_input_separator_color));
                subLabelView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_input_sub_label_color));
                int padding = (int) getResources().getDimension(R.dimen.text_input_padding);
                List<Animator> animatorList = new ArrayList<>();
                ValueAnimator paddingAnimator = new PaddingAnimatorBuilder(padding).build(container);
                animatorList.add(paddingAnimator);
                CollapseAnimatorBuilder labelContentBuilder = new CollapseAnimatorBuilder();
                labelContentBuilder.animate = true;
                labelContentBuilder.show = true;
                labelContentBuilder.collapse = true;
                ValueAnimator labelContentAnimator = labelContentBuilder.build(labelContent);
                animatorList.add(labelContentAnimator);
                CollapseAnimatorBuilder hintViewBuilder = new CollapseAnimatorBuilder();
                hintViewBuilder.animate = true;
                hintViewBuilder.show = false;
                ValueAnimator hintViewAnimator = hintViewBuilder.build(hintView);
                animatorList.add(hintViewAnimator);
                SeparatorAnimatorBuilder separatorBuilder = new SeparatorAnimatorBuilder();
                separatorBuilder.show = false;
                ValueAnimator separatorAnimator = separatorBuilder.build(separatorContainer);
                animatorList.add(separatorAnimator);
                // The sub label is hidden when it carries guidance or an error. hideSubLabel
                // returns null if the label is not visible, and then nothing is added.
                if (hasGuidance || (self.state == ValidationState.INVALID)) {
                    ValueAnimator hideGuidanceAnimator = hideSubLabel(false, false);
                    if (hideGuidanceAnimator != null) {
                        animatorList.add(hideGuidanceAnimator);
                    }
                }
                AnimatorSet animator = new AnimatorSet();
                animator.playTogether(animatorList);
                animator.addListener(new AnimatorCallback() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Only after the collapse finishes does the hint replace the edit text.
                        editText.setVisibility(View.INVISIBLE);
                        hintView.setVisibility(View.VISIBLE);
                    }
                });
                animator.start();
            }
            hideActionButton();
        } else {
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                revealActionButton(true);
            }
            // animateState reads state before it is reset, so it animates away from the result
            // that was showing.
            animateState();
            state = ValidationState.IDLE;
        }
    }

    /**
     * @see ValidationVisualizer
     */
    public void setValid() {
        // Sets VALID before showing, so later edits and focus gains take the VALID path. It calls
        // showValidationResult directly, bypassing the validator and the edited check.
        state = ValidationState.VALID;
        ValidationResult result = new ValidationResult();
        result.valid = true;
        result.message = null;
        showValidationResult(result, this);
    }

    /**
     * @see ValidationVisualizer
     */
    public void setError(String message) {
        // Sets INVALID before showing, so the next edit hides this error and restores the idle
        // visuals. The message is shown directly, without running the validator.
        state = ValidationState.INVALID;
        ValidationResult result = new ValidationResult();
        result.valid = false;
        result.message = message;
        showValidationResult(result, this);
    }

    /**
     * Shows text as an error-colored sub label and restarts the 1500 ms timer. The label counts as
     * visible only when VISIBLE and not tagged as hiding. If it is not visible or holds different
     * text, swapSubLabel reveals it and the timer is posted when that reveal ends; otherwise only
     * the timer is posted again. Any pending timer is removed first, so only one is queued.
     */
    protected final void animateSubLabel(String text) {
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        boolean visible = (subLabelView.getVisibility() == View.VISIBLE);
        if (visible) {
            Boolean hiding = (Boolean) subLabelView.getTag(R.id.tag_hiding);
            visible = (hiding == null || !hiding);
        }
        if (!visible || !subLabelView.getText().toString().equals(text)) {
            ValueAnimator reveal = swapSubLabel(text);
            final TextInput self = this;
            reveal.addListener(new AnimatorCallback() {

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Posting from the end listener means the 1500 ms count starts after the
                    // reveal has finished playing.
                    self.handler.sendEmptyMessageDelayed(1, 1500);

                }
            });
            // reset & replay timer
        } else {
            handler.sendEmptyMessageDelayed(1, 1500);
        }
    }

    /**
     * The Guide is shared with the validator and marks the field as having guidance. Its message
     * for the current text is written without animation.
     */
    public void setGuide(Guide<String> guide) {
        this.guide = guide;
        this.validator.setGuide(guide);
        hasGuidance = true;
        updateGuidance(false, false);
    }

    /**
     * Needs a non-null guide, since evaluate is called on it. Without animation only the text
     * changes. With animation, a failing result that has a message is revealed in the normal sub
     * label color, and anything else hides the label. Passing fade makes the view INVISIBLE first,
     * so revealSubLabel treats it as hidden and replays the reveal even if it was showing.
     */
    private void updateGuidance(boolean animate, boolean fade) {
        ValidationResult result = guide.evaluate(editText.getText().toString());
        CharSequence message = result.message;
        if (!animate) {
            subLabelView.setText(message);
        } else {
            if (!result.valid && !TextUtils.isEmpty(message)) {
                if (fade) {
                    subLabelView.setVisibility(View.INVISIBLE);
                }
                subLabelView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_input_sub_label_color));
                subLabelView.setText(message);
                revealSubLabel(true, false);
            } else {
                hideSubLabel(true, false);
            }
        }
    }

    /**
     * Setting INVISIBLE before calling revealSubLabel forces its reveal branch, so the returned
     * animator is never null and has already started.
     */
    private ValueAnimator swapSubLabel(String text) {
        subLabelView.setTextColor(errorColor);
        this.subLabelView.setText(text);
        subLabelView.setVisibility(View.INVISIBLE);
        return revealSubLabel(true, false);
    }

    /**
     * @param svarAnimate whether animate at this calling round
     * @param svarCollapse whether reveal by collapsing instead of fading
     * @return revealAnimator - replay / store for later animation
     */
    private ValueAnimator revealSubLabel(boolean svarAnimate, boolean svarCollapse) {
        // A pending timer is removed so an older timer cannot hide the label just revealed.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        // A view that is VISIBLE but tagged as hiding counts as hidden. The animator stored in its
        // tag is cancelled before the reveal so the two do not run against each other.
        Boolean hiding = (Boolean) subLabelView.getTag(R.id.tag_hiding);
        boolean fading = (hiding != null && hiding);
        boolean visible = (subLabelView.getVisibility() == View.VISIBLE && !fading);
        if (!visible) {
            if (fading) {
                Animator fadeOutAnimator = (Animator) subLabelView.getTag(R.id.tag_reveal_hide_animator);
                if (fadeOutAnimator != null) {
                    fadeOutAnimator.cancel();
                }
            }
            subLabelView.setVisibility(View.VISIBLE);
            ValueAnimator revealAnimator;
            if (svarCollapse) {
                CollapseAnimatorBuilder collapseBuilder = new CollapseAnimatorBuilder();
                collapseBuilder.animate = true;
                collapseBuilder.show = false;
                revealAnimator = collapseBuilder.build(subLabelView);
            } else {
                FadeAnimatorBuilder fadeBuilder = new FadeAnimatorBuilder();
                fadeBuilder.animate = true;
                fadeBuilder.show = false;
                fadeBuilder.fadeOut = true;
                revealAnimator = fadeBuilder.build(subLabelView);

            }
            // When animate is false, the animator is returned unstarted so the caller can play it
            // within a set. If the label was already visible, null is returned instead.
            if (svarAnimate) {
                revealAnimator.start();
            }
            return revealAnimator;
        } else {
            return null;
        }
    }

    /**
     * @param svarAnimate whether animate at this calling round
     * @param svarFade whether hide the view by fading instead of collapsing
     * @return animator - the hiding animator
     */
    private ValueAnimator hideSubLabel(boolean svarAnimate, boolean svarFade) {
        // Only a VISIBLE label not tagged as hiding is hidden; otherwise null is returned. An
        // animator stored in the view's tag is cancelled first, but only once the view has been
        // laid out.
        if (subLabelView.getVisibility() == View.VISIBLE) {
            Boolean hiding = (Boolean) subLabelView.getTag(R.id.tag_hiding);
            if (hiding == null || !hiding) {
                if (ViewCompat.isLaidOut(subLabelView)) {
                    Animator revealAnimator = (Animator) subLabelView.getTag(R.id.tag_reveal_hide_animator);
                    if (revealAnimator != null) {
                        revealAnimator.cancel();
                    }
                }
                ValueAnimator hideAnimator;
                if (svarFade) {
                    FadeAnimatorBuilder fadeBuilder = new FadeAnimatorBuilder();
                    fadeBuilder.animate = true;
                    fadeBuilder.show = true;
                    fadeBuilder.slide = true;
                    hideAnimator = fadeBuilder.build(subLabelView);
                } else {
                    CollapseAnimatorBuilder collapseBuilder = new CollapseAnimatorBuilder();
                    collapseBuilder.animate = true;
                    collapseBuilder.show = true;
                    collapseBuilder.collapse = true;
                    hideAnimator = collapseBuilder.build(subLabelView);

                }
                // The label ends INVISIBLE rather than GONE, and revealSubLabel later treats that
                // as hidden.
                hideAnimator.addListener(new AnimatorCallback() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        subLabelView.setVisibility(View.INVISIBLE);
                    }
                });
                if (svarAnimate) {
                    hideAnimator.start();
                }
                return hideAnimator;
            }
        }
        return null;
    }

    /**
     * Reveals the action button; for an {@link EmailInput} the button's enabled state
     * follows a silent validation of the content.
     */
    private ValueAnimator revealActionButton(boolean animate) {
        // The animator is built unstarted and started here only when animate is true; otherwise
        // the caller adds it to a set. Null is returned when nothing needs to change.
        FadeAnimatorBuilder fadeBuilder = new FadeAnimatorBuilder();
        fadeBuilder.animate = false;
        fadeBuilder.show = false;
        fadeBuilder.duration = 600;
        ValueAnimator revealAnimator = fadeBuilder.build(actionButton);
        // For an EmailInput the silent validation changes neither state nor flags. Example: if the
        // button is shown but disabled and the text becomes valid, valid differs from isEnabled,
        // so a new reveal runs and enables it.
        if (this instanceof EmailInput) {
            boolean valid = validate(ValidationTrigger.SILENT, true);
            if (!buttonShown || valid != actionButton.isEnabled()) {
                final boolean finalValid = valid;
                revealAnimator.addListener(new AnimatorCallback() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Enabled state and tint are applied when the animation starts, so an
                        // unstarted animator changes nothing until its set plays.
                        actionOnTouchButton.setVisibility(VISIBLE);
                        if (!finalValid) {
                            actionButton.setEnabled(false);
                            actionButton.setColorFilter(Color.argb(255, 178, 178, 178));
                        } else {
                            actionButton.setEnabled(true);
                            actionButton.setColorFilter(Color.argb(255, 0, 0, 0));
                        }
                        buttonShown = true;

                    }
                });
                if (animate) {
                    revealAnimator.start();
                }
                return revealAnimator;
            } else {
                return null;
            }
        } else {
            // Other fields reveal the button only once until it is hidden again.
            if (!buttonShown) {
                revealAnimator.addListener(new AnimatorCallback() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        actionOnTouchButton.setVisibility(VISIBLE);
                        buttonShown = true;
                    }
                });
                if (animate) {
                    revealAnimator.start();
                }
                return revealAnimator;
            } else {
                return null;
            }
        }

    }

    /**
     * Starts its own animator whenever the button is shown, so callers may ignore the return
     * value. buttonShown drops at the start, so a reveal right after can run. The overlay is
     * hidden at the end, so touches go back to the action button.
     */
    private ValueAnimator hideActionButton() {
        if (buttonShown) {
            FadeAnimatorBuilder fadeBuilder = new FadeAnimatorBuilder();
            fadeBuilder.animate = false;
            fadeBuilder.show = true;
            fadeBuilder.duration = 600;
            ValueAnimator hideAnimator = fadeBuilder.build(actionButton);
            hideAnimator.addListener(new AnimatorCallback() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    actionOnTouchButton.setVisibility(INVISIBLE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    buttonShown = false;
                }

            });
            hideAnimator.start();
            return hideAnimator;
        }
        return null;
    }

    @Override
    public final int getValidationType() {
        return 0;
    }

    @Override
    public final void onValidationStart() {

    }

    @Override
    public final void onValidationEnd() {

    }

    /**
     * @see ValidatableField
     */
    private boolean validate(ValidationTrigger trigger, boolean svarLoud) {
        // Runs the validator on this field. A SILENT trigger only reports validity. Any other
        // trigger sets VALID or INVALID and hides the action button. It shows the result when the
        // field was edited or a focus validation is pending, and either loud is requested or the
        // result failed. Both flags are cleared afterwards. Example: a submit with an external
        // listener and an edited, invalid field shows the error, while a valid result is not
        // shown.
        ValidationResult result = validator.validate(this);
        if (trigger != ValidationTrigger.SILENT) {
            if (result.valid) {
                state = ValidationState.VALID;
            } else {
                state = ValidationState.INVALID;
            }

            hideActionButton();
            if ((focusValidationPending || edited) && (svarLoud || !result.valid)) {
                showValidationResult(result, this);
            }
            focusValidationPending = false;
            edited = false;
        }
        return result.valid;
    }

    @Override
    public void setValidationVisualizer(ValidationVisualizer visualizer) {
    }

    /**
     * @see ValidatableField
     */
    @Override
    public final Serializable getValue() {
        // Returns the current text as a String.
        return this.editText.getText().toString();
    }

    /**
     * Returns an unstarted hide animator for the sub label when it holds guidance or an error and
     * is visible, or an empty list otherwise. The start listener restores the normal text color so
     * an error color does not remain.
     */
    public final ArrayList<Animator> collectSubLabelAnimators() {

        final TextInput self = this;
        ArrayList<Animator> animators = new ArrayList<>();
        if ((self.hasGuidance) || (self.state == ValidationState.INVALID)) {
            ValueAnimator hideSubLabel = hideSubLabel(false, false);
            if (hideSubLabel != null) {
                hideSubLabel.addListener(new AnimatorCallback() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        self.subLabelView.setTextColor(ContextCompat.getColor(self.getContext(), R.color.text_input_sub_label_color));
                    }

                });
                animators.add(hideSubLabel);
            }
        }
        return animators;
    }

    /**
     * Builds the transition for the state being left. VALID shifts the container and fades the
     * valid icon, and any other state restores padding and the separator. The sub label is handled
     * in the same set.
     */
    private void animateState() {
        int padding = (int) getResources().getDimension(R.dimen.text_input_padding);
        ArrayList<Animator> animatorList = new ArrayList<>();
        if (state == ValidationState.VALID) {
            ShiftAnimatorBuilder shiftBuilder = new ShiftAnimatorBuilder();
            shiftBuilder.toX = (int) getResources().getDimension(R.dimen.text_input_horizontal_shift);
            shiftBuilder.fromX = -padding;
            shiftBuilder.show = true;
            ValueAnimator showIconAnimator = shiftBuilder.build(container);
            // The container shift waits 200 ms while the icon fade starts at once.
            showIconAnimator.setStartDelay(200);
            FadeAnimatorBuilder fadeBuilder = new FadeAnimatorBuilder();
            fadeBuilder.animate = false;
            fadeBuilder.show = true;
            ValueAnimator showAnimator = fadeBuilder.build(validIcon);
            animatorList.add(showIconAnimator);
            animatorList.add(showAnimator);
        } else {
            PaddingAnimatorBuilder paddingBuilder = new PaddingAnimatorBuilder(padding);
            paddingBuilder.show = true;
            ValueAnimator paddingAnimator = paddingBuilder.build(container);
            SeparatorAnimatorBuilder separatorBuilder = new SeparatorAnimatorBuilder();
            separatorBuilder.show = true;
            ValueAnimator separatorAnimator = separatorBuilder.build(separatorContainer);
            animatorList.add(paddingAnimator);
            animatorList.add(separatorAnimator);
        }
        // Static guidance without a Guide is revealed; otherwise a visible sub label is faded out.
        if (hasGuidance && guide == null) {
            ValueAnimator revealSubLabelAnimator = revealSubLabel(false, false);
            if (revealSubLabelAnimator != null) {
                animatorList.add(revealSubLabelAnimator);
            }
        } else if (subLabelView.getVisibility() == View.VISIBLE) {
            ValueAnimator hideSubLabelAnimator = hideSubLabel(false, true);
            if (hideSubLabelAnimator != null) {
                animatorList.add(hideSubLabelAnimator);
            }
        }
        AnimatorSet transition = new AnimatorSet();
        transition.playTogether(animatorList);
        transition.addListener(new AnimatorCallback() {
            // When the set starts, the label content is chosen: the static text, a fresh Guide
            // evaluation, or a faded hide when neither applies.
            @Override
            public void onAnimationStart(Animator animation) {
                if ((hasGuidance) && (guide == null)) {
                    subLabelView.setText(guidanceText);
                } else if (guide != null) {
                    updateGuidance(true, true);
                } else {
                    hideSubLabel(true, true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // When the set ends, colors and the separator height go back to normal, replacing
                // the error height set by the invalid transition.
                subLabelView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_input_sub_label_color));
                separator.setBackgroundColor(getResources().getColor(R.color.text_input_separator_color));
                separator.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.a_pixel), (int) getResources().getDimension(R.dimen.separator_line_height)));
                separatorContainer.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.a_pixel), (int) getResources().getDimension(R.dimen.separator_line_height)));
            }
        });
        transition.start();
    }


    /**
     * Setting the text fires the text watcher, so a change marks the field edited and may reveal
     * the action button. The cursor is then placed after the last character. value must be
     * non-null, since its length is read.
     */
    public void setValue(CharSequence value) {
        editText.setText(value);
        editText.setSelection(value.length());
    }

    @Override
    public final void showValidationResult(ValidationResult result, View source) {
        // Cleared here so the edit that produced this result is not reported again.
        edited = false;
        if (result.valid) {
            // Since the show animation is running, no need to set the icon visibility & separator.
            if (showAnimator != null) {
                return;
            }
            // Cancelling the error set calls its end listener, which clears hideAnimator.
            if (hideAnimator != null) {
                hideAnimator.cancel();
            }
            ArrayList<Animator> animatorList = new ArrayList<>();

            ShiftAnimatorBuilder shiftBuilder = new ShiftAnimatorBuilder();
            shiftBuilder.toX = 0;
            shiftBuilder.fromX = (int) getResources().getDimension(R.dimen.text_input_horizontal_shift);
            shiftBuilder.show = true;
            ValueAnimator paddingAnimator = shiftBuilder.build(container);
            FadeAnimatorBuilder fadeBuilder = new FadeAnimatorBuilder();
            fadeBuilder.animate = false;
            fadeBuilder.show = false;
            ValueAnimator iconAnimator = fadeBuilder.build(validIcon);
            iconAnimator.setStartDelay(200);
            animatorList.add(paddingAnimator);
            animatorList.add(iconAnimator);

            ArrayList<Animator> subLabelAnimators = collectSubLabelAnimators();
            animatorList.addAll(subLabelAnimators);
            ValueAnimator[] animators = animatorList.toArray(new ValueAnimator[animatorList.size()]);
            // Stored so that a second valid result during playback returns early. The end listener
            // clears it, and that listener also runs when the set is cancelled.
            showAnimator = new AnimatorSet();
            showAnimator.playTogether(animators);

            final TextInput self = this;

            showAnimator.addListener(new AnimatorCallback() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    self.showAnimator = null;
                }
            });
            showAnimator.start();
        } else {
            // The message is set before the early return, so a new error arriving during the error
            // transition still updates the text.
            subLabelView.setText(result.message);
            if (hideAnimator != null) {
                return;
            }
            if (showAnimator != null) {
                showAnimator.cancel();
            }
            List<Animator> animators = new ArrayList<>();

            SeparatorAnimatorBuilder separatorBuilder = new SeparatorAnimatorBuilder();
            separatorBuilder.show = false;
            ValueAnimator separatorAnimator = separatorBuilder.build(separatorContainer);
            animators.add(separatorAnimator);

            // Reveals the label with the collapse builder. If the label is already showing, null
            // comes back and only its text and color change.
            ValueAnimator revealAnimator = revealSubLabel(false, true);
            if (revealAnimator != null) {
                animators.add(revealAnimator);
            }
            int padding = (int) getResources().getDimension(R.dimen.text_input_padding);
            ValueAnimator paddingAnimator = new PaddingAnimatorBuilder(padding).build(container);
            animators.add(paddingAnimator);

            hideAnimator = new AnimatorSet();

            final TextInput self = this;
            hideAnimator.addListener(new AnimatorCallback() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Error styling is applied when the set starts: the error color on the
                    // separator and sub label, the separator_line_error_height thickness, and the
                    // valid icon hidden.
                    self.separator.setBackgroundColor(self.errorColor);
                    subLabelView.setTextColor(self.errorColor);
                    separator.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.a_pixel), (int) getResources().getDimension(R.dimen.separator_line_error_height)));
                    separatorContainer.setLayoutParams(new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.a_pixel), (int) getResources().getDimension(R.dimen.separator_line_error_height)));
                    validIcon.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    self.hideAnimator = null;
                }
            });
            hideAnimator.playTogether(animators);
            hideAnimator.start();
            if (focusValidationPending) {
                focusValidationPending = false;
            }
        }
    }

    @Override
    public final void onViewAttached(View view) {

    }

    /**
     * Run by the action button only after a successful submit validation. While it is set, valid
     * submit results are not shown.
     */
    public void setButtonOnClickListener(View.OnClickListener listener) {
        this.buttonOnClickListener = listener;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // Stored rather than attached to this frame. The edit text's focus listener forwards to
        // it, passing the edit text as the view.
        this.onFocusChangeListener = listener;
    }

    /**
     * Int constants for the state field. IDLE is the starting value and the one restored after
     * edits and focus gains.
     */
    public static final class ValidationState {

        public static final int IDLE = 1;
        public static final int VALID = 2;
        public static final int INVALID = 3;

        protected ValidationState() {

        }
    }
}
