/*
 * Keeps the signed-in user's state in two places: the login flag, user token, country code and
 * account look-up timestamp are written as strings to the injected KeyValueStore and outlive this
 * object, while the account and profile objects, addresses, ids, session id and phone number live
 * only in fields. The constructor injects the store, so every persisted getter and setter relies
 * on that step. Age, preferred sizes and the country code are worked out on each call from the
 * account objects and the store.
 */
package com.lorvidex.confirmed.data.models;

import android.text.TextUtils;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.domain.Account;
import com.lorvidex.confirmed.data.domain.AdidasAccount;
import com.lorvidex.confirmed.data.domain.PreferredMetric;
import com.lorvidex.confirmed.data.domain.UserProfile;
import com.lorvidex.confirmed.utils.DateFormats;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;
import com.lorvidex.connectcore.scv.model.Address;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class AccountModel {

    /**
     * Filled inside the constructor by the app component; every persisted key is read and written
     * through it.
     */
    @Inject KeyValueStore preferences;

    private String username;
    private String email;
    private String sessionId;

    private Account account;
    private UserProfile userProfile;
    /**
     * Starts as an empty account object rather than null, so getAge can call it before any profile
     * is set.
     */
    private AdidasAccount adidasAccount = new AdidasAccount();
    private List<Address> addresses;
    private String userId;
    private long lastUpdated;
    private String confirmedPhoneNumber;

    public AccountModel() {
        // Injection runs here rather than in a caller, so a new instance has its store at once but
        // needs the application instance to exist.
        AdidasApplication.getInstance().getAppComponent().inject(this);
    }

    public void setLoggedIn() {
        // Stores the string form of true; isLoggedIn compares against the same string, so any
        // other value or no value reads as logged out.
        preferences.putString("loggedIn", Boolean.TRUE.toString());
    }

    public boolean isLoggedIn() {
        return Boolean.TRUE.toString().equals(preferences.getString("loggedIn"));
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserToken(String token) {
        // Persisted, unlike the in-memory session id, so the token is still there for a new
        // AccountModel.
        preferences.putString("userToken", token);
    }

    public String getUserToken() {
        return preferences.getString("userToken");
    }

    /**
     * Returns whole years since the date of birth, or -1 when that date can't be parsed. Birth
     * month 6 day 15, today month 6 day 10 twenty-four years later: 24, months equal, 10 < 15, so
     * 23.
     */
    public int getAge() {
        int base = -1;
        try {
            Calendar birthDay = Calendar.getInstance();
            birthDay.setTime(DateFormats.isoDateFormat.parse(adidasAccount.getDateOfBirth()));

            Calendar today = Calendar.getInstance();
            base = today.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR);

            // Only an equal month needs the day check, and the birthday itself counts as reached.
            if (today.get(Calendar.MONTH) < birthDay.get(Calendar.MONTH)) {
                base--;
            } else if (today.get(Calendar.MONTH) == birthDay.get(Calendar.MONTH)) {
                if (today.get(Calendar.DAY_OF_MONTH) < birthDay.get(Calendar.DAY_OF_MONTH)) {
                    base--;
                }
            }
        } catch (ParseException ignored) {
        }

        return base;
    }

    // metrics

    public int getPreferredSizeId(String productType) {
        PreferredMetric metric = getPreferredMetric(productType);
        // Both id getters give 0 without an account or without a metric for the product type, so 0
        // means no preference.
        return metric != null ? metric.getSizeId() : 0;
    }

    public int getPreferredMetricId(String productType) {
        PreferredMetric metric = getPreferredMetric(productType);
        return metric != null ? metric.getMetricId() : 0;
    }

    public PreferredMetric getPreferredMetric(String productType) {
        // Null without an account; setPreferredMetric likewise drops the metric silently then.
        return account != null ? account.getPreferredMetric(productType) : null;
    }

    public void setPreferredMetric(PreferredMetric metric) {
        if (account != null) {
            account.setPreferredMetric(metric);
        }
    }

    /**
     * Fills in defaults only for product types that have no preferred metric yet, so existing
     * choices are kept; without an account nothing is applied.
     */
    public void applyDefaultMetrics(List<PreferredMetric> metrics) {
        if (account != null) {
            for (PreferredMetric metric : metrics) {
                PreferredMetric preferredMetric = getPreferredMetric(metric.getProductType());
                if (preferredMetric == null) {
                    setPreferredMetric(metric);
                }
            }
        }
    }

    // profiles

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public void setAdidasAccount(AdidasAccount adidasAccount) {
        this.adidasAccount = adidasAccount;
    }

    public AdidasAccount getAdidasAccount() {
        return adidasAccount;
    }

    // country code

    public void setUserCountryCode(String countryCode) {
        preferences.putString("userCountryCode", countryCode);
    }

    public String getCountryCode() {
        String countryCode;
        // The account's country wins when non-empty: "de" gives "DE".
        if (account != null && !TextUtils.isEmpty(account.getCountry())) {
            countryCode = account.getCountry().toUpperCase(Locale.ROOT);
        } else {
            // fall back to the stored country code, then to the default locale's country, always uppercase
            if (hasStoredCountryCode()) {
                countryCode = getStoredCountryCode().toUpperCase(Locale.ROOT);
            } else {
                countryCode = Locale.getDefault().getCountry().toUpperCase();
            }
        }

        return countryCode;
    }

    private String getStoredCountryCode() {
        return preferences.getString("userCountryCode");
    }

    /**
     * Presence of the key alone decides, whatever value it holds.
     */
    public boolean hasStoredCountryCode() {
        return preferences.contains("userCountryCode");
    }

    public void setLatestLookupAccountTimestamp(long timestampSeconds) {
        // Kept as a decimal string of seconds.
        preferences.putString("latestLookupAccountTimestamp", String.valueOf(timestampSeconds));
    }

    // addresses list

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The sign-in service's user id, set by the email look-up and by sign-up. */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Epoch milliseconds of the last profile fetch. */
    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public String getConfirmedPhoneNumber() {
        return confirmedPhoneNumber;
    }

    public void setConfirmedPhoneNumber(String confirmedPhoneNumber) {
        this.confirmedPhoneNumber = confirmedPhoneNumber;
    }

    public void setSessionId(String value) {
        sessionId = value;
    }
}
