/*
 * ButterKnife binding for BaseFragment. The constructor looks up the two stubs and the overlay in
 * the given view and fails for any that is missing or of the wrong type, and unbind nulls those
 * fields once.
 */
package com.lorvidex.confirmed.ui;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class BaseFragment_ViewBinding<T extends BaseFragment> implements Unbinder {
  protected T target;

  public BaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.loadingStub = Utils.findRequiredViewAsType(source, R.id.stub_loading_view, "field 'loadingStub'", ViewStub.class);
    target.errorStub = Utils.findRequiredViewAsType(source, R.id.stub_error, "field 'errorStub'", ViewStub.class);
    target.userInteractionDisabled = Utils.findRequiredView(source, R.id.content_user_interaction_disabled, "field 'userInteractionDisabled'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.loadingStub = null;
    target.errorStub = null;
    target.userInteractionDisabled = null;

    this.target = null;
  }
}
