/*
 * Binds an alert dialog's message view and its left, middle and right buttons. A tap on any of the
 * three buttons goes to the single handler onButtonClick, which receives the tapped view. unbind
 * clears the four fields, and bind must have run before the dialog reads them.
 */
package com.lorvidex.confirmed.ui.dialogs;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class AlertDialog_ViewBinding<T extends AlertDialog> extends ViewBinderBase<T> {
  public AlertDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  /**
   * finder is final because each click listener below calls finder.castParam when the click fires,
   * long after bind has returned; target is final for the same reason.
   */
  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_message, "field '_dialogMessage'");
    target._dialogMessage = finder.castView(view, R.id.dialog_message, "field '_dialogMessage'");
    view = finder.findRequiredView(source, R.id.left_button, "field '_leftButton' and method 'onButtonClick'");
    target._leftButton = finder.castView(view, R.id.left_button, "field '_leftButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam turns the clicked view into the MultiLanguageTextView that onButtonClick
        // takes; the extra arguments name parameter 0 of doClick and parameter 0 of onButtonClick.
        // Since all three buttons share this handler, the dialog tells them apart by the view it
        // receives.
        target.onButtonClick(finder.<MultiLanguageTextView>castParam(p0, "doClick", 0, "onButtonClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.middle_button, "field '_middleButton' and method 'onButtonClick'");
    target._middleButton = finder.castView(view, R.id.middle_button, "field '_middleButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClick(finder.<MultiLanguageTextView>castParam(p0, "doClick", 0, "onButtonClick", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.right_button, "field '_rightButton' and method 'onButtonClick'");
    target._rightButton = finder.castView(view, R.id.right_button, "field '_rightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonClick(finder.<MultiLanguageTextView>castParam(p0, "doClick", 0, "onButtonClick", 0));
      }
    });
  }

  @Override public void unbind(T target) {
    target._dialogMessage = null;
    target._leftButton = null;
    target._middleButton = null;
    target._rightButton = null;
  }
}
