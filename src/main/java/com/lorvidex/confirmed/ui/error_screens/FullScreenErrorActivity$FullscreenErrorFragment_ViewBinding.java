/*
 * Adds the errorLayout view to the bindings that the base fragment binding makes, and clears it
 * again on unbind.
 */
package com.lorvidex.confirmed.ui.error_screens;

import android.view.View;

import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.gpshopper.adidas.R;

public class FullScreenErrorActivity$FullscreenErrorFragment_ViewBinding<T extends FullScreenErrorActivity.FullscreenErrorFragment> extends BaseFragment_ViewBinding<T> {
  public FullScreenErrorActivity$FullscreenErrorFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_screen_view, "field 'errorLayout'", ErrorLayout.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local first, so errorLayout is cleared on the same fragment
    // whatever super.unbind() does to this.target.
    FullScreenErrorActivity.FullscreenErrorFragment target = (FullScreenErrorActivity.FullscreenErrorFragment)this.target;
    super.unbind();

    target.errorLayout = null;
  }
}
