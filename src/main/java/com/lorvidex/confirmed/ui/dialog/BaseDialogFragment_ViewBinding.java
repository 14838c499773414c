/*
 * Binds the base dialog's container and root layout views onto a BaseDialogFragment and clears
 * them again on unbind. Clicks on the root layout are forwarded to onDialogRootLayoutClicked, and
 * the parent constructor runs first so the base fragment's own bindings exist too.
 */
package com.lorvidex.confirmed.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class BaseDialogFragment_ViewBinding<T extends com.lorvidex.confirmed.ui.dialog.BaseDialogFragment> extends com.lorvidex.confirmed.ui.BaseFragment_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener; that listener captures target, so leaving
   * it attached would keep the fragment reachable from the view.
   */
  private View rootLayoutView;

  public BaseDialogFragment_ViewBinding(final T target, View source) {
    super(target, source);
    target.dialogContainer = Utils.findRequiredView(source, R.id.dialog_container, "field 'dialogContainer'");
    View rootLayout = Utils.findRequiredView(source, R.id.dialog_root_layout, "field 'dialogRootLayout' and method 'onDialogRootLayoutClicked'");
    target.dialogRootLayout = rootLayout;
    rootLayoutView = rootLayout;
    rootLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDialogRootLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    com.lorvidex.confirmed.ui.dialog.BaseDialogFragment target = this.target;
    super.unbind();
    target.dialogContainer = null;
    target.dialogRootLayout = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
