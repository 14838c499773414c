/*
 * Works out a starting birth date for an age screen and fills the view with it. It first looks up
 * the minimum age for the account's country and shows it. It then prefers the date of birth stored
 * on the linked account, falls back to the email account's birthday, and finally to now minus the
 * minimum age. The fallback path blocks the calling thread on the email-account stream.
 */
package com.lorvidex.confirmed.utils;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.domain.AdidasAccount;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.ui.login.register.AccountAgeView;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AgeUtils {

    public static Calendar resolveBirthDate(AccountAgeView view, DataManager dataManager, DateFormat dataFormat, AppModel appModel, AccountModel account) {
        // Called first for its effect on the view, even when a stored date is found later.
        Integer minAge = applyMinimumAge(view, account, appModel, dataFormat);

        Calendar calendar = null;
        AdidasAccount adidasAccount = account.getAdidasAccount();
        String dobDate = adidasAccount != null ? adidasAccount.getDateOfBirth() : null;
        // An empty string is treated the same as a missing date.
        if(dobDate != null && dobDate.length() > 0) {
            try
            {
                // A date that fails to parse leaves calendar null and the view untouched, and null
                // is returned without trying the fallback.
                Date birthDate = parseDate(dobDate);
                TimeZone utc = TimeZone.getTimeZone("UTC");

                calendar = Calendar.getInstance();
                calendar.setTimeZone(utc);
                calendar.setTime(birthDate);

                // Changes the time zone of the caller's formatter, and that change outlasts this
                // call.
                dataFormat.setTimeZone(utc);
                String currentDate = dataFormat.format(calendar.getTime());
                view.setBirthDateText(currentDate);
            }
            catch (ParseException ignored){
            }
        }
        else {
            // blockingGet waits for the stream's value, which UnwrapFunction takes out of its
            // CacheEntry before the cast.
            EmailAccount emailAccount = (EmailAccount) dataManager.observeEmailAccount()
                    .map(UnwrapFunction.getInstance())
                    .blockingGet();
            calendar = emailAccount.getBirthday();
            if(calendar == null) {
                calendar = Calendar.getInstance();
                if(minAge != null) {
                    // Example: with a minimum age of 18, the result is the current moment moved
                    // back 18 years; with no country match it stays at now.
                    calendar.add(Calendar.YEAR, -minAge);
                }
            }
        }
        return calendar;
    }

    private static Integer applyMinimumAge(AccountAgeView view, AccountModel account, AppModel appModel, DateFormat dataFormat) {
        AdidasAccount adidasAccount = account.getAdidasAccount();
        // A country code on the linked account takes precedence over getCountryCode().
        String countryId = adidasAccount != null && adidasAccount.getCountryCode() != null? adidasAccount.getCountryCode() : account.getCountryCode();
        // An unknown country gives a null minimum age, and then nothing is shown.
        Country country = appModel.findCountry(countryId);
        Integer minAge = (country == null) ? null : country.getMinimumAge();
        if(minAge != null) {
            view.showMinimumAge(minAge, dataFormat);
        }
        return minAge;
    }

    public static Date parseDate(String dateString) throws ParseException {
        DateFormat formatter = DateFormats.createUtcDateFormat();
        // Reads a leading yyyy-MM-dd date as midnight UTC; any text after that date is ignored.
        return formatter.parse(dateString);
    }
}
