/*
 * Binds a two-button dialog. The negative and positive buttons are each stored on the target and
 * given a debounced click listener. That listener forwards the tapped view, cast to
 * MultiLanguageTextView, to the target's onButtonClick. Because both buttons share this handler,
 * it tells them apart by the view it receives. unbind nulls the two button fields.
 */
package com.lorvidex.confirmed.pages.account.dialogs;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;

public class LoginAnotherDeviceDialog_ViewBinding<T extends com.lorvidex.confirmed.pages.account.dialogs.LoginAnotherDeviceDialog> extends ViewBinderBase<T> {
  public LoginAnotherDeviceDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override
  public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // One lookup supplies both the _negativeButton field and the view that gets the listener, so
    // the description names the field and the method.
    view = finder.findRequiredView(source, R.id.negative_button, "field '_negativeButton' and method 'onButtonClick'");
    target._negativeButton = finder.castView(view, R.id.negative_button, "field '_negativeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // target is final and captured here, so the handler is called on it at click time, after
          // bind has returned.
          target.onButtonClick(
            finder.<com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView>castParam(p0, "doClick", 0, "onButtonClick", 0)
          );
        }
      });
    // The positive button is wired the same way. The local view is reassigned only after the first
    // listener is attached, so each listener stays on its own button.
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
    // Only the two button fields exist, so only they are cleared.
    target._negativeButton = null;
    target._positiveButton = null;
  }
}
