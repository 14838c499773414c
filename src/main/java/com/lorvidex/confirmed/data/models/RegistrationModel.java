/*
 * Tracks the state of a multi-page account registration wizard: the account value object being
 * filled in, the ordered list of page view ids for the chosen flow, and a cursor into that list.
 * setState picks the flow from a state string, and setCurrentPageView or the next and previous
 * methods move the cursor. Until setState has been called with a recognised state, the flow is
 * null and every page navigation method throws. clear returns the model to its starting values for
 * a new registration.
 */
package com.lorvidex.confirmed.data.models;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import java.util.Arrays;

public class RegistrationModel {

  private static final String TAG = RegistrationModel.class.getSimpleName();

  private AdidasAccountVO _adidasAccountVO = new AdidasAccountVO();
  /**
   * Each flow array lists page view resource ids in display order; the confirm flows skip the
   * password page, and the China flows use the person and domicile pages.
   */
  private static final Integer[] NEW_ACCOUNT_FLOW = new Integer[]{
      R.id.account_register_name_pageview,
      R.id.account_register_age_pageview,
      R.id.account_register_password_pageview,
      R.id.account_register_phone_pageview,
      R.id.account_register_verify_pageview
  };

  private static final Integer[] UPGRADE_ACCOUNT_FLOW = new Integer[]{
      R.id.account_register_name_pageview,
      R.id.account_register_age_pageview,
      R.id.account_register_password_pageview,
      R.id.account_register_phone_pageview,
      R.id.account_register_verify_pageview
  };

  private static final Integer[] CONFIRM_ACCOUNT_FLOW = new Integer[]{
      R.id.account_register_name_pageview,
      R.id.account_register_age_pageview,
      R.id.account_register_phone_pageview,
      R.id.account_register_verify_pageview
  };

  private static final Integer[] CONFIRM_ACCOUNT_CHINA_FLOW = new Integer[]{
      R.id.account_register_person_pageview,
      R.id.account_register_age_pageview,
      R.id.account_register_domicile_pageview,
      R.id.account_register_phone_pageview,
      R.id.account_register_verify_pageview
  };

  private static final Integer[] NEW_ACCOUNT_CHINA_FLOW = new Integer[]{
      R.id.account_register_person_pageview,
      R.id.account_register_age_pageview,
      R.id.account_register_domicile_pageview,
      R.id.account_register_password_pageview,
      R.id.account_register_phone_pageview,
      R.id.account_register_verify_pageview
  };

  private static final Integer[] CHANGE_PHONE_FLOW = new Integer[]{
      R.id.change_phone_pageview,
      R.id.change_phone_verify_pageview
  };

  /**
   * Points to one of the shared static arrays, so it must never be modified through this
   * reference.
   */
  private Integer[] _currentFlow;
  private int _currentIndex = 0;
  private boolean _phoneNumberChanged;
  private boolean _registered;
  private String _state;
  private String _resetPasswordCode;

  public AdidasAccountVO getAdidasAccountVO() {
    return _adidasAccountVO;
  }

  public void setAdidasAccountVO(AdidasAccountVO adidasAccountVO) {
    this._adidasAccountVO = adidasAccountVO;
  }

  public boolean isPhoneNumberChanged() {
    return _phoneNumberChanged;
  }

  public void setPhoneNumberChanged(boolean phoneNumberChanged) {
    this._phoneNumberChanged = phoneNumberChanged;
  }

  public boolean isRegistered() {
    return _registered;
  }

  public void setRegistered(boolean registered) {
    this._registered = registered;
  }

  public void clear() {
    _adidasAccountVO = new AdidasAccountVO();
    _state = null;
    _currentFlow = null;
    _currentIndex = 0;
    _phoneNumberChanged = false;
    _registered = false;
  }

  public String getState() {
    return _state;
  }

  /**
   * A null state throws from the string switch, and an unmatched string still updates _state but
   * keeps the previous flow. The cursor is not reset here.
   */
  public void setState(String _state) {
    this._state = _state;
    switch (_state) {
      case "RegistrationStates.new_account":
        _currentFlow = NEW_ACCOUNT_FLOW;
        break;
      case "RegistrationStates.upgrade_account":
        _currentFlow = UPGRADE_ACCOUNT_FLOW;
        break;
      case "RegistrationStates.confirm_account":
        _currentFlow = CONFIRM_ACCOUNT_FLOW;
        break;
      case "RegistrationStates.new_china_account":
        _currentFlow = NEW_ACCOUNT_CHINA_FLOW;
        break;
      case "RegistrationStates.confirm_china_account":
        _currentFlow = CONFIRM_ACCOUNT_CHINA_FLOW;
        break;
      case "RegistrationStates.change_phone":
        _currentFlow = CHANGE_PHONE_FLOW;
        break;

    }
  }

  public void setCurrentPageView(int pageView) {
    // Each int is boxed, so indexOf compares Integer values; an id missing from the flow gives -1,
    // and the next getCurrentPageView call then throws an index error.
    this._currentIndex = Arrays.asList(_currentFlow).indexOf(pageView);
  }

  public String getIndication() {
    // The position is shown one-based, so index 2 in the five-page new account flow formats as 3
    // of 5.
    return LanguageManager.getStringById("account_register_indication", _currentIndex + 1, _currentFlow.length);
  }

  public int getCurrentPageView() {
    return _currentFlow[_currentIndex];
  }

  /**
   * There is no bounds check, so calling this on the last page moves the index past the end and
   * throws.
   */
  public int getNextPageView() {
    _currentIndex++;
    return getCurrentPageView();
  }

  /**
   * Calling this on the first page drops the index to -1 and throws.
   */
  public int getPreviousPageView() {
    _currentIndex--;
    return getCurrentPageView();
  }

  public String getResetPasswordCode() {
    return _resetPasswordCode;
  }

  public void setResetPasswordCode(String _resetPasswordCode) {
    this._resetPasswordCode = _resetPasswordCode;
  }

  /**
   * Only the account value object is included in the text.
   */
  @Override
  public String toString() {
    return "UserModel{" +
        ", _adidasAccountVO=" + _adidasAccountVO +
        '}';
  }
}
