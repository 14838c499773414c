/*
 * Binds a full-screen info dialog's toolbar, got-it button and dialog background by id, and makes
 * a tap on the got-it button call onGotItButtonClick. unbind nulls all three fields, after which
 * the dialog must not use them.
 */
package com.lorvidex.confirmed.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

public class FullScreenInfoDialog_ViewBinding<T extends FullScreenInfoDialog> extends ViewBinderBase<T> {
  public FullScreenInfoDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolBar'");
    target._toolBar = finder.castView(view, R.id.toolbar, "field '_toolBar'");
    view = finder.findRequiredView(source, R.id.got_it_button, "field '_gotItButton' and method 'onGotItButtonClick'");
    target._gotItButton = finder.castView(view, R.id.got_it_button, "field '_gotItButton'");
    // The listener ignores the clicked view and calls onGotItButtonClick with no argument. It
    // captures target, which is why target is final in bind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onGotItButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_background, "field '_dialogBackground'");
    target._dialogBackground = finder.castView(view, R.id.dialog_background, "field '_dialogBackground'");
  }

  @Override public void unbind(T target) {
    target._toolBar = null;
    target._gotItButton = null;
    target._dialogBackground = null;
  }
}
