/*
 * Validates that a radio group has a checked button by wrapping the group in a small form element
 * that the base validation rule works on. The wrapper reports the checked button id as its value
 * and forwards each check change to the registered change listener.
 */
package com.lorvidex.confirmed.ui.form;

import android.widget.RadioGroup;

import common.ErrorDisplayable;
import common.InputValidationRule;
import common.OnChangeSource;
import forms.Validatable;

/**
 * ValidationRule which will check if a radiobutton in a radiogroup is checked.
 * Accepts a RadioGroup
 */
public class RadioGroupValidationRule extends InputValidationRule implements Validatable
{

    private static final String TAG = RadioGroupValidationRule.class.getSimpleName();

    public RadioGroupValidationRule(RadioGroup radioGroup)
    {
        super(new RadioGroupFormElement(radioGroup));
    }

    @Override
    public boolean isValid()
    {
        // getCheckedRadioButtonId returns -1 when nothing is checked, so any non-negative id
        // passes; the cast relies on the target being the wrapper built in the constructor.
        int selectedId = (Integer)(((RadioGroupFormElement) _target).getValue());
        return selectedId >= 0;
    }

    /**
     * Simple internal class which wraps a RadioGroup as a form element for InputValidationRule
     */
    private static class RadioGroupFormElement implements ErrorDisplayable, OnChangeSource
    {
        private RadioGroup _radioGroup;
        private OnChangeListener _changeListener;

        public RadioGroupFormElement(RadioGroup radioGroup)
        {
            _radioGroup = radioGroup;
            // This replaces any checked-change listener already set on the group.
            _radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    if(_changeListener != null)
                    {
                        _changeListener.onChanged(RadioGroupFormElement.this);
                    }
                }
            });
        }

        @Override
        public void setOnChangeListener(OnChangeListener listener) {
            _changeListener = listener;
        }

        @Override
        public Object getValue() {
            return _radioGroup.getCheckedRadioButtonId();
        }

        public void setValue(Object value) {
            // Checking -1 clears the selection; a value that is not an Integer throws
            // ClassCastException.
            _radioGroup.check((Integer)value);
        }
    }
}
