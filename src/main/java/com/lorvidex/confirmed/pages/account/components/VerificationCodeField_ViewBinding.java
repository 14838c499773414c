/*
 * Binds a code-entry component to its layout. It looks up four per-character fields and one error
 * text by id and stores them on the target in lookup order. unbind nulls the same five fields.
 */
package com.lorvidex.confirmed.pages.account.components;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

public class VerificationCodeField_ViewBinding<T extends com.lorvidex.confirmed.pages.account.components.VerificationCodeField> extends ViewBinderBase<T> {
  public VerificationCodeField_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override
  public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. Each castView result is assigned with no explicit cast,
    // so its type is taken from the target field that receives it.
    View view;
    view = finder.findRequiredView(source, R.id.char1_field, "field '_char1Field'");
    target._char1Field = finder.castView(view, R.id.char1_field, "field '_char1Field'");
    view = finder.findRequiredView(source, R.id.char2_field, "field '_char2Field'");
    target._char2Field = finder.castView(view, R.id.char2_field, "field '_char2Field'");
    view = finder.findRequiredView(source, R.id.char3_field, "field '_char3Field'");
    target._char3Field = finder.castView(view, R.id.char3_field, "field '_char3Field'");
    view = finder.findRequiredView(source, R.id.char4_field, "field '_char4Field'");
    target._char4Field = finder.castView(view, R.id.char4_field, "field '_char4Field'");
    // The id here is error_code_text while the field is _errorText. The description string carries
    // the field name so the two can be matched.
    view = finder.findRequiredView(source, R.id.error_code_text, "field '_errorText'");
    target._errorText = finder.castView(view, R.id.error_code_text, "field '_errorText'");
  }

  @Override
  public void unbind(T target) {
    // Clears all five fields set in bind.
    target._char1Field = null;
    target._char2Field = null;
    target._char3Field = null;
    target._char4Field = null;
    target._errorText = null;
  }
}
