/*
 * Binds a page built around phone entry. A phone code field, a phone number field, an error text
 * tied to the phone code and a continue button are stored on the target. Only the continue button
 * has a handler: a debounced listener that calls onContinueButtonClick. unbind nulls the same four
 * fields, so the target must be bound again before it reads them.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

/**
 * ButterKnife View Binder
 *
 * @param <T> The RegisterRequestNewPageView class
 */
public class RegisterRequestNewPageView_ViewBinding<T extends RegisterRequestNewPageView> extends ViewBinderBase<T>
{
  public RegisterRequestNewPageView_ViewBinding(T target, View source) {
    super(target, source);
  }


    /**
     * Called to bind the views
     *
     * @param finder The finder
     * @param target The RegisterRequestNewPageView class
     * @param source The view
     */
    @Override
    public void bind(final ViewBinderBase.Finder finder, final T target, Object source)
    {
        View view;

        // The phone code and the phone number are separate views with separate ids, so each is
        // looked up on its own.
        view = finder.findRequiredView(source, R.id.phonecode_field, "field '_phoneCodeField'");
        target._phoneCodeField = finder.castView(view, R.id.phonecode_field, "field '_phoneCodeField'");
        view = finder.findRequiredView(source, R.id.phonenumber_field, "field '_phoneNumberField'");
        target._phoneNumberField = finder.castView(view, R.id.phonenumber_field, "field '_phoneNumberField'");
        // The error text id is phonecode_error_text, and no separate error view for the phone
        // number is bound here.
        view = finder.findRequiredView(source, R.id.phonecode_error_text, "field '_phoneCodeErrorText'");
        target._phoneCodeErrorText = finder.castView(view, R.id.phonecode_error_text, "field '_phoneCodeErrorText'");

        // This lookup serves both the field and the click method, which is why its description
        // names both.
        view = finder.findRequiredView(source, R.id.continue_button, "field '_continueButton' and method 'onContinueButtonClick'");
        target._continueButton = finder.castView(view, R.id.continue_button, "field '_continueButton'");
        // ButterKnife's debouncing listener ignores a click that arrives while a previous one is
        // still pending. The clicked view is not passed to the handler.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onContinueButtonClick();
            }
        });
    }


    /**
     * Called to unbind the views
     *
     * @param target The RegisterRequestNewPageView class
     */
    @Override
    public void unbind(T target)
    {
        // Clears every field set in bind.
        target._phoneCodeField = null;
        target._phoneNumberField = null;
        target._phoneCodeErrorText = null;
        target._continueButton = null;
    }
}
