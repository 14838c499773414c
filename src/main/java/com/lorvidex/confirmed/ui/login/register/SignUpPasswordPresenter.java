/*
 * Runs password sign-up for its fragment through a DataLoader registered under a fixed id.
 * submitPassword sets the view's blocking flag to false and restarts the load with the password.
 * When the load finishes, onSignUpResult sets the flag back to true. It then shows the error on
 * failure, or moves the hosting sign-up activity to its next page, and cancels the loader.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.views.ErrorView;
import com.lorvidex.confirmed.ui.FragmentPresenter;
import com.gpshopper.adidas.R;

class SignUpPasswordPresenter extends FragmentPresenter<ErrorView> implements
    si.garratia.inuit.android.dataloader.LoaderResultListener {

  private static final int SIGNUP_LOADER_ID = R.id.signup_password_dataloader;

  private DataLoader<String> dataLoader;

  SignUpPasswordPresenter(final AccountCreatePasswordFragment view, final DataManager dataManager) {
    super(view);
    this.dataLoader = new DataLoader<>(dataManager, this, SignUpRequestFactory.create(dataManager));
  }

  @Override
  protected void initLoaders() {
    addLoader(SIGNUP_LOADER_ID, dataLoader);
  }

  void submitPassword(final String password) {
    getView().setBlocking(false);
    // The password is the load argument passed on to SignUpRequestFactory.load, which casts it to
    // String.
    dataLoader.loadWithRestart(password, true);
  }

  @Override
  public void onPreload(final int id, final Object data) {
    onSignUpSuccess(id, (Void) data);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onFinished(int id, Object data) {
    onSignUpResult(id, (Result<Void>) data);
  }

  public void onSignUpSuccess(final int id, final Void data) {

  }

  public void onSignUpResult(final int id, final Result<Void> result) {
    getView().setBlocking(true);

    if(result.isFailure()) {
      getView().onFailure(result.getError());
    } else {
      ((AccountSignUpActivity) getFragment().getActivity()).goToNextPage();
    }

    dataLoader.cancel();
  }
}
