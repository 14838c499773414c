/*
 * Binds the country selection page's description text, country input field and continue button by
 * id, and routes taps on the continue button to onContinueButtonClick. unbind clears the three
 * fields in the same order as bind set them.
 */
package com.lorvidex.confirmed.pages.introduction.country_selection;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class CountrySelectionPageView_ViewBinding<T extends CountrySelectionPageView> extends ViewBinderBase<T> {
  public CountrySelectionPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.description_text, "field '_descriptionText'");
    target._descriptionText = (MultiLanguageTextView) finder.castView(view, R.id.description_text, "field '_descriptionText'");
    view = finder.findRequiredView(source, R.id.input_country, "field '_countryField'");
    target._countryField = (InputField) finder.castView(view, R.id.input_country, "field '_countryField'");
    view = finder.findRequiredView(source, R.id.continue_button, "field '_continueButton' and method 'onContinueButtonClick'");
    target._continueButton = (MultiLanguageButton) finder.castView(view, R.id.continue_button, "field '_continueButton'");
    // The clicked view is not passed on, because onContinueButtonClick takes no argument. target
    // is declared final in bind's signature so this anonymous listener may capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target._descriptionText = null;
    target._countryField = null;
    target._continueButton = null;
  }
}
