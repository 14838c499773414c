/*
 * An EditText that adds rule-based validation with background feedback, plus an optional clear
 * button and an optional show/hide password toggle, both drawn as the right compound drawable.
 * Validation runs on focus loss, on the keyboard's Done action and after state restore. The result
 * sets one of three backgrounds: error, a valid one that reverts to default after 1.5 s, or
 * default again on every text change. Icon state follows focus and text through updateClearIcon
 * and updatePasswordIcon, and taps on the icon are caught in onTouch. Focus changes are also
 * forwarded to date widgets registered through addDateListener, which are held by weak reference.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gpshopper.adidas.R;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import common.EventListener;
import common.EventListenerMap;
import android.util.Patterns;
import common.TextStyleHelper;
import common.ValidatableField;
import common.ValidationHelper;
import common.ValidationRule;
import common.ValidationTrigger;
import common.ValidationVisualizer;

public class AdidasEditText
        extends EditText
        implements ValidatableField,
        TextWatcher,
        View.OnTouchListener,
        View.OnFocusChangeListener,
        TextView.OnEditorActionListener
{
    /**
     * When true, showValidState does nothing, so only error feedback appears.
     */
    private boolean showOnlyValidatorErrorIcon = false;

    // Private vars
    private ValidationHelper validationHelper;

    // Paintable objects
    private Drawable clearIcon;
    /**
     * Used only for its width in the tap test in onTouch; the drawn toggle icon comes from
     * passwordIconRes.
     */
    private Drawable eyeIcon;

    // Resource Ids
    private int passwordIconRes = R.drawable.ic_eye;
    private int clearIconRes = R.drawable.ic_clear_icon;
    private int defaultIconRes = 0;

    // Flags
    private boolean requestFocusOnError = true;
    /**
     * Tracks whether the toggle currently shows plain text; onTouch flips it, and
     * updatePasswordIcon resets it to false whenever the field loses focus or is emptied.
     */
    private boolean passwordVisible = false;
    private boolean showClearTextButton = false;
    private boolean showPasswordButton = false;
    private boolean validateOnFocusChange = true;
    private boolean validateOnActionDone = true;
    /**
     * Set by showErrorState and cleared by showValidState, clearErrorState and the icon resets; it
     * does not change the background itself.
     */
    private boolean hasError = false;
    /**
     * Raised only while validate moves focus itself, so onFocusChange skips validation for those
     * focus events.
     */
    private boolean ignoreFocusChange = false;

    // Event listeners that only watches this field
    private EventListenerMap eventListeners;

    // Edit text functions
    private TextView.OnEditorActionListener editorActionListener;

    // Focus events, multiple views may need to watch me
    private LinkedList focusListeners;

    public AdidasEditText(Context context)
    {
        this(context, null);
    }

    public AdidasEditText(Context context, AttributeSet attrs)
    {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AdidasEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        eventListeners = new EventListenerMap();

        // The resource-id field initializers have already run at this point, so both ids are set.
        this.clearIcon = this.getResources().getDrawable(this.clearIconRes);
        this.eyeIcon = this.getResources().getDrawable(this.passwordIconRes);

        // The layout editor preview skips styling and the ValidationHelper, so validationHelper is
        // set only at runtime.
        if (!isInEditMode())
        {
            TextStyleHelper.applyStyle(context, attrs, defStyle, this);

            validationHelper = new ValidationHelper(this, getContext());
        }

        // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from swapping the layout for a full-screen
        // extract editor in landscape.
        setImeOptions(getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.AdidasEditText,
                0, 0);

        //CHECK SHOW CLEAR BUTTON ENABLED OR NOT

        try
        {
            showClearTextButton = a.getBoolean(R.styleable.AdidasEditText_showClearTextButton, false);
        }
        finally
        {
            a.recycle();
        }
        // Applied at once; with no focus yet, an enabled clear button removes every compound
        // drawable here.
        this.updateClearIcon();

        //CHECK SHOW PASSWORD BUTTON ENABLED OR NOT

        TypedArray b = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.AdidasEditText,
                0, 0);

        try
        {
            showPasswordButton = b.getBoolean(R.styleable.AdidasEditText_showShowPasswordButton, false);
        }
        finally
        {
            b.recycle();
        }

        this.updatePasswordIcon();

        this.setOnTouchListener(this);

        this.setOnFocusChangeListener(this);
        // Calls super because this class's override only stores outside listeners; this
        // registration keeps onEditorAction as the real handler, and it forwards to them.
        super.setOnEditorActionListener(this);

        CharSequence hint = getHint();

        if (!TextUtils.isEmpty(hint))
        {
            // A hint is lowercased only when the input type is exactly text with the email
            // variation and the hint matches the email pattern; any other hint is set again as a
            // plain String, which drops styling spans.
            boolean hinting = getInputType() == (InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);

            if (hinting && Patterns.EMAIL_ADDRESS.matcher(hint.toString()).matches())
            {
                setHint(hint.toString().toLowerCase());
            }
            else
            {
                setHint(hint.toString());
            }
        }
    }

    public final void addDateListener(AdidasEditDate edd)
    {
        if (this.focusListeners == null)
        {
            this.focusListeners = new LinkedList();
        }

        // Compares by identity, so the same date widget is registered only once.
        for (Iterator<WeakReference> it = this.focusListeners.iterator(); it.hasNext(); )
        {
            WeakReference reference = it.next();
            if (edd == reference.get())
            {
                return;
            }
        }

        // A weak reference lets the date widget be collected without unregistering; onFocusChange
        // prunes cleared entries.
        this.focusListeners.add(new WeakReference<View.OnFocusChangeListener>(edd));
    }

    private void updatePasswordIcon()
    {
        if (showPasswordButton)
        {
            if (this.hasFocus() && !this.getText().toString().equals(""))
            {
                showPasswordIcon();
            }
            else
            {
                // Without focus or text, the toggle returns to its hidden state: no icon, eye
                // drawable ready, text masked and the error flag cleared.
                this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                passwordIconRes = R.drawable.ic_eye;
                this.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordVisible = false;
                clearErrorState();
            }
        }
    }

    private void updateClearIcon()
    {
        if (showClearTextButton)
        {
            if (this.hasFocus() && !this.getText().toString().equals(""))
            {
                showClearIcon();
            }
            else
            {
                this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                clearErrorState();
            }
        }
    }

    @Override
    public void setValidationVisualizer(ValidationVisualizer visualizer)
    {
        this.validationHelper.visualizer = visualizer;
    }

    @Override
    public void setError(CharSequence error)
    {
        // Does not call the platform popup; a message goes through the helper and the error state,
        // and null restores the valid state and resets the visualizer when one is set.
        if (error != null)
        {
            this.validationHelper.showError(error.toString());
            this.validationHelper.field.showErrorState();
        }
        else
        {
            ValidationHelper helper = this.validationHelper;
            helper.field.showValidState();

            if (helper.visualizer == null)
                return;

            helper.visualizer.resetValidation((View) helper.field);
        }
    }

    @Override public void onFocusChange(View v, boolean hasFocus)
    {

        updatePasswordIcon();
        updateClearIcon();

        if (this.eventListeners != null)
        {
            EventListener listener = this.eventListeners.listeners.containsKey(EventListener.EventType.TEXT_CHANGED)
                    ? this.eventListeners.listeners.get(EventListener.EventType.TEXT_CHANGED)
                    : null;
            if (listener != null)
            {
                if (this.eventListeners.listeners.containsKey(EventListener.EventType.TEXT_CHANGED))
                {
                    this.eventListeners.listeners.get(EventListener.EventType.TEXT_CHANGED);
                }
            }
        }

        // Only focus loss validates, and never while validate is moving focus itself.
        if (!hasFocus && validateOnFocusChange && !ignoreFocusChange)
        {
            this.validate(ValidationTrigger.FOCUS_CHANGE);
        }

        if (this.focusListeners == null || this.focusListeners.isEmpty())
        {
            return;
        }

        // Each live listener gets the same view and focus flag; cleared references are removed
        // during the pass.
        for (Iterator<WeakReference> it = this.focusListeners.iterator(); it.hasNext(); )
        {
            WeakReference obj = it.next();
            View.OnFocusChangeListener lis = (View.OnFocusChangeListener) obj.get();

            if (lis == null)
            {
                it.remove();
            }
            else
            {
                lis.onFocusChange(v, hasFocus);
            }
        }
    }

    private void showClearIcon()
    {
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, this.clearIcon, null);
        this.setCompoundDrawablePadding(this.getPaddingRight());
        this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
    }

    private void showPasswordIcon()
    {
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.passwordIconRes, 0);
        this.setCompoundDrawablePadding(this.getPaddingRight());
        this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
    }

    public boolean validate(ValidationTrigger trigger)
    {
        boolean valid = true;
        ValidationHelper helper = this.validationHelper;

        // Rules run in order and stop at the first failure, so only that rule's message can
        // appear; with no rules the value counts as valid, and the return value ignores the
        // trigger.
        if (helper.rules != null)
        {
            for (ValidationRule rule : helper.rules)
            {
                if (!rule.isValid(helper.field))
                {
                    // The message is shown on submit, or on focus change when enabled
                    if (trigger == ValidationTrigger.SUBMIT
                            || trigger == ValidationTrigger.FOCUS_CHANGE && helper.showErrorOnFocusChange)
                    {
                        helper.showError(rule.getErrorMessage());
                    }

                    valid = false;
                    break;
                }
            }
        }

        if (trigger != ValidationTrigger.SILENT)
        {
            if (valid)
            {
                showValidState();
            }
            else
            {

                // On a failed submit the field takes focus; ignoreFocusChange keeps the focus
                // events caused by these calls from starting another validation inside this one.
                if (this.requestFocusOnError && trigger == ValidationTrigger.SUBMIT)
                {
                    this.ignoreFocusChange = true;
                    this.setFocusable(false);
                    this.setFocusableInTouchMode(true);
                    this.requestFocus();
                    this.ignoreFocusChange = false;
                }

                // Keeps the clear icon showing on an invalid field that still has text.
                if (this.getText().length() > 0)
                {
                    this.updateClearIcon();
                }

                showErrorState();
            }
        }

        return valid;
    }

    @Override
    public final int getFieldInputType()
    {
        return this.getInputType();
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Index 2 is the right drawable; with no right icon there is nothing to hit.
        if (this.getCompoundDrawables()[2] == null)
        {
            return false;
        }

        if (event.getAction() != MotionEvent.ACTION_UP)
        {
            return false;
        }

        // The clear button handles the tap only while its icon is the one shown.
        if (showClearTextButton && this.getCompoundDrawables()[2] == this.clearIcon)
        {
            // Counts taps near the right edge: with width 600, right padding 20 and a 48px icon, x
            // must exceed 600 - 40 - 48 = 512.
            if (event.getX() > this.getWidth() - (this.getPaddingRight() << 1) - this.clearIcon.getIntrinsicWidth())
            {
                // Clearing passes through onTextChanged, which restores the default background.
                this.setText("");

                this.updateClearIcon();
            }
        }
        else if (showPasswordButton)
        {
            if (event.getX() > this.getWidth() - (this.getPaddingRight() << 1) - this.eyeIcon.getIntrinsicWidth())
            {
                if (!this.passwordVisible)
                {
                    this.passwordIconRes = R.drawable.ic_stars;
                    this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    this.passwordVisible = true;
                }
                else
                {
                    this.passwordIconRes = R.drawable.ic_eye;
                    this.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    this.passwordVisible = false;
                }

                this.updatePasswordIcon();
            }
        }

        // Always returns false, so the EditText still handles the touch for cursor placement and
        // focus.
        return false;
    }

    @Override
    public void setOnEditorActionListener(TextView.OnEditorActionListener l)
    {
        // Stores the outside listener instead of replacing this class as the editor action
        // handler; onEditorAction calls it after its own check.
        this.editorActionListener = l;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Any edit drops the error or valid background until the next validation.
        this.showDefaultState();
        if (this.eventListeners != null)
        {
            EventListener listener = this.eventListeners.listeners.containsKey(EventListener.EventType.TEXT_CHANGED)
                    ? this.eventListeners.listeners.get(EventListener.EventType.TEXT_CHANGED)
                    : null;
            if (listener != null)
            {
                // Only when a TEXT_CHANGED listener is registered: the text is checked silently,
                // and a pass shows the valid background that reverts after 1.5 s.
                if (validate(ValidationTrigger.SILENT))
                {
                    showValidState();

                    if (this.eventListeners.listeners.containsKey(EventListener.EventType.TEXT_CHANGED))
                    {
                        this.eventListeners.listeners.get(EventListener.EventType.TEXT_CHANGED);
                    }
                }
                else
                {
                    if (this.eventListeners.listeners.containsKey(EventListener.EventType.TEXT_CHANGED))
                    {
                        this.eventListeners.listeners.get(EventListener.EventType.TEXT_CHANGED);
                    }
                }
            }
        }

        //CHECK FOR CLEAR BTN

        this.updateClearIcon();
        // The icons follow the new text; when both buttons are enabled, this password update runs
        // after the clear update and decides the right icon.
        this.updatePasswordIcon();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Done runs a submit validation first, then the outside listener; returning false leaves
        // the default IME handling in place.
        if (actionId == EditorInfo.IME_ACTION_DONE && validateOnActionDone)
        {
            validate(ValidationTrigger.SUBMIT);
        }

        if (this.editorActionListener != null)
        {
            this.editorActionListener.onEditorAction(v, actionId, event);
        }

        return false;
    }

    public void clearErrorState()
    {
        // Resets only the flag; the background stays as it is.
        this.hasError = false;
    }

    @Override
    public void showValidState()
    {
        if (!showOnlyValidatorErrorIcon)
        {
            this.setBackgroundResource(R.drawable.adidas_input_rightindicator);

            final Handler handler = new Handler();
            // After 1 s + 500 ms = 1500 ms the restorer puts back the default background.
            handler.postDelayed(new DefaultBackgroundRestorer(this, handler),
                    TimeUnit.SECONDS.toMillis(1) + TimeUnit.MILLISECONDS.toMillis(500));

            this.hasError = false;
        }
    }

    @Override
    public void showErrorState()
    {
        this.setBackgroundResource(R.drawable.adidas_input_errorindicator);
        this.invalidate();

        this.hasError = true;
    }

    public void showDefaultState()
    {
        this.setBackgroundResource(R.drawable.adidas_input_default);

        this.updateClearIcon();
    }

    public void setDefaultIcon(int resId)
    {
        this.defaultIconRes = resId;
        // Replaces all compound drawables with this right icon; later clear or password icon
        // updates can overwrite it.
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, this.defaultIconRes, 0);
        this.setPadding(this.getPaddingLeft(), this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
    }

    public void setShowClearTextButton(boolean showClearTextButton)
    {
        this.showClearTextButton = showClearTextButton;

        this.updateClearIcon();
    }

    /**
     * True shows the icon at once, whatever the focus or text; false removes it.
     */
    public void setShowHidePasswordButton(boolean showPasswordButton)
    {
        this.showPasswordButton = showPasswordButton;

        if (showPasswordButton)
        {
            this.showPasswordIcon();
        }
        else
        {
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public void setValidateOnFocusChange(boolean validateOnFocusChange)
    {
        this.validateOnFocusChange = validateOnFocusChange;
    }

    public void setShowErrorLabelOnFocusChangeError(boolean flag)
    {
        // Needs the runtime ValidationHelper, since the value is stored there.
        this.validationHelper.showErrorOnFocusChange = flag;
    }

    public void setRequestFocusOnValidationError(boolean requestFocusOnError)
    {
        this.requestFocusOnError = requestFocusOnError;
    }

    public void setValidateOnActionDone(boolean validateOnActionDone)
    {
        this.validateOnActionDone = validateOnActionDone;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        super.onRestoreInstanceState(state);

        // Restored non-blank text is validated again so its error state reappears; blank text only
        // clears the error flag.
        if (!TextUtils.isEmpty(this.getText()
                .toString()
                .trim()))
        {
            this.validate(ValidationTrigger.FOCUS_CHANGE);
        }
        else
        {
            this.clearErrorState();
        }
    }

    public void setShowOnlyValidatorErrorIcon(boolean flag)
    {
        this.showOnlyValidatorErrorIcon = flag;
    }

    /**
     * Runnable that puts the field's default background back, posted by showValidState; it keeps a
     * strong reference to the field until it runs.
     */
    static final class DefaultBackgroundRestorer implements Runnable
    {

        DefaultBackgroundRestorer(AdidasEditText editText, Handler handler)
        {
            this.editText = editText;
            this.handler = handler;
        }

        @Override
        public final void run()
        {
            this.editText.setBackgroundResource(R.drawable.adidas_input_default);
            this.handler.removeCallbacks(this);
        }

        private AdidasEditText editText;
        final private Handler handler;
    }
}
