/*
 * Binds eight views from the source layout onto the target page by id, casting each to its field's
 * type. The continue button is also given a debounced click handler that calls
 * onContinueButtonClick. unbind nulls the same eight fields and touches nothing else, so the
 * handler stays on the button after unbind.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

/**
 * Assigns the page's bound fields from the layout by view id. findRequiredView fails if any id is
 * missing from the layout.
 */
public class RegisterPhonePageView_ViewBinding<T extends RegisterPhonePageView> extends ViewBinderBase<T> {
  public RegisterPhonePageView_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
        // Each line nests the lookup inside the cast, so a missing id fails in findRequiredView
        // before castView runs. A view of the wrong type fails in castView. The quoted field name
        // only labels either failure.
        target._indicationText = (MultiLanguageTextView) finder.castView((View) finder.findRequiredView(source, R.id.indication_text, "field '_indicationText'"), R.id.indication_text, "field '_indicationText'");
        target._phoneCodeField = (InputField) finder.castView((View) finder.findRequiredView(source, R.id.phonecode_field, "field '_phoneCodeField'"), R.id.phonecode_field, "field '_phoneCodeField'");
        target._phoneNumberField = (InputField) finder.castView((View) finder.findRequiredView(source, R.id.phonenumber_field, "field '_phoneNumberField'"), R.id.phonenumber_field, "field '_phoneNumberField'");
        target._phoneCodeErrorText = (MultiLanguageTextView) finder.castView((View) finder.findRequiredView(source, R.id.phonecode_error_text, "field '_phoneCodeErrorText'"), R.id.phonecode_error_text, "field '_phoneCodeErrorText'");
        target._termsText = (MultiLanguageTextView) finder.castView((View) finder.findRequiredView(source, R.id.terms_text, "field '_termsText'"), R.id.terms_text, "field '_termsText'");
        // The opt-in box is cast to a plain CheckBox, unlike the app-specific text and input views
        // around it.
        target._optinCheckBox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.optin_checkbox, "field '_optinCheckBox'"), R.id.optin_checkbox, "field '_optinCheckBox'");
        target._optinText = (MultiLanguageTextView) finder.castView((View) finder.findRequiredView(source, R.id.optin_text, "field '_optinText'"), R.id.optin_text, "field '_optinText'");
        // The continue button is found once and serves both as a field and as the click target.
        View view = (View) finder.findRequiredView(source, R.id.continue_button, "field '_continueButton' and method 'onContinueButtonClick'");
        target._continueButton = (MultiLanguageButton) finder.castView(view, R.id.continue_button, "field '_continueButton'");
        // The debouncing listener drops repeat clicks within the same frame, so one tap starts one
        // submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is dropped, because onContinueButtonClick takes no arguments.
                target.onContinueButtonClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the same fields bind assigned, in the same order. A field used after this and
        // before the next bind is null.
        target._indicationText = null;
        target._phoneCodeField = null;
        target._phoneNumberField = null;
        target._phoneCodeErrorText = null;
        target._termsText = null;
        target._optinCheckBox = null;
        target._optinText = null;
        target._continueButton = null;
    }
}
