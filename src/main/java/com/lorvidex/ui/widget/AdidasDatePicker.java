/*
 * Combines a text field and an inline date picker that opens below it: clicking or focusing the
 * field toggles the picker, and each picker change is formatted into the field and passed to an
 * optional date listener, delayed while the spinners are still moving. Focus drives visibility:
 * the field's focus listener opens the picker when focus arrives and closes it when focus leaves,
 * and handleTouchEvent forces that loss by giving focus to a hidden consumer view when a touch
 * lands outside both field and picker. The chosen year, month and day are kept in three fields
 * that use -1 for "no date yet"; updateDateText writes them, and they are saved and restored
 * together with the picker visibility and the focus flag through a parcelable state. Validation
 * calls go to the text field, and the view registers itself with the context's validation manager
 * when the context provides one.
 */
package com.lorvidex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.gpshopper.adidas.R;

import java.util.Calendar;
import java.util.Date;

import common.ValidationVisualizer;
import common.ValidatableField;
import o.DateFormatter;
import o.TouchEventHandler;
import o.ValidationManager;
import o.ValidationManagerProvider;
import o.PickerScroller;

/**
 * AdidasDatePicker is a control that shows a date field and an expandable date picker
 * for choosing the date.
 * <p/>
 * AdidasDatePicker registers itself with the validation manager of its context, if there is one.
 */
public class AdidasDatePicker extends FrameLayout implements ValidatableField, DatePicker.OnDateChangedListener, TouchEventHandler  {

    /**
     * The inline picker, hidden after inflation; package-private, with no explicit modifier.
     */
    DatePicker datePicker;

    /**
     * Text field that shows the formatted date and takes focus, clicks and validation for the
     * whole control.
     */
    private AdidasEditText dateField;
    /**
     * Hidden view that only becomes focusable when focus must be pulled away from the date field,
     * after a touch outside the control.
     */
    private View focusConsumer;
    /**
     * Shadow under the field; setShadowVisible hides it while the picker is open.
     */
    private View fieldShadow;

    /**
     * Outside listener for confirmed date changes; while it is null, onDateChanged only updates
     * the text.
     */
    private DatePicker.OnDateChangedListener dateChangedListener = null;
    /**
     * Last scheduled delayed notification, kept so that a newer change can cancel it before it
     * runs.
     */
    private DelayedDateChange pendingDateChange;

    /**
     * All three date fields at -1 mean no date has been chosen yet; methods that report or restore
     * a date check all three together.
     */
    private int month = -1;
    private int year = -1;
    private int dayOfMonth = -1;

    /**
     * This is formatted date string.
     */
    public String formattedDate = "";

    /**
     * Reused by requestPickerVisibleOnScreen so that showing the picker creates no new Rect.
     */
    Rect visibleRect = new Rect();

    /**
     * Tracks whether the date field owns focus; it keeps the focus listener from reopening the
     * picker twice and is saved with the instance state.
     */
    private boolean hasFocus = false;
    /**
     * Created with the constructing thread's looper and used to post the delayed date
     * notification.
     */
    private Handler handler = new Handler();
    /**
     * Listener set from outside; the override of setOnFocusChangeListener stores it here and the
     * date field's focus listener calls it after its own handling.
     */
    private View.OnFocusChangeListener focusChangeListener = null;
    /**
     * Outside click listener, called only after a click has toggled the picker.
     */
    private View.OnClickListener clickListener = null;
    /**
     * Starts false, so the first setShadowVisible(true) at the end of initViews really shows the
     * shadow.
     */
    private boolean shadowVisible = false;

    public AdidasDatePicker(Context context) {
        super(context);
        initViews(context);
    }

