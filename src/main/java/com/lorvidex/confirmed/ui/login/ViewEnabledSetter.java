package com.lorvidex.confirmed.ui.login;

import android.view.View;
import android.widget.Button;

import com.lorvidex.confirmed.ui.common.validation.ValidationConsumer;

/**
 * Implementation of {@link ValidationConsumer} that sets the enabled state of
 * {@link Button} views.
 */
final class ViewEnabledSetter implements ValidationConsumer
{
    /**
     * Stateless, so one shared instance serves every caller.
     */
    private static final ViewEnabledSetter INSTANCE = new ViewEnabledSetter();

    private ViewEnabledSetter()
    {
    }

    public static ValidationConsumer getInstance()
    {
        return INSTANCE;
    }

    /**
     * The view must be a Button; any other view makes the cast throw ClassCastException.
     */
    @Override
    public void onValidityChanged(View view, boolean valid)
    {
        ((Button) view).setEnabled(valid);
    }
}
