/*
 * Looks up the progress bar and loading text in the inflated view, stores them on the fragment,
 * and clears them again on unbind.
 */
package com.lorvidex.confirmed.ui.login.register.loading;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvidex.confirmed.ui.dialog.BaseDialogFragment_ViewBinding;
import com.gpshopper.adidas.R;

public class VerifyPhoneLoadingActivity$VerifyPhoneLoadingFragment_ViewBinding<T extends VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment> extends BaseDialogFragment_ViewBinding<T> {
  public VerifyPhoneLoadingActivity$VerifyPhoneLoadingFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loading_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.loadingText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loading_dialog_text, "field 'loadingText'", TextView.class);
  }

  @Override public void unbind() {
    // The target is kept in a local so the fields below can still be cleared, whatever
    // super.unbind() does with the stored reference.
    T target = this.target;

    super.unbind();

    target.progressBar = null;
    target.loadingText = null;
  }
}
