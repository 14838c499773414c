/*
 * Binds the sign-up ViewPager and its page indicator into AccountSignUpFragment's fields, and sets
 * both back to null on unbind after the base unbind. No listeners are attached, so there is
 * nothing else to detach.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.SignUpPagerIndicator;
import com.gpshopper.adidas.R;

public class AccountSignUpActivity$AccountSignUpFragment_ViewBinding<T extends AccountSignUpActivity.AccountSignUpFragment> extends BaseFragment_ViewBinding<T> {
  public AccountSignUpActivity$AccountSignUpFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.pager = Utils.findRequiredViewAsType(source, R.id.account_signup_pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.account_signup_pager_indicator, "field 'indicator'", SignUpPagerIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.pager = null;
    target.indicator = null;
  }
}
