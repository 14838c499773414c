/*
 * Runs the phone step of sign-up. When the view is created, it loads the country list, shows the
 * user's dialling code and builds the clickable newsletter consent and terms texts. On submit it
 * stores the ISD code, phone number and opt-in through phoneNumberLoader. On success the
 * SignUpType argument chooses the next request: registration, or number confirmation followed by
 * an account update. Each inner callback handles one loader's result and cancels that loader
 * afterwards.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.text.Spannable;
import android.text.SpannableString;
import android.util.Pair;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.EmptyLoadListener;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.constants.SignUpStatus;
import com.lorvidex.confirmed.data.domain.AdidasAccount;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.FragmentPresenter;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.common.movement.CustomPressUrlSpan;
import com.lorvidex.confirmed.ui.common.movement.PressableLinkMovement;
import com.lorvidex.confirmed.utils.SpanUtils;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.gpshopper.adidas.R;

import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import si.garratia.inuit.android.dataloader.LoaderResultListener;

class AccountPhonePresenter extends FragmentPresenter<RegisterPhoneView> implements
		LoaderResultListener {

	private final LocalStrings resources;

	private final DataManager dataManager;

	private final AppModel countryRepository;

	/**
	 * Its params are ((ISD code without "+", phone), marketing opt-in), built by submitPhone and
	 * read by PhoneSignUpFunction.
	 */
	private DataLoader<Pair<Pair<String, String>, Boolean>> phoneNumberLoader;

	private ManagedRequest<Void, BaseResponse<Country[]>> countryListLoader;

	private ManagedRequest<Void, SignUpStatus> registerLoader;

	private ManagedRequest<Void, SignUpStatus> confirmNumberLoader;

	private DataLoader<AdidasAccount> updateAccountLoader;

	/**
	 * This field is set by member injection, not by the constructor, and it is looked up by key
	 * name, unlike resources, which takes R.string ids. onViewCreated reads it, so injection must
	 * happen before the view is created.
	 */
	@Inject
	LocalStrings strings;

	AccountPhonePresenter(AccountPhoneFragment fragment, DataManager dataManager,
			AppModel countryRepository, LocalStrings resources,
			AccountService accountService) {
		super(fragment);

		this.dataManager = dataManager;
		this.countryRepository = countryRepository;
		this.resources = resources;

		// The presenter listens to the phone loader itself. The other four loaders each report to
		// their own inner callback, so every result type has its own handler.
		this.phoneNumberLoader = new DataLoader<>(dataManager, this, PhoneLoaderFactory.getInstance());

		this.countryListLoader = new ManagedRequest<>(
				dataManager,
				new CountryListCallback(),
				ProfileSubmitFactory.create(countryRepository));
		this.registerLoader = new ManagedRequest<>(
				dataManager,
				new RegisterCallback(),
				ServiceSubmitFactory.create(accountService));
		this.confirmNumberLoader = new ManagedRequest<>(
				dataManager,
				new ConfirmNumberCallback(),
				ServiceRequestFactory.create(accountService));
		this.updateAccountLoader = new DataLoader<>(
				dataManager,
				new UpdateAccountCallback(),
				AccountSaveFactory.create(accountService));
	}

	@Override
	public void onPreload(int loaderId, Object data) {
		handleVoidResult(loaderId, (Void) data);
	}

	@Override
	public void onFinished(int loaderId, Object result) {
		handlePhoneResult(loaderId, (Result) result);
	}

	static io.reactivex.Observable loadCountries(AppModel countryRepository, DataManager dataManager, Void arg) {
		return dataManager.getCountries(countryRepository.getSystemLocaleCode());
	}

	static io.reactivex.Observable signUp(AccountService service, DataManager dataManager, Void arg) {
		// The emitted cache entry is unwrapped to the account. ServiceUpdateFunction then passes
		// it to service.signUp, and each emitted status is wrapped back into a CacheEntry.
		return dataManager.observeEmailAccount()
				.toObservable()
				.map(SignUpStatusUnwrapper.getInstance())
				.flatMap(ServiceUpdateFunction.create(service))
				.map(SignUpStatusWrapper.getInstance());
	}

	static io.reactivex.Observable register(AccountService service, DataManager dataManager, Void arg) {
		// This has the same shape as signUp, but it maps through ResponseExtractor and
		// ServiceResponseMapper and wraps the status with StatusResultWrapper.
		return dataManager.observeEmailAccount()
				.toObservable()
				.map(ResponseExtractor.getInstance())
				.flatMap(ServiceResponseMapper.create(service))
				.map(StatusResultWrapper.getInstance());
	}

	static io.reactivex.Observable registerAccount(AccountService service, EmailAccount account) {
		return service.registerUser(account);
	}

	static io.reactivex.Observable saveAccount(AccountService service, DataManager dataManager, AdidasAccount arg) {
		// flatMapCompletable hands the account to service.saveUser with true and waits for it to
		// complete. The observable returned after toObservable therefore emits no items, only
		// completion or an error.
		return dataManager.observeEmailAccount()
				.map(ResponseExtractor.getInstance())
				.flatMapCompletable(account -> service.saveUser((EmailAccount) account, true))
				.toObservable();
	}

	@Override
	protected void initLoaders() {
		addLoader(R.id.signup_phone_number_dataloader, phoneNumberLoader);
		addLoader(R.id.signup_country_list_dataloader, countryListLoader);
		addLoader(R.id.signup_register_dataloader, registerLoader);
		addLoader(R.id.signup_validate_dataloader, confirmNumberLoader);
		addLoader(R.id.signup_update_account_dataloader, updateAccountLoader);
	}

	@Override
	public void onViewCreated() {
		super.onViewCreated();

		// The country list load starts before the fields are filled, and its data arrives later
		// through CountryListCallback.
		countryListLoader.load();

		String code = dataManager.getUserModel().getCountryCode();
		Country country = countryRepository.findCountry(code);
		// A missing country, or a country without an ISD code, shows an empty code. For example,
		// an ISD code of "49" is shown as "+49".
		String isd = country == null ? null : country.getIsdCode();
		getView().setCountryCode(isd == null ? "" : "+" + isd);

		String consent = strings.getString("newsletter_consent");
		int highlight = ContextCompat.getColor(getFragment().getContext(), R.color.text_color_primary);
		// highlight colors the link text and normal colors the rest. Both colors are resolved from
		// the fragment's context, so the fragment must be attached at this point.
		int normal = ContextCompat.getColor(getFragment().getContext(), R.color.text_color_secondary);
		// Without a consent string the newsletter is not shown here and the newsletter field text is left
		// unchanged.
		if (consent != null) {
			getView().setNewsletterVisible(true);
			AdidasTextView newsletterField = getView().getNewsletterField();
			// Makes the texts clickable
			newsletterField.setMovementMethod(new PressableLinkMovement(highlight, normal) {
				@Override
				public void onUrlClicked(String url) {
					ActivityNavigator.openBrowser(getFragment().getContext(), url);
				}
			});
			// The cast requires toSpannable to return a Spannable; any other CharSequence throws
			// ClassCastException here.
			Spannable htmlText = (Spannable) KeyboardUtils.toSpannable(consent, getFragment().getContext());
			SpanUtils.replaceUrlSpans(htmlText, highlight);
			newsletterField.setText(htmlText);
			// Color 0 is fully transparent, so pressing a link draws no highlight box behind it.
			// The terms field below does the same.
			newsletterField.setHighlightColor(0);
		}

		// Terms text with a clickable link
		SpannableString terms = SpanUtils
				.createClickableText(
						resources.getString(R.string.account_register_accept_terms),
						resources.getString(R.string.account_register_accept_terms_link),
						new CustomPressUrlSpan(null, highlight));

		AdidasTextView termsField = getView().getTermsField();
		// The url argument is never read here, so the span built above can carry a null url.
		termsField.setMovementMethod(new PressableLinkMovement(highlight, normal) {
			@Override
			public void onUrlClicked(String url) {
				// The only link in this text is the terms link
				ActivityNavigator.openTerms(getFragment().getActivity());
			}
		});
		termsField.setHighlightColor(0);
		termsField.setText(terms);
	}

	void submitPhone(String isdCode, String phone, boolean marketingOptIn) {
		// Calls setBlocking(false) before the load; setBlocking(true) comes back in whichever
		// handler ends the chain, or on failure in handlePhoneResult.
		getView().setBlocking(false);
		// substring(1) drops the first character, the "+" added when codes are shown. For example,
		// "+44" becomes "44". isdCode must be at least one character long, or substring throws.
		phoneNumberLoader.loadWithRestart(new Pair<>(new Pair<>(isdCode.substring(1), phone), marketingOptIn), true);
	}

	public void handleVoidResult(int resourceId, Void result) { }

	public void handlePhoneResult(int resourceId, Result<Void> result) {
		// On failure the error is shown and the view gets setBlocking(true). On success,
		// setBlocking is left to the callback of whichever request is started next.
		if (result.isFailure()) {
			getView().onFailure(result.getError());
			getView().setBlocking(true);
		} else {
			// The sign-up flow this screen is part of
			AccountSignUpActivity.SignUpType type = (AccountSignUpActivity.SignUpType) getFragment().getArguments()
					.getSerializable("SignUp.type");
			// With assertions off, a missing type reaches the switch, and a switch on a null enum
			// throws NullPointerException.
			assert type != null;
			// Registers or confirms the number depending on the flow
			switch (type) {
				case FULL:
					registerLoader.reload(true);
					break;
				case CONFIRM_NUMBER:
				case UPGRADE_ACCOUNT:
					confirmNumberLoader.reload(true);
					break;
				// Any other type starts no further request.
				default:
					break;
			}
		}
		// The phone loader is cancelled on both paths, after the follow-up load, if any, has
		// started.
		phoneNumberLoader.cancel();
	}

	/**
	 * Preloaded data and a successful final result are both shown through showCountries, so the
	 * list is shown once from onPreload and again when the load finishes.
	 */
	private class CountryListCallback implements LoaderResultListener {

		@Override
		public void onPreload(int loaderId, Object data) {
			handleCountriesResponse(loaderId, (BaseResponse) data);
		}

		@Override
		public void onFinished(int loaderId, Object result) {
			handleCountriesResult(loaderId, (Result) result);
		}

		public void handleCountriesResponse(int resourceId, BaseResponse<Country[]> response) {
			showCountries(response);
		}

		public void handleCountriesResult(int resourceId, Result<BaseResponse<Country[]>> result) {
			if (result.isFailure()) {
				// On failure the error is shown, and whatever list was shown earlier is left
				// unchanged.
				getView().onFailure(result.getError());
			} else {
				showCountries(result.getValue());
			}

			countryListLoader.cancel();
		}

		private void showCountries(BaseResponse<Country[]> response) {
			List<String> isdCodes = new ArrayList<>();
			// Each code is prefixed with "+", so ISD "33" is listed as "+33"; this is the prefix
			// submitPhone strips off. A null data array throws here.
			for (Country country : response.getData()) {
				isdCodes.add("+" + country.getIsdCode());
			}
			getView().showCountryCodes(isdCodes);
		}
	}

	private class RegisterCallback extends EmptyLoadListener {

		@Override
		public void onFinished(int loaderId, Object result) {
			handleRegisterResult(loaderId, (Result) result);
		}

		/**
		 * setBlocking(true) is called before the status is checked, so it happens on every
		 * outcome. A failure is shown as a warning, not through onFailure.
		 */
		public void handleRegisterResult(int resourceId, Result<SignUpStatus> result) {
			getView().setBlocking(true);

			if (result.isFailure()) {
				getView().onWarning(result.getError());
			} else {
				// Only PHONE_NUMBER_VERIFIED moves to the next page; any other status keeps the
				// user on this page.
				switch (result.getValue()) {
					case PHONE_NUMBER_VERIFIED:
						((AccountSignUpActivity) getFragment().getActivity()).goToNextPage();
						break;
					default:
						break;
				}
			}

			registerLoader.cancel();
		}
	}

	private class ConfirmNumberCallback extends EmptyLoadListener {

		@Override
		public void onFinished(int loaderId, Object result) {
			handleStatusResult(loaderId, (Result) result);
		}

		public void handleStatusResult(int resourceId, Result<SignUpStatus> result) {
			// Only the failure path calls setBlocking(true) here. On a verified status, that call
			// comes from UpdateAccountCallback after the account update.
			if (result.isFailure()) {
				getView().onWarning(result.getError());
				getView().setBlocking(true);
			} else {
				// Any status other than PHONE_NUMBER_VERIFIED starts nothing more.
				switch (result.getValue()) {
					case PHONE_NUMBER_VERIFIED:
						updateAccountLoader.reload(true);
						break;
					default:
						break;
				}
			}

			confirmNumberLoader.cancel();
		}
	}

	private class UpdateAccountCallback extends EmptyLoadListener {

		@Override
		public void onFinished(int loaderId, Object result) {
			handleUpdateResult(loaderId, (Result) result);
		}

		public void handleUpdateResult(int resourceId, Result<Void> result) {
			// On success the activity is cast to AccountSignUpActivity and moved to the next page.
			// Either way, setBlocking(true) follows.
			if (result.isFailure()) {
				getView().onWarning(result.getError());
			} else {
				((AccountSignUpActivity) getFragment().getActivity()).goToNextPage();
			}

			getView().setBlocking(true);

			updateAccountLoader.cancel();
		}
	}

}
