/*
 * Binds the verification page. An indication text, a description text, a code field and a request
 * button are stored on the target. The request button sends debounced taps to
 * onRequestButtonClick. unbind nulls all four fields.
 */
package com.lorvidex.confirmed.pages.account.pageviews;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.account.components.VerificationCodeField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

/**
 * ButterKnife View Binder
 *
 * @param <T> The RegisterVerifyPageView class
 */
public class RegisterVerifyPageView_ViewBinding<T extends RegisterVerifyPageView> extends ViewBinderBase<T>
{
  public RegisterVerifyPageView_ViewBinding(T target, View source) {
    super(target, source);
  }


    /**
     * Called to bind the views
     *
     * @param finder The finder
     * @param target The RegisterVerifyPageView class
     * @param source The view
     */
    @Override
    public void bind(final ViewBinderBase.Finder finder, final T target, Object source)
    {
        View view;

        // The two texts are bound first, then the code field, then the button. The shared local
        // ends on the button so its listener can be attached to it.
        view = finder.findRequiredView(source, R.id.indication_text, "field '_indicationText'");
        target._indicationText = finder.castView(view, R.id.indication_text, "field '_indicationText'");
        view = finder.findRequiredView(source, R.id.description_text, "field '_descriptionText'");
        target._descriptionText = finder.castView(view, R.id.description_text, "field '_descriptionText'");
        // The code field's id, verification_field, differs from its field name _codeField. The
        // description string records the field name.
        view = finder.findRequiredView(source, R.id.verification_field, "field '_codeField'");
        target._codeField = finder.castView(view, R.id.verification_field, "field '_codeField'");
        // The description names both the _requestButton field and the onRequestButtonClick method,
        // since this one lookup serves both.
        view = finder.findRequiredView(source, R.id.request_button, "field '_requestButton' and method 'onRequestButtonClick'");
        target._requestButton = finder.castView(view, R.id.request_button, "field '_requestButton'");
        // The listener calls the handler through the final target captured here, at click time
        // rather than during bind.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onRequestButtonClick();
            }
        });
    }


    /**
     * Called to unbind the views
     *
     * @param target The RegisterVerifyPageView class
     */
    @Override
    public void unbind(T target)
    {
        // Clears the four fields in bind order.
        target._indicationText = null;
        target._descriptionText = null;
        target._codeField = null;
        target._requestButton = null;
    }
}