    public AdidasDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        applyHint(context, attrs);

    }

    @SuppressLint("NewApi")
    public AdidasDatePicker(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyHint(context, attrs);
    }

    /**
     * Reads the raw android:hint attribute. A value such as "@" followed by a decimal id is looked
     * up as a string resource; any other value is used as literal text.
     */
    private void applyHint(Context context, AttributeSet attrs) {
        String resourceHint = attrs.getAttributeValue(
                "http://schemas.android.com/apk/res/android",
                "hint");
        if (resourceHint != null) {
            Resources res = context.getResources();
            String hint = resourceHint.startsWith("@") ? res
                    .getString(Integer.valueOf(resourceHint.substring(1))) : resourceHint;
            this.setHint(hint);
        }
    }

    private void initViews(Context context) {
        // In the layout editor nothing is inflated, so every child view stays null; this is why
        // most methods check the children for null.
        if (this.isInEditMode()) return;

        // Registration happens only when the context itself implements the provider interface,
        // typically a hosting activity.
        if (ValidationManagerProvider.class.isInstance(context)) {
            final ValidationManagerProvider validationObservable = (ValidationManagerProvider) context;
            final ValidationManager myValidationManager = validationObservable.getValidationManager();
            if (myValidationManager != null) {
                // register to the validation manager
                myValidationManager.register(this);
            }
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.inlayout_date_picker, this, true);

        //initialize focus consumer for non selectable date picker
        focusConsumer = rootView.findViewById(R.id.focusConsumer);
        // Make the focus consumer non-focusable and drop its focus
        if (focusConsumer != null) {
            // The consumer must not take focus during normal use, or it would steal focus from the
            // date field.
            focusConsumer.setFocusableInTouchMode(false);
            focusConsumer.setFocusable(false);

            focusConsumer.clearFocus();
        }
        //initialize shadows
        fieldShadow = rootView.findViewById(R.id.fieldShadow);
        //initialize editText
        dateField = (AdidasEditText) rootView.findViewById(R.id.dateEditText);
        // Keeps a validation error from pulling focus back into the field, since that focus would
        // open the picker.
        dateField.setRequestFocusOnValidationError(false);

        final AdidasDatePicker picker = this;
        dateField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    // The guard keeps performClick from toggling the picker again when focus
                    // returns while this view already counts as focused.
                    if(!picker.hasFocus) {
                        picker.hasFocus = true;
                        // Makes the focus consumer unfocusable again after handleTouchEvent may
                        // have turned it on.
                        clearDateFocus();
                        // The click handler toggles the picker from closed to open, so gaining
                        // focus shows the picker.
                        if (dateField != null) dateField.performClick();
                    }
                } else {
                    picker.hasFocus = false;
                    if (datePicker != null && datePicker.getVisibility() == View.VISIBLE) {
                        // Losing focus, for example after handleTouchEvent moves focus to the
                        // consumer, always closes an open picker.
                        setPickerVisibility(View.GONE);
                    }
                }

                if(focusChangeListener != null) {
                    focusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
        dateField.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(datePicker == null) {
                    return;
                } else {
                    // Hide keyboard
                    hideKeyboard(v);
                    //set visibility
                    int visibility = (datePicker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    setPickerVisibility(visibility);
                    if(clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            }
        });

        //initialize datePicker
        datePicker = (DatePicker) rootView.findViewById(R.id.datePicker);
        // The picker starts hidden whatever the layout file sets, so it opens only on a click.
        if (datePicker != null && datePicker.getVisibility() != View.GONE) {
            datePicker.setVisibility(View.GONE);
        }
        // The latest date that can be picked is the current moment, so future dates cannot be
        // chosen.
        datePicker.setMaxDate(new Date().getTime());
        // The date fields still hold their initial -1 while the constructor runs, so this branch
        // sets the picker to 1 January 1990.
        final boolean isEmptyDate = dayOfMonth == -1 && month == -1 && year == -1;
        if (isEmptyDate) {
            final Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, 1990);
            cal.set(Calendar.MONTH, 0);
            cal.set(Calendar.DATE, 1);
            // Calendar.getTime makes the calendar recompute its fields after the three set calls,
            // before they are read back.
            cal.getTime();
            datePicker.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
            // Sends the picker's changes to this view's onDateChanged, which formats the text and
            // handles the delay.
            datePicker.onDateChangedListener = new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                    AdidasDatePicker.this.onDateChanged(picker, year, monthOfYear, dayOfMonth);
                }
            };
        } else {
            datePicker.setDate(year, month, dayOfMonth);
            datePicker.onDateChangedListener = new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                    AdidasDatePicker.this.onDateChanged(picker, year, monthOfYear, dayOfMonth);
                }
            };
        }
        // Before API level 16 the remove method is removeGlobalOnLayoutListener; later versions
        // name it removeOnGlobalLayoutListener.
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the margins are moved only once, after
                    // the first layout.
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    alignLayoutMargins();
                }
            });
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @SuppressLint("NewApi")
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    alignLayoutMargins();
                }
            });
        }
        updateIcon();
        if(dateField != null) {
            dateField.clearErrorState();
        }
        setShadowVisible(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The inner field is enabled or disabled first, because it is the part the user touches.
        dateField.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    private void updateIcon() {
        if(dateField != null && datePicker != null) {
            // Arrow up while the picker is open, arrow down while it is closed; the error state is
            // cleared too, so changing the icon clears a shown error.
            dateField.setDefaultIcon((datePicker.getVisibility() == View.VISIBLE ?
                        R.drawable.ic_arrow_up_naked : R.drawable.ic_arrow_down_naked));
            dateField.clearErrorState();
        }
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // Stored rather than passed to super, because only the date field's focus changes mean
        // anything for this control.
        focusChangeListener = listener;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
       clickListener = listener;
    }

    @Override
    public void setNextFocusDownId(int nextFocusDownId) {
        // The focus-order setters pass the target id to the date field, since it is the view that
        // takes focus during keyboard navigation.
        if(dateField != null) {
            dateField.setNextFocusDownId(nextFocusDownId);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void setNextFocusForwardId(int nextFocusForwardId) {
        if(dateField != null) {
            dateField.setNextFocusForwardId(nextFocusForwardId);
        }
    }

    @Override
    public void setNextFocusLeftId(int nextFocusLeftId) {
        if(dateField != null) {
            dateField.setNextFocusLeftId(nextFocusLeftId);
        }
    }

    @Override
    public void setNextFocusRightId(int nextFocusRightId) {
        if(dateField != null) {
            dateField.setNextFocusRightId(nextFocusRightId);
        }
    }

    @Override
    public void setNextFocusUpId(int nextFocusUpId) {
        if(dateField != null) {
            dateField.setNextFocusUpId(nextFocusUpId);
        }
    }

    /**
     * Stores the date and shows it in the field. Parameters come as day, month, year, while
     * callers such as onDateChanged receive year, month, day, so the order must be kept when
     * calling.
     */
    private void updateDateText(int dayOfMonth, int month, int year) {
        this.dayOfMonth = dayOfMonth;
        this.month = month;
        this.year = year;

        // The month is zero-based, as with Calendar, because it comes straight from the picker or
        // the saved state.
        formattedDate = DateFormatter.format(year, month, dayOfMonth, getContext());

        if (dateField != null) {
            dateField.setText(formattedDate);
            dateField.invalidate();
        }
    }

    public void setHint(String hint) {
        // A null or empty hint is ignored, so the field keeps its current hint.
        if ((dateField != null) && (!TextUtils.isEmpty(hint))) {
            dateField.setHint(hint);
        }
    }

    @Override
    public void setValidationVisualizer(ValidationVisualizer visualizer) {
        if (dateField != null) {
            dateField.setValidationVisualizer(visualizer);
        }
    }

    @Override
    public final int getFieldInputType() {
        if (dateField == null) {
            // With no field, for example in the layout editor, the input type is reported as 0.
            return 0;
        }
        return dateField.getInputType();
    }

    @Override
    public final void validate() {
        if (dateField != null) {
            dateField.validate();
        }
    }

    @Override
    public final void resetValidation() {
        if (dateField != null) {
            dateField.resetValidation();
        }
    }

    /**
     * Called when the picker date changes. The date listener is notified at once when the
     * picker is idle, otherwise after a delay.
     */
    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The text updates at once on every spinner step; only the outside listener is delayed.
        updateDateText(dayOfMonth, monthOfYear, year);
        //handling on date changed listener
        if (dateChangedListener != null) {
            if(pendingDateChange != null) {
                // Cancels the previous delayed notification, so a quick series of changes reports
                // only the last one. Example: changes at 0 ms and 300 ms while scrolling leave one
                // callback, due at 1000 ms.
                handler.removeCallbacks(pendingDateChange);
            }
            // If the picker is idle the listener is called at once; otherwise a callback is posted
            // for 700 ms later and checks idleness again when it runs.
            if (datePicker != null && datePicker.isIdle()) {
                dateChangedListener.onDateChanged(view, year, monthOfYear, dayOfMonth);
            } else {
                pendingDateChange = new DelayedDateChange(view, year, monthOfYear, dayOfMonth);
                handler.postDelayed(pendingDateChange, 700);
            }
        }
    }

    /**
     * Sets the listener that is called when date changes
     *
     * @param listener {@link DatePicker.OnDateChangedListener}
     */
    public void setOnDateChangedListener(DatePicker.OnDateChangedListener listener) {
        dateChangedListener = listener;
    }

    @Override
    public boolean performClick() {
        if(dateField != null) {
            // The first click only requests focus, and the focus listener then opens the picker;
            // once focused, a click goes to the field and toggles the picker.
            if(!dateField.isFocused()) {
                dateField.requestFocus();
                return true;
            } else {
                return dateField.performClick();
            }
        }
        return super.performClick();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Force our ancestor class to save its state
        Parcelable superState = super.onSaveInstanceState();
        // Stays 0 when there is no picker; restoring applies a saved visibility only when a picker
        // exists.
        int visibility = 0;
        if(datePicker != null) {
            visibility = datePicker.getVisibility();
        }

        // The date is saved even when it is still -1; restoring checks that case before showing
        // any text.
        return new AdidasDatePickerSavedState(superState, visibility, year, month, dayOfMonth, hasFocus);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(!(state instanceof AdidasDatePickerSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        // Called before updateDateText formats the restored date.
        DateFormatter.reset();
        AdidasDatePickerSavedState ss = (AdidasDatePickerSavedState)state;
        super.onRestoreInstanceState(ss.getSuperState());

        // -1 is the state's default and means no visibility was stored.
        if(ss.visibility != -1 && datePicker != null) {
            datePicker.setVisibility(ss.visibility);
        }
        year = ss.year;
        this.month = ss.month;
        this.dayOfMonth = ss.dayOfMonth;
        // The flag is written as 0 for focused and 1 for not focused, so 0 turns back into true.
        hasFocus = (ss.focusFlag == 0);
        // Only a real date is shown; an all -1 state leaves the field and the picker as they are.
        if (!(dayOfMonth == -1 && month == -1 && year == -1)) {
            updateDateText(dayOfMonth, month, year);
            if (datePicker != null) {
                datePicker.setDate(this.year, this.month, this.dayOfMonth);
            }
        }
    }

    @Override
    public final void handleTouchEvent(MotionEvent event) {
        // Touches count only while the picker is open; when it is closed, handleTouchEvent changes
        // nothing.
        final boolean shouldConsumeTouch = datePicker != null && View.VISIBLE == datePicker.getVisibility();
        if (shouldConsumeTouch && event.getActionMasked() == MotionEvent.ACTION_DOWN) {

            int touchX = (int)event.getX();
            int touchY = (int)event.getY();

            // A press outside both the field and the picker closes the control: the consumer takes
            // focus, the field loses it, and the field's focus listener hides the picker.
            if (!isTouchInside(touchX, touchY, dateField) && !isTouchInside(touchX, touchY, datePicker)) {
                // Move focus to the focus consumer so the date field loses it
                if (focusConsumer != null) {
                    focusConsumer.setFocusableInTouchMode(true);
                    focusConsumer.setFocusable(true);
                    focusConsumer.requestFocus();
                }
            }
        }
    }


    /**
     * Reused buffer for getLocationInWindow, so each touch check creates no array.
     */
    private int[] location = new int[2];

    private boolean isTouchInside(int touchX, int touchY, View view) {
        if (view == null) {
            return false;
        }
        view.getLocationInWindow(location);
        // The bounds include both edges. Example: a view at (10, 200), 300 wide and 50 high,
        // contains (310, 250) but not (311, 250).
        if (location[0] <= touchX && touchX <= location[0] + view.getWidth()) {
            if (location[1] <= touchY && touchY <= location[1] + view.getHeight()) {
                return true;
            }
        }
        return false;
    }

    public void setShowErrorLabelOnFocusChangeError (boolean enable) {
        if(dateField != null) {
            dateField.setShowErrorLabelOnFocusChangeError(enable);
        }
    }

    public void setValidateOnFocusChange (boolean enable) {
        if(dateField != null) {
            dateField.setValidateOnFocusChange(enable);
        }
    }

    @Override
    public boolean isFocused() {
        // Focus is reported from the inner field, since this frame itself never takes focus.
        return (dateField != null && dateField.isFocused());
    }

    private void setPickerVisibility(int visibility) {
        // The visibility is changed only when it differs, so repeated calls do not trigger extra
        // layouts.
        if(datePicker != null && datePicker.getVisibility() != visibility) {
            datePicker.setVisibility(visibility);
        }
        if(visibility == View.VISIBLE) {
            setShadowVisible(false);
            // Scrolling waits until just before the next draw, when the newly shown picker has
            // been measured and has a real width and height.
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    requestPickerVisibleOnScreen();
                    return true;
                }
            });
        } else {
            /*
            Stop scrolling and scroll values to selected one
             */
            PickerScroller yearScroller = datePicker.yearSpinner.flingScroller;
            // Each spinner's fling scroller is forced to its end position and marked finished,
            // then the spinner snaps to its selected value, so a picker closed mid-fling keeps a
            // settled value.
            yearScroller.currX = yearScroller.finalX;
            yearScroller.currY = yearScroller.finalY;
            yearScroller.finished = true;
            datePicker.yearSpinner.invalidate();
            datePicker.yearSpinner.scrollToSelectedValue();
            PickerScroller monthScroller = datePicker.monthSpinner.flingScroller;
            monthScroller.currX = monthScroller.finalX;
            monthScroller.currY = monthScroller.finalY;
            monthScroller.finished = true;
            datePicker.monthSpinner.invalidate();
            datePicker.monthSpinner.scrollToSelectedValue();
            PickerScroller dayScroller = datePicker.daySpinner.flingScroller;
            dayScroller.currX = dayScroller.finalX;
            dayScroller.currY = dayScroller.finalY;
            dayScroller.finished = true;
            datePicker.daySpinner.invalidate();
            datePicker.daySpinner.scrollToSelectedValue();
            /*
            Fire on date changed
             */
            if(dateChangedListener != null && !(dayOfMonth == -1 && month == -1 && year == -1)) {
                dateChangedListener.onDateChanged(datePicker, year, month, dayOfMonth);
            }
            setShadowVisible(true);
            /*
            Fire date change if date has never been changed
             */
            if(datePicker != null) {
                // If the user opens and closes the picker without moving it, the picker's current
                // selection becomes the date, so closing always fills the field.
                final boolean isEmptyDate = dayOfMonth == -1 && month == -1 && year == -1;
                if (isEmptyDate) {
                    final int year = datePicker.selectedDate.get(Calendar.YEAR);
                    final int month = datePicker.selectedDate.get(Calendar.MONTH);
                    final int day = datePicker.selectedDate.get(Calendar.DATE);
                    //noinspection ConstantConditions
                    AdidasDatePicker.this.onDateChanged(datePicker, year, month, day);
                }
            }
        }
        updateIcon();
    }

    private void clearDateFocus() {
        if(focusConsumer != null) {
            focusConsumer.setFocusableInTouchMode(false);
            focusConsumer.setFocusable(false);
            focusConsumer.clearFocus();
        }
    }

    /**
     * Moves this view's left and right margins onto the field and its shadow and sets its own to
     * zero, so the picker below can span the full width. Example: margins 16/16 become 16/16 on
     * the field and shadow and 0/0 on this view.
     */
    private void alignLayoutMargins() {
        MarginLayoutParams dateLayoutParams = (MarginLayoutParams) getLayoutParams();
        if(dateField != null) {
            MarginLayoutParams fieldParams = (MarginLayoutParams) dateField.getLayoutParams();
            MarginLayoutParams shadowParams = (MarginLayoutParams) fieldShadow.getLayoutParams();

            fieldParams.leftMargin = dateLayoutParams.leftMargin;
            fieldParams.rightMargin = dateLayoutParams.rightMargin;

            shadowParams.leftMargin = dateLayoutParams.leftMargin;
            shadowParams.rightMargin = dateLayoutParams.rightMargin;

            dateLayoutParams.rightMargin = 0;
            dateLayoutParams.leftMargin = 0;
            setLayoutParams(dateLayoutParams);
            dateField.setLayoutParams(fieldParams);
            fieldShadow.setLayoutParams(shadowParams);
        }
        if(datePicker != null) {
            datePicker.requestLayout();
        }
    }

    private void requestPickerVisibleOnScreen() {
        if(datePicker != null && datePicker.getVisibility() == View.VISIBLE) {
            // The rectangle is in the picker's own coordinates and covers it entirely, so
            // ancestors such as a scroll view scroll until the whole picker is visible.
            visibleRect.left = 0;
            visibleRect.top = 0;
            visibleRect.right = datePicker.getWidth();
            visibleRect.bottom = datePicker.getHeight();
            // false asks for a scroll that need not be immediate.
            datePicker.requestRectangleOnScreen(visibleRect, false);
        }
    }

    public static class AdidasDatePickerSavedState extends BaseSavedState {
        int year;
        int month;
        int dayOfMonth;
        /**
         * -1 marks a state with no stored visibility.
         */
        int visibility = -1;
        /**
         * 0 for focused, 1 for not focused, as set by the constructor below.
         */
        int focusFlag;

        public static final Parcelable.Creator<AdidasDatePickerSavedState> CREATOR =
                new Parcelable.Creator<AdidasDatePickerSavedState>() {
                    public AdidasDatePickerSavedState createFromParcel(Parcel in) {
                        return new AdidasDatePickerSavedState(in);
                    }

                    public AdidasDatePickerSavedState[] newArray(int size) {
                        return new AdidasDatePickerSavedState[size];
                    }
                };

        private AdidasDatePickerSavedState(Parcel in) {
            super(in);
            // Fields are read in the same order that writeToParcel writes them: visibility, year,
            // month, day, focus flag. Changing one order without the other mixes up the values.
            visibility = in.readInt();
            year = in.readInt();
            month = in.readInt();
            dayOfMonth = in.readInt();
            focusFlag = in.readInt();
        }

        AdidasDatePickerSavedState(Parcelable state, int visibility, int year, int month, int dayOfMonth, boolean focus) {
            super(state);
            this.year = year;
            this.month = month;
            this.dayOfMonth = dayOfMonth;
            this.visibility = visibility;
            this.focusFlag = focus ? 0 : 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(visibility);
            out.writeInt(year);
            out.writeInt(month);
            out.writeInt(dayOfMonth);
            out.writeInt(focusFlag);
        }

    }

    public final class DelayedDateChange implements Runnable {
        /**
         * Keeps a reference to the enclosing view, whose listener and picker are checked again
         * when the callback runs.
         */
        private AdidasDatePicker owner = AdidasDatePicker.this;
        private DatePicker picker;
        private int year;
        private int month;
        private int dayOfMonth;

        public DelayedDateChange(DatePicker picker, int year, int month, int dayOfMonth) {
            this.picker = picker;
            this.year = year;
            this.month = month;
            this.dayOfMonth = dayOfMonth;
        }
        @Override
        public final void run() {
            // Runs only if a listener is still set and the picker is idle at this point; the
            // values are those captured when the callback was posted.
            if(owner.dateChangedListener != null && owner.datePicker != null && owner.datePicker.isIdle()) {
                owner.dateChangedListener.onDateChanged(picker, year, month, dayOfMonth);
            }
        }
    }

    private void hideKeyboard(View v) {
        if(v != null) {
            // Hides the soft keyboard for the field's window before the picker opens, so the
            // keyboard does not cover it.
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void setShadowVisible(boolean visible) {
        // The shadow's visibility changes only when the requested state differs from the last one,
        // so repeated calls do nothing.
        if(!shadowVisible && visible) {
            fieldShadow.setVisibility(View.VISIBLE);
        } else if(shadowVisible && !visible) {
            fieldShadow.setVisibility(View.GONE);
        }
        shadowVisible = visible;
    }
}
