/*
 * Runs the name step of sign-up. When the view is created, it fills the fields from the account's
 * names. On submit it runs nameLoader with the entered (first, last) pair. When the result comes
 * back it either shows the error or moves the AccountSignUpActivity to its next page.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.util.Pair;

import com.lorvidex.common.util.Strings;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.domain.AdidasAccount;
import com.lorvidex.confirmed.ui.FragmentPresenter;
import com.lorvidex.confirmed.views.DataView;
import com.gpshopper.adidas.R;

import si.garratia.inuit.android.dataloader.LoaderResultListener;

class AccountNamePresenter extends FragmentPresenter<DataView<Pair<String, String>>> implements
		LoaderResultListener {

	private final DataManager dataManager;

	private DataLoader<Pair<String, String>> nameLoader;

	AccountNamePresenter(AccountNameFragment fragment, DataManager dataManager) {
		super(fragment);

		this.dataManager = dataManager;
		// The presenter is this loader's listener, so results come back through onPreload and
		// onFinished.
		this.nameLoader = new DataLoader<>(dataManager, this, AccountNameLoaderFactory.create(dataManager));
	}

	@Override
	public void onPreload(int loaderId, Object data) {
		// Preloaded data goes to handleVoidResult, which does nothing, so only onFinished changes
		// the view.
		handleVoidResult(loaderId, (Void) data);
	}

	@Override
	public void onFinished(int loaderId, Object result) {
		handleNameResult(loaderId, (Result) result);
	}

	@Override
	protected void initLoaders() {
		addLoader(R.id.signup_name_dataloader, nameLoader);
	}

	public void handleVoidResult(int resourceId, Void result) { }

	@Override
	public void onViewCreated() {
		super.onViewCreated();

		// Fill the fields with the account's names if any of them is already set
		AdidasAccount account = dataManager.getUserModel().getAdidasAccount();
		String first = account.getFirstName();
		String last = account.getLastName();
		// If either name is non-empty, both are shown together. For example, first "Ana" with an
		// empty last name gives the view Pair("Ana", "") and leaves the last name field empty.
		if (!Strings.isEmpty(first) || !Strings.isEmpty(last)) {
			getView().onLoaded(new Pair<>(first, last));
		}
	}

	void submitName(String first, String last) {
		// Calls setBlocking(false) before the load starts; handleNameResult calls
		// setBlocking(true) again whichever way the load ends.
		getView().setBlocking(false);
		nameLoader.loadWithRestart(new Pair<>(first, last), true);
	}

	public void handleNameResult(int resourceId, Result<Void> result) {
		getView().setBlocking(true);

		// The success branch casts the hosting activity to AccountSignUpActivity, so this fragment
		// has to live in that activity or the cast throws.
		if (result.isFailure()) {
			getView().onFailure(result.getError());
		} else {
			((AccountSignUpActivity) getFragment().getActivity()).goToNextPage();
		}

		// The loader is cancelled on both paths, after the view has been updated.
		nameLoader.cancel();
	}
}
