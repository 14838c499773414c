/*
 * Binds AccountConfirmFragment to its layout. It fills the description and code-entry fields and
 * routes debounced clicks on the request-new-code view to onRequestNewClick. unbind clears both
 * fields and detaches that listener.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.common.ConfirmationCodeView;
import com.gpshopper.adidas.R;

public class AccountConfirmFragment_ViewBinding<T extends AccountConfirmFragment> extends BaseFragment_ViewBinding<T> {
  private View requestNewCodeView;

  public AccountConfirmFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.account_confirm_description, "field 'descriptionText'", AdidasTextView.class);
    target.confirmationCodeView = Utils.findRequiredViewAsType(source, R.id.account_confirm_code_view, "field 'confirmationCodeView'", ConfirmationCodeView.class);
    // This view has no field in the fragment, only a click method. It is held here just so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.account_confirm_request_new_code, "method 'onRequestNewClick'");
    requestNewCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestNewClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind so the two fields below can still be cleared.
    T target = this.target;
    super.unbind();

    target.descriptionText = null;
    target.confirmationCodeView = null;

    requestNewCodeView.setOnClickListener(null);
    requestNewCodeView = null;
  }
}
