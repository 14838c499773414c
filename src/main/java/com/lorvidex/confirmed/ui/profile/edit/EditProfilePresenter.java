/*
 * Drives the edit-profile screen. The superclass loads the account model through
 * ProfileLoadFactory, and onViewCreated shows the stored account and resolves the birth date.
 * checkChanges compares the user's edits with the stored account. saveProfile copies the names and
 * birth date into the shared updateRequest and restarts a second loader, which
 * ProfileUpdateFactory serves by sending that object. After a load result, on every screen type
 * except 2, the presenter fetches the active joined event and lets ProfileSaveConsumer set
 * editability and the description.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.domain.AdidasAccount;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.ServerDataPresenter;
import com.lorvidex.confirmed.utils.AgeUtils;
import com.gpshopper.adidas.R;

import io.reactivex.Single;

import si.garratia.inuit.android.dataloader.LoaderResultListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

class EditProfilePresenter extends ServerDataPresenter<EditProfileView, Object, AccountModel>
{
	/**
	 * appModel and resources are package-private because ProfileSaveConsumer reads them directly
	 * when building the description.
	 */
	final AppModel appModel;
	
	final LocalStrings resources;
	/**
	 * One request object is reused for every save. ProfileUpdateFactory reads it at load time, so
	 * it must be filled before the save loader starts.
	 */
	final EmailAccount updateRequest;
	
	private final DataManager accountRepository;
	
	private final AccountService service;
	
	private final DateFormat dateFormat;
	
	private DataLoader<EmailAccount> dataLoader;
	
	/**
	 * Set from the screen type in restoreState, then overwritten by ProfileSaveConsumer once the
	 * joined event is known.
	 */
	boolean editable;
	
	private Calendar birthDate;
	
	private boolean hasChanges;

	EditProfilePresenter(EditProfileFragment fragment, 
			AppModel appModel, DataManager accountRepository, LocalStrings resources, 
			AccountService service)
	{
		super(fragment, accountRepository, ProfileLoadFactory.create(service), null);
		
		this.appModel = appModel;
		this.accountRepository = accountRepository;
		this.dateFormat = appModel.getUtcDateFormatter("format_date_full_numeral");
		this.resources = resources;		
		this.service = service;		
		this.updateRequest = new EmailAccount();
		
		// Overriding shouldLoadOnStart to return false keeps the save from running when the
		// loaders start. It runs only when saveProfile restarts it.
		this.dataLoader = new DataLoader<EmailAccount>(accountRepository, new DataCallback(), 
				ProfileUpdateFactory.create(this, service))
		{
			protected boolean shouldLoadOnStart()
			{
				return false;
			}
		};
	}
	
	@Override
	public void restoreState(Bundle state)
	{
		super.restoreState(state);
		
		// getScreenType falls back to 0, so a fragment without that argument starts editable.
		int initType = getScreenType();
		
		// screen types 0 and 2 start out editable
		editable = initType == 0 
				|| initType == 2;
	}
	
	@Override
	protected boolean isEmpty(AccountModel data)
	{
		return false;
	}
	
	@Override
	protected void initLoaders()
	{
		super.initLoaders();
		
		addLoader(R.id.edit_profile_user_dataloader, dataLoader);
	}
	
	@Override
	public void onViewCreated()
	{
		super.onViewCreated();
		
		EditProfileView view = getView();
		view.setBlocking(false);
		
		AccountModel userModel = accountRepository.getUserModel();
		
		AdidasAccount account = userModel.getAdidasAccount();
		if (account != null)
		{
			view.showAccount(account);
		}
		
		initBirthDate(userModel);
		
		view.setEditable(isEditable());
		// The description is read from the fragment arguments, where ProfileSaveConsumer stores
		// it, so a recreated view shows the last description again.
		view.showDescription(getFragment().getArguments().getString("ProfileEdit.DescriptionText"));
	}
	
	private void initBirthDate(AccountModel userModel)
	{
		Calendar date = AgeUtils.resolveBirthDate(getView(), accountRepository, dateFormat, 
				appModel, userModel);
		// A null result leaves any earlier date in place, including one the user picked.
		if (date != null)
		{
			this.birthDate = date;
		}
	}
	
	void saveProfile(String firstName, String lastName)
	{
		getView().setBlocking(false);
		
		updateRequest.setFirstName(firstName);
		updateRequest.setLastName(lastName);
		updateRequest.setBirthday(birthDate);
		
		// The save sends the updateRequest object, not the argument passed here, because
		// ProfileUpdateFactory ignores its arguments.
		dataLoader.loadWithRestart(updateRequest, true);
	}
	
	void showDatePicker()
	{
		ActivityNavigator.showDatePicker(getFragment(), birthDate);
	}
	
	void onDateSet(int day, int month, int year)
	{
		// clear() drops every field, including the time of day, and the UTC zone makes getTime()
		// midnight UTC. The month is zero-based as in Calendar, so onDateSet(5, 0, 1990) gives 5
		// January 1990.
		birthDate = Calendar.getInstance();
		birthDate.clear();
		birthDate.setTimeZone(TimeZone.getTimeZone("UTC"));
		birthDate.set(Calendar.YEAR, year);
		birthDate.set(Calendar.MONTH, month);
		birthDate.set(Calendar.DATE, day);
		
		getView().setBirthDateText(dateFormat.format(birthDate.getTime()));
	}
	
	boolean isEditable()
	{
		return editable;
	}
	
	boolean hasChangesPending()
	{
		return hasChanges;
	}
	
	void checkChanges(String firstName, String lastName)
	{
		AccountModel userModel = accountRepository.getUserModel();
		AdidasAccount account = userModel.getAdidasAccount();
		
		Date userBirth = null;
		if (!TextUtils.isEmpty(account.getDateOfBirth()))
		{
			try
			{
				userBirth = AgeUtils.parseDate(account.getDateOfBirth());
			}
			catch (ParseException ex)
			{
				// an unparsable date is left out of the comparison
			}
		}
		
		String userFirstName = account.getFirstName();
		String userLastName = account.getLastName();
		
		// A name counts as changed whenever the stored one is empty or differs, so a stored empty
		// first name with an empty input still sets hasChanges. Birth dates are compared only when
		// both the stored date and the current one are known.
		hasChanges = !sameNonEmpty(userFirstName, firstName)
				|| !sameNonEmpty(userLastName, lastName)
				|| (userBirth != null 
					&& birthDate != null 
					&& birthDate.getTime().compareTo(userBirth) != 0);
	}
	
	private boolean sameNonEmpty(String one, String other)
	{
		return !TextUtils.isEmpty(one) && one.equals(other);
	}
	
	@Override
	public void onLoadResult(int requestId, Result value)
	{
		super.onLoadResult(requestId, value);
		
		EditProfileView view = getView();
		
		if (value.isFailure())
		{
			// reset change flag
			hasChanges = false;
		}
		else
		{
			// update birth date
			initBirthDate((AccountModel) value.getValue());
		}
		
		// Screen type 2 skips the joined-event lookup and only sets the view blocking. On other
		// types, progress stays visible until ProfileSaveConsumer, running on the main scheduler,
		// hides it and sets editability.
		if (getScreenType() != 2)
		{
			Single<EventModel> activeJoinedEvent 
					= accountRepository.getActiveJoinedEvent();
			
			view.showProgress();
			
			activeJoinedEvent
					.observeOn(ExecutorSchedulers.getMainScheduler())
					.subscribe(ProfileSaveConsumer.create(this, view));
		}
		else
		{
			view.setBlocking(true);
		}
	}
	
	int getScreenType()
	{
		return getFragment().getArguments().getInt(
				"ProfileEdit.ScreenType", 0);
	}
	
	/**
	 * Receives only the save loader's results. A failure goes to the view's error display and a
	 * success finishes the screen with an OK result. In both cases the view is set blocking first
	 * and the loader is cancelled last.
	 */
	private class DataCallback implements LoaderResultListener<Void, Result<Void>>
	{
		@Override
		public void onPreload(int requestId, Void data)
		{
		}
		
		@Override
		public void onFinished(int requestId, Result<Void> result)
		{
			getView().setBlocking(true);
			
			if (result.isFailure())
			{
				getView().onError(result.getError());
			}
			else
			{
				getView().finishWithResultOk();
			}
			
			dataLoader.cancel();
		}
	}
}
