/*
 * Binds a sign-up completion dialog's got-it button, state label, description text and share
 * button to its fields, and nulls them on unbind. Three of the views are cast to the app's
 * multi-language widgets, and the share button is kept as a plain View.
 */
package com.lorvidex.confirmed.pages.event_details.dialogs;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class SignUpCompleteDialog_ViewBinding<T extends SignUpCompleteDialog> extends ViewBinderBase<T>
{
  public SignUpCompleteDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(ViewBinderBase.Finder finder, T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.got_it_button, "field '_gotitButton'");
        target._gotitButton = (MultiLanguageButton) finder.castView(view, R.id.got_it_button, "field '_gotitButton'");
        view = finder.findRequiredView(source, R.id.state_label, "field '_state'");
        target._state = (MultiLanguageTextView) finder.castView(view, R.id.state_label, "field '_state'");
        view = finder.findRequiredView(source, R.id.description, "field '_description'");
        target._description = (MultiLanguageTextView) finder.castView(view, R.id.description, "field '_description'");
        // No cast is applied, so the share button field takes any View. This binding sets no click
        // listener on any of these four views.
        view = finder.findRequiredView(source, R.id.btn_share, "field '_shareButton'");
        target._shareButton = view;
    }

    @Override
    public void unbind(T target)
    {
        target._gotitButton = null;
        target._state = null;
        target._description = null;
        target._shareButton = null;
    }
}
