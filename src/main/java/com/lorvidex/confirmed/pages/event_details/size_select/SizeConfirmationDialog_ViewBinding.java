/*
 * Binds the size confirmation dialog: cancel and OK buttons routed to onCancelButtonClick and
 * onOkButtonClick, plus five size text views. bind finds each view by id and casts it to its
 * field's type, and the two buttons also get debouncing click listeners. unbind drops all seven
 * references.
 */
package com.lorvidex.confirmed.pages.event_details.size_select;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class SizeConfirmationDialog_ViewBinding<T extends SizeConfirmationDialog> extends ViewBinderBase<T> {
  public SizeConfirmationDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_button, "field '_cancelButton' and method 'onCancelButtonClick'");
    target._cancelButton = finder.castView(view, R.id.cancel_button, "field '_cancelButton'");
    // The listener captures the final target parameter, so its clicks reach the dialog that was
    // bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelButtonClick();
      }
    });
    // The shared local variable now points to the OK button, and the cancel listener was already
    // attached before this reassignment.
    view = finder.findRequiredView(source, R.id.ok_button, "field '_okButton' and method 'onOkButtonClick'");
    target._okButton = finder.castView(view, R.id.ok_button, "field '_okButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOkButtonClick();
      }
    });
    // Each of the five size texts is looked up on its own, so their binding order does not affect
    // the result.
    view = finder.findRequiredView(source, R.id.size_left_text, "field '_leftSizeText'");
    target._leftSizeText = finder.castView(view, R.id.size_left_text, "field '_leftSizeText'");
    view = finder.findRequiredView(source, R.id.size_left_left_text, "field '_leftLeftSizeText'");
    target._leftLeftSizeText = finder.castView(view, R.id.size_left_left_text, "field '_leftLeftSizeText'");
    view = finder.findRequiredView(source, R.id.selected_size_text, "field '_selectedSizeText'");
    target._selectedSizeText = finder.castView(view, R.id.selected_size_text, "field '_selectedSizeText'");
    view = finder.findRequiredView(source, R.id.size_right_text, "field '_rightSizeText'");
    target._rightSizeText = finder.castView(view, R.id.size_right_text, "field '_rightSizeText'");
    view = finder.findRequiredView(source, R.id.size_right_right_text, "field '_rightRightSizeText'");
    target._rightRightSizeText = finder.castView(view, R.id.size_right_right_text, "field '_rightRightSizeText'");
  }

  /**
   * Only the fields are cleared, and both listeners stay on the button views.
   */
  @Override public void unbind(T target) {
    target._cancelButton = null;
    target._okButton = null;
    target._leftSizeText = null;
    target._leftLeftSizeText = null;
    target._selectedSizeText = null;
    target._rightSizeText = null;
    target._rightRightSizeText = null;
  }
}
