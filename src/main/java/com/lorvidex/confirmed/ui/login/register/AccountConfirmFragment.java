package com.lorvidex.confirmed.ui.login.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.common.ConfirmationCodeView;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.gpshopper.adidas.R;

/**
 * Confirmation code step. The number shown to the user arrives through showPhoneNumber.
 */
public class AccountConfirmFragment extends PresenterFragment<AccountConfirmPresenter> implements
        SignUpStepListener, CredentialsListener {
    public static final String TAG = AccountConfirmFragment.class.getName();

    @BindView(R.id.account_confirm_description) AdidasTextView descriptionText;
    @BindView(R.id.account_confirm_code_view) ConfirmationCodeView confirmationCodeView;

    public static AccountConfirmFragment newInstance() {
        return new AccountConfirmFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getPresenter().setView(this);
        return inflater.inflate(R.layout.fragment_account_confirm, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Entered codes go straight to the presenter; this fragment does no checking of its own.
        confirmationCodeView.setConfirmationListener(getPresenter()::verifyCode);
    }

    @OnClick(R.id.account_confirm_request_new_code) void onRequestNewClick() {
        getPresenter().openRequestNewCode();
    }

    @Override
    public void onNextPressed() {
        getPresenter().showUserDetails();
        // Leaving this step turns off the up arrow. This is the only place in this fragment that
        // changes it.
        setHomeAsUpEnabled(false);
        KeyboardUtils.hideKeyboard(getContext());
    }

    @Override
    public void showPhoneNumber(String code, String number) {
        // The plus sign is added here, so code should come without one. For code "1" and number
        // "5550100" the text gets "+1 5550100".
        descriptionText.setText(stringProvider.getString(R.string.account_register_verification_code,
                String.format("+%s %s", code, number)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored. A 506 success (a new code, maybe to another number)
        // clears the code entry and shows the number the code went to. A 509 success
        // closes the activity with RESULT_OK; any other 509 result clears the entry so the user
        // can type again.
        switch (requestCode) {
            case 506:
                if (resultCode == Activity.RESULT_OK) {
                    confirmationCodeView.reset();
                    getPresenter().showUserDetails();
                }
                break;
            case 509:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    confirmationCodeView.reset();
                }
                break;
        }
    }
}
