/*
 * Runs the birth-date step of sign-up. The user picks a date, confirms it in a dialog, and the
 * date is then saved on the cached email account. The picked date lives in selectedDate: showDate
 * and onViewCreated set it, confirm and save read it, and storeBirthDate copies it onto the
 * account. save starts dateLoader, which runs the chain requestSave → storeBirthDate →
 * emptyResult. onResult then either moves to the next page or shows the error.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataLoader;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.Result;
import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.ui.FragmentPresenter;
import com.lorvidex.confirmed.ui.dialog.DialogButton;
import com.lorvidex.confirmed.utils.AgeUtils;
import com.gpshopper.adidas.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

class AccountAgePresenter extends FragmentPresenter<AccountAgeView> implements si.garratia.inuit.android.dataloader.LoaderResultListener {

    private final DataManager dataManager;

    private final AppModel appModel;

    private final LocalStrings resources;

    private DataLoader<Calendar> dateLoader;

    private DateFormat dateFormat;

    /**
     * Package-visible so the static storeBirthDate can read it. It stays null until onViewCreated
     * resolves a date or showDate runs, and confirm and save dereference it.
     */
    Calendar selectedDate;

    AccountAgePresenter(final AccountAgeFragment fragment, final DataManager dataManager, final AppModel appModel,
                        final LocalStrings strings) {
        super(fragment);

        this.dataManager = dataManager;
        this.appModel = appModel;
        // The loader hands requestSave the argument given to loadWithRestart, but storeBirthDate
        // reads selectedDate itself rather than that argument.
        dateLoader = new DataLoader<>(dataManager, this, (manager, date) -> requestSave(this, manager, (Calendar) date));

        dateFormat = appModel.getUtcDateFormatter("format_date_full_numeral");

        resources = strings;
    }

    // Reads the cached account and stores the selected birth date on it.
    static io.reactivex.Observable requestSave(final AccountAgePresenter presenter, final DataManager manager,
                                      final Calendar date) {
        // Takes the cached account entry, unwraps its value and chains the store step after it.
        return manager.observeEmailAccount()
                .toObservable()
                .map(entry -> ((CacheEntry) entry).getValue())
                .flatMap(account -> storeBirthDate(presenter, manager, (EmailAccount) account));
    }

    static io.reactivex.ObservableSource storeBirthDate(final AccountAgePresenter presenter, final DataManager manager,
                                         final EmailAccount account) throws Exception {
        // The account object is changed in place before setEmailAccount writes it back.
        account.setBirthday(presenter.selectedDate);
        return manager.setEmailAccount(account).toObservable().map(result -> emptyResult(result));
    }

    /**
     * Discards the store result. The entry wraps null, so the loader's success carries no value
     * and onResult only checks isFailure.
     */
    static CacheEntry emptyResult(final Object result) throws Exception {
        return new CacheEntry<>(null);
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        final Calendar calendar = AgeUtils.resolveBirthDate(getView(), dataManager, dateFormat, appModel,
                                                 dataManager.getUserModel());
        // A null from resolveBirthDate keeps whatever date was already chosen.
        if (calendar != null) {
            selectedDate = calendar;
        }
    }

    @Override
    protected void initLoaders() {
        addLoader(R.id.signup_age_dataloader, dateLoader);
    }

    void showDate(final int day, final int month, final int year) {
        selectedDate = Calendar.getInstance();
        // clear() wipes the current time of day along with every other field, so the instant
        // becomes midnight of the chosen day in UTC. Month is zero-based as in Calendar, so
        // showDate(5, 0, 1990) means 5 January 1990.
        selectedDate.clear();
        selectedDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DATE, day);

        getView().setBirthDateText(dateFormat.format(selectedDate.getTime()));
    }

    void confirm() {
        // Blocks the calling thread until the cached account is read.
        final EmailAccount account = (EmailAccount) dataManager.observeEmailAccount()
                .map(DataExtractor.getInstance())
                .blockingGet();

        final String dateValue = dateFormat.format(selectedDate.getTime());
        final String message = resources.getString(R.string.account_register_confirm_title);
        final String details = resources.getString(R.string.account_register_confirm_message);
        // Produces "First Last, <formatted date>", then a blank line, then the confirmation
        // details text.
        final String value = String.format("%1$s %2$s, %3$s\n\n%4$s",
                                           account.getFirstName(), account.getLastName(), dateValue, details);

        // Opens a dialog with request code 602, a yes button with id 2 and a no button with id 1.
        // The user's choice is handled outside this class.
        ActivityNavigator.showMessageDialogWithoutWarning(getFragment(), 602,
                                                          message, value,
                                                          new DialogButton(2, resources.getString(R.string.button_yes), null),
                                                          new DialogButton(1, resources.getString(R.string.button_no), null));
    }

    void showDatePicker() {
        ActivityNavigator.showDatePicker(getFragment(), selectedDate);
    }

    void save() {
        // Paired with setBlocking(true) in onResult, which runs on both success and failure.
        getView().setBlocking(false);
        dateLoader.loadWithRestart(selectedDate, true);
    }

    @Override
    public void onPreload(final int id, final Object result) {
        // Preloaded results go to onSuccess, which does nothing.
        onSuccess(id, (Void) result);
    }

    @Override
    public void onFinished(final int id, final Object result) {
        onResult(id, (Result) result);
    }

    public void onSuccess(final int id, final Void result) {
    }

    public void onResult(final int id, final Result<Void> result) {
        getView().setBlocking(true);

        if (result.isFailure()) {
            getView().onFailure(result.getError());
        } else {
            // The cast assumes the fragment is hosted by AccountSignUpActivity; any other host
            // throws ClassCastException.
            final AccountSignUpActivity activity = (AccountSignUpActivity) getFragment().getActivity();
            activity.goToNextPage();
        }

        // The loader is cancelled after every finished result, success or failure.
        dateLoader.cancel();
    }

}
