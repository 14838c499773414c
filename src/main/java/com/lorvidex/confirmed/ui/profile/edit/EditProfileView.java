/*
 * Declares what EditProfilePresenter and ProfileSaveConsumer need from the screen beyond the
 * shared data and age views: toggling editability, showing the description and account, and
 * finishing with an OK result.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import com.lorvidex.confirmed.data.domain.AdidasAccount;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.ui.login.register.AccountAgeView;
import com.lorvidex.confirmed.views.DataView;

interface EditProfileView extends DataView<AccountModel>, AccountAgeView 
{
	void setEditable(boolean editable);
	
	void showDescription(String description);
	
	void finishWithResultOk();
	
	void showAccount(AdidasAccount adidasAccount);
}
