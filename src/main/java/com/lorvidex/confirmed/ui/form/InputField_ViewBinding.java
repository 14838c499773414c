/*
 * Fills InputField's edit text, error text and underline fields from its inflated view, and nulls
 * them again in unbind.
 */
package com.lorvidex.confirmed.ui.form;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageEditText;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class InputField_ViewBinding<T extends InputField> extends ViewBinderBase<T> {
  public InputField_ViewBinding(T target, View source) {
    super(target, source);
  }

  /**
   * Called from ViewBinderBase's constructor, so all three fields are set by the time
   * super(target, source) returns.
   */
  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so component_inputfield must contain all three
    // views.
    view = finder.findRequiredView(source, R.id.edit_text, "field '_editText'");
    // castView's generic cast is unchecked, so the explicit cast on this line is what checks the
    // type. A view of another class throws ClassCastException here.
    target._editText = (MultiLanguageEditText) finder.castView(view, R.id.edit_text, "field '_editText'");
    view = finder.findRequiredView(source, R.id.error_text, "field '_errorText'");
    target._errorText = (MultiLanguageTextView) finder.castView(view, R.id.error_text, "field '_errorText'");
    view = finder.findRequiredView(source, R.id.underline, "field '_underline'");
    // The field is a plain View, so no cast is needed.
    target._underline = view;
  }

  /**
   * After unbind, InputField methods that use these fields would hit null.
   */
  @Override public void unbind(T target) {
    target._editText = null;
    target._errorText = null;
    target._underline = null;
  }
}
