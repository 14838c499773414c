package com.lorvidex.confirmed.ui.profile.edit;

import com.lorvidex.confirmed.data.models.ClaimModel;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.JoinedEventDataModel;
import com.gpshopper.adidas.R;

/**
 * Runs on the main scheduler with the active joined event and decides whether the profile stays
 * editable.
 */
final class ProfileSaveConsumer implements io.reactivex.functions.Consumer
{
	private final EditProfilePresenter presenter;
	
	private final EditProfileView view;
	
	private ProfileSaveConsumer(EditProfilePresenter presenter,
			EditProfileView view)
	{
		this.presenter = presenter;
		this.view = view;
	}
	
	public static io.reactivex.functions.Consumer create(EditProfilePresenter presenter, 
			EditProfileView view)
	{
		return new ProfileSaveConsumer(presenter, view);
	}
	
	@Override
	public void accept(Object eventModel) throws Exception
	{
		EventModel model = (EventModel) eventModel;

		view.setBlocking(true);
		view.hideProgress();
		
		JoinedEventDataModel joinedEvent = model.getJoinedEvent();
		
		// profile can not be edited while the user has a joined event
		presenter.editable = joinedEvent == null;
		
		view.setEditable(presenter.editable);
		
		// show description
		if (joinedEvent != null)
		{
			ClaimModel claimModel = joinedEvent.getClaim();
			
			// This assumes a joined event always has a claim and the event model a product. A null
			// in either throws here.
			String description = presenter.resources.getString(R.string.edit_profile_disabled_format, 
					model.getProduct().getName(), 
					presenter.appModel
						.getDateFormatter("format_date_day_short_written")
						.format(claimModel.getEndDate()));
			
			// Stored in the fragment arguments so showEmpty shows the same description after the
			// screen is recreated.
			presenter.getFragment().getArguments()
					.putString("ProfileEdit.DescriptionText", description);
			
			view.showDescription(description);
		}
	}
}
