/*
 * Connects AccountAgeFragment to its inflated layout. The constructor finds the four views by id,
 * checks their types and stores them in the fragment's fields. It also installs debounced click
 * listeners on the date container and the continue button, which call onDateClicked and
 * onContinueClicked. unbind reverses this by clearing the fields and removing both listeners.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.AdidasEditText;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.gpshopper.adidas.R;

public class AccountAgeFragment_ViewBinding<T extends AccountAgeFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Only the two views that get listeners are kept, so that unbind can detach them.
   */
  private View dateContainerView;

  private View continueButtonView;

  public AccountAgeFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the member in that error.
    target.dateField = Utils.findRequiredViewAsType(source, R.id.account_age_date_field, "field 'dateField'", AdidasEditText.class);
    view = Utils.findRequiredView(source, R.id.account_age_date_container, "field 'dateContainer' and method 'onDateClicked'");
    target.dateContainer = Utils.castView(view, R.id.account_age_date_container, "field 'dateContainer'", FrameLayout.class);
    dateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateClicked();
      }
    });
    target.minAge = Utils.findRequiredViewAsType(source, R.id.account_age_min_age, "field 'minAge'", AdidasTextView.class);
    view = Utils.findRequiredView(source, R.id.account_age_continue, "field 'continueButton' and method 'onContinueClicked'");
    target.continueButton = Utils.castView(view, R.id.account_age_continue, "field 'continueButton'", AdidasButton.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so the fields can still be cleared
    // afterwards whatever the base class does with this.target.
    T target = this.target;
    super.unbind();

    target.dateField = null;
    target.dateContainer = null;
    target.minAge = null;
    target.continueButton = null;
    dateContainerView.setOnClickListener(null);
    dateContainerView = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
