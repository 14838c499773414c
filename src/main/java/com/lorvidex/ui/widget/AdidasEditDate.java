/*
 * Builds a three-part date input from numeric masked fields laid out in the device locale's day,
 * month and year order, and turns their digits into a Calendar. Each field reports completion and
 * focus changes back to this widget. Completion moves focus to the next field and, once all parts
 * are nonzero, validates the whole date and hands it to the date change listener. Focus leaving
 * the whole group triggers a focus-change validation. createFields fills fields and fieldIndexes,
 * and every later lookup relies on both.
 */
package com.lorvidex.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.gpshopper.adidas.R;

import java.io.Serializable;
import java.util.Calendar;

import o.DateFieldListener;
import common.DateListeners;
import common.FormValidator;
import o.MessageRule;
import common.ValidatableField;
import common.ValidationResult;
import common.ValidationTrigger;
import common.ValidationVisualizer;
import common.ValueSource;

public class AdidasEditDate
        extends LinearLayout
        implements ValidatableField, NumericMaskedField.CompletionListener, View.OnFocusChangeListener, ValueSource
{
    private ValidationVisualizer visualizer;
    private DateListeners.DateChangeListener listener;

    /**
     * Fields in display order, one per character of the locale's date order; this is also the
     * child order of the layout, since each field is added in the same loop.
     */
    public NumericMaskedField[] fields;
    /**
     * Slot 0 is the day, 1 the month and 2 the year, each holding that part's position in fields;
     * in a month-day-year locale this becomes {1, 0, 2}.
     */
    public int[] fieldIndexes;

    private FormValidator validator;

    public AdidasEditDate(Context context)
    {
        super(context);
        initView();
    }

    public AdidasEditDate(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public AdidasEditDate(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView()
    {
        setOrientation(HORIZONTAL);

        createFields();

        // The layout editor preview skips this block, so the validator and the field rules exist
        // only at runtime.
        if (!isInEditMode())
        {
            this.validator = new FormValidator();
            // The month field gets a rule carrying the month_too_big message and the day field a
            // rule built around this widget, so each runs inside that field's own validation.
            this.fields[this.fieldIndexes[1]].validator.addRule(new MessageRule(getResources().getString(R.string.month_too_big)));
            this.fields[this.fieldIndexes[0]].validator.addRule(new DateFieldListener(this));
        }
    }

    private void createFields()
    {

        fields = new NumericMaskedField[3];
        fieldIndexes = new int[3];

        // getDateFormatOrder gives the locale's order of 'd', 'M' and 'y', for example M, d, y.
        char[] dateOrder = DateFormat.getDateFormatOrder(getContext());

        for (int i = 0; i < dateOrder.length; i++)
        {
            char c = dateOrder[i];

            NumericMaskedField nmf = createField();
            fields[i] = nmf;

            if (c == 'd')
            {
                nmf.setMask(getResources().getString(R.string.day_placeholder));
                fieldIndexes[0] = i;
            }
            else if (c == 'M')
            {
                nmf.setMask(getResources().getString(R.string.month_placeholder));
                fieldIndexes[1] = i;
            }
            else if (c == 'y')
            {
                nmf.setMask(getResources().getString(R.string.year_placeholder));
                fieldIndexes[2] = i;
            }

            // Only the middle position gets 18dp side margins, spacing it from both neighbours;
            // the params set in createField are changed in place, so no further setLayoutParams
            // call is needed.
            if (i == 1)
            {
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        18,
                        getContext().getResources().getDisplayMetrics());

                LinearLayout.LayoutParams llp = (LayoutParams) nmf.getLayoutParams();
                llp.setMargins(margin, 0, margin, 0);
            }

            nmf.setShowErrorLabelOnFocusChangeError(true);
            nmf.setListener(this);
            // Routes the field's focus changes to onFocusChange below.
            nmf.addDateListener(this);

            addView(nmf);
        }
    }

    private NumericMaskedField createField()
    {
        NumericMaskedField nmf = new NumericMaskedField(this.getContext());
        // Zero width with weight 1 makes the three fields share the row equally.
        LayoutParams lLp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);

        nmf.setLayoutParams(lLp);
        nmf.setGravity(Gravity.CENTER);
        nmf.setIncludeFontPadding(false);

        return nmf;
    }

    private Calendar getSelectedDate()
    {
        NumericMaskedField year = this.fields[this.fieldIndexes[2]];
        // An empty part counts as 0, and any zero part makes the result null.
        int y = TextUtils.isEmpty(year.digits) ? 0 : Integer.valueOf(year.digits);

        NumericMaskedField month = this.fields[this.fieldIndexes[1]];
        int m = TextUtils.isEmpty(month.digits) ? 0 : Integer.valueOf(month.digits);

        NumericMaskedField day = this.fields[this.fieldIndexes[0]];
        int d = TextUtils.isEmpty(day.digits) ? 0 : Integer.valueOf(day.digits);

        if (y > 0 && m > 0 && d > 0)
        {
            Calendar c = Calendar.getInstance();
            // Calendar months are zero-based, so a typed month 3 is stored as 2, at midnight in
            // the default time zone; Calendar is lenient by default, so out-of-range parts roll
            // over instead of throwing.
            c.set(y, m - 1, d, 0, 0, 0);
            c.set(Calendar.MILLISECOND, 0);

            return c;
        }

        return null;
    }

    /**
     * When a field is full and its own format passes, focus moves to the next child. Once all
     * three parts are nonzero, the whole date is validated as a submit, and a valid date goes to
     * the listener.
     */
    @Override
    public final void onComplete(NumericMaskedField nmf)
    {
        if (nmf.validate(ValidationTrigger.FOCUS_CHANGE))
        {
            NumericMaskedField next = null;
            int count = getChildCount();

            // Finds the completed field among the children by identity; the last child has no
            // successor, so no focus move is posted for it.
            for (int i = 0; i < count; i++)
            {
                if (getChildAt(i) != nmf)
                    continue;

                if (i < count - 1)
                {
                    next = (NumericMaskedField) getChildAt(i + 1);
                }

                break;
            }

            final NumericMaskedField n = next;

            if (n != null)
            {
                // Posting defers the focus move until the current input event has been handled.
                this.post(new Runnable()
                {
                    @Override
                    public final void run()
                    {
						n.requestFocus();
					}
                });
            }

            // The group check waits until all three parts are nonzero, and the listener gets a
            // fresh Calendar.
            if (getSelectedDate() != null)
            {
                if (validate(ValidationTrigger.SUBMIT) && listener != null)
                {
                    listener.onDateChanged(getSelectedDate());
                }
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // Returns while any field still reports focus, so the group validates only once focus has
        // left all three.
        for (NumericMaskedField f : this.fields)
        {
            if (f.hasFocus())
            {
                return;
            }
        }

        validate(ValidationTrigger.FOCUS_CHANGE);
    }

    @Override
    public final int getFieldInputType()
    {
        return 0;
    }

    @Override
    public void setValidationVisualizer(ValidationVisualizer visualizer)
    {
        this.visualizer = visualizer;

        // One visualizer shows group results here and per-field results in each field.
        for (NumericMaskedField f : this.fields)
        {
            f.setValidationVisualizer(visualizer);
        }
    }

    @Override
    public final void showErrorState()
    {
    }

    @Override
    public final void showValidState()
    {
    }

    public void setListener(DateListeners.DateChangeListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final Serializable getValue()
    {
        return getSelectedDate();
    }

    private boolean validate(ValidationTrigger trigger)
    {
        boolean forceOk = true;

        for (NumericMaskedField f : this.fields)
        {
            boolean isFormatValid = f.validate(trigger);

            // A field that fails its format while holding a nonzero number ends validation at
            // once, without group rules or any visual result; a failing empty or zero field, such
            // as a day of "00", only clears forceOk and the group rules still run.
            if (!isFormatValid && (TextUtils.isEmpty(f.digits) ? 0 : Integer.valueOf(f.digits)) != 0)
            {
                return false;
            }

            forceOk = forceOk && isFormatValid;
        }

        final ValidationResult result = this.validator.validate(this);

        if (!ValidationTrigger.SILENT.equals(trigger))
        {
            // SILENT runs every check but shows nothing.
            this.visualizer.showValidationResult(result, this);
        }

        return result.valid && forceOk;
    }
}
