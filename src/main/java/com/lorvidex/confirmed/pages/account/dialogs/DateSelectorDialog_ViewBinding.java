/*
 * Binds a date-selection dialog. bind stores the date picker and two buttons on the target. Both
 * buttons send clicks to the target's one onButtonClick handler, passing the tapped view cast to
 * MultiLanguageTextView. The handler tells the buttons apart only by the view it receives. unbind
 * clears the three fields.
 */
package com.lorvidex.confirmed.pages.account.dialogs;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;

public class DateSelectorDialog_ViewBinding<T extends com.lorvidex.confirmed.pages.account.dialogs.DateSelectorDialog> extends ViewBinderBase<T> {
  public DateSelectorDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override
  public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_picker, "field '_datePicker'");
    target._datePicker = finder.castView(view, R.id.date_picker, "field '_datePicker'");
    // This lookup serves both a field and a click method, which is why the description names both.
    view = finder.findRequiredView(source, R.id.negative_button, "field '_negativeButton' and method 'onButtonClick'");
    target._negativeButton = finder.castView(view, R.id.negative_button, "field '_negativeButton'");
    // ButterKnife's DebouncingOnClickListener calls doClick and ignores a click that arrives while
    // a previous click is still pending on the main thread.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // castParam narrows the clicked view to the handler's parameter type. Its arguments name
          // the listener method and parameter index, then the target method and parameter index.
          target.onButtonClick(
            finder.<com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView>castParam(p0, "doClick", 0, "onButtonClick", 0)
          );
        }
      });
    // The positive button reuses the same handler, so onButtonClick receives whichever of the two
    // buttons was tapped.
    view = finder.findRequiredView(source, R.id.positive_button, "field '_positiveButton' and method 'onButtonClick'");
    target._positiveButton = finder.castView(view, R.id.positive_button, "field '_positiveButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onButtonClick(
            finder.<com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView>castParam(p0, "doClick", 0, "onButtonClick", 0)
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target._datePicker = null;
    target._negativeButton = null;
    target._positiveButton = null;
  }
}
