/*
 * Holds one account's credentials, profile, phone, session and status values as a mutable bean
 * with a getter and setter per field. It has no logic of its own, so callers may set and read
 * fields in any order, and every unset field keeps the Java default: null for objects, false for
 * the flag, 0 for the numbers.
 */
package com.lorvidex.confirmed.data.models;

import com.lorvidex.confirmed.data.constants.EmailAccountStatus;

import java.util.Calendar;

public class EmailAccount {

	private String email;
	private String password;
	private String firstName;
	private String lastName;
	/**
	 * Calendar is mutable, and the setter and getter pass the same reference, so a caller that
	 * changes its Calendar after setBirthday also changes the value stored here.
	 */
	private Calendar birthday;
	/**
	 * Starts false until setMarketingOptIn is called.
	 */
	private boolean marketingOptIn;
	private String countryCode;
	private String sessionId;
	private String refreshToken;
	/**
	 * Starts null, not any EmailAccountStatus constant, until setStatus is called.
	 */
	private EmailAccountStatus status;
	private String deviceId;
	/**
	 * Starts at 0 and changes only through setAttempts; no increment or upper bound is applied
	 * here.
	 */
	private int attempts;
	private String isdCode;
	/**
	 * The three phone fields below are stored independently: setting phoneNumber does not update
	 * formattedPhoneNumber or confirmedPhoneNumber, so a caller that changes one must set the
	 * others itself.
	 */
	private String phoneNumber;
	private String formattedPhoneNumber;
	private String confirmedPhoneNumber;
	private String scvUserId;
	/**
	 * A primitive int, so an account built without calling the setter reads as 0.
	 */
	private int adidasAccountId;

	public String getEmail() { return email; }

	public void setEmail(final String email) { this.email = email; }

	public String getPassword() { return password; }

	public void setPassword(final String password) { this.password = password; }

	public String getFirstName() { return firstName; }

	public void setFirstName(final String firstName) { this.firstName = firstName; }

	public Calendar getBirthday() {
		return birthday;
	}

	public void setBirthday(final Calendar birthday) {
		this.birthday = birthday;
	}

	public String getLastName() { return lastName; }

	public void setLastName(final String lastName) { this.lastName = lastName; }

	public String getCountryCode() { return countryCode; }

	public void setCountryCode(final String countryCode) { this.countryCode = countryCode; }

	public String getSessionId() { return sessionId; }

	public void setSessionId(final String sessionId) { this.sessionId = sessionId; }

	public boolean isMarketingOptIn() {
		return marketingOptIn;
	}

	public void setMarketingOptIn(final boolean marketingOptIn) {
		this.marketingOptIn = marketingOptIn;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setRefreshToken(final String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public EmailAccountStatus getStatus() {
		return status;
	}

	public void setStatus(final EmailAccountStatus status) {
		this.status = status;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(final String deviceId) {
		this.deviceId = deviceId;
	}

	public int getAttempts() {
		return attempts;
	}

	public void setAttempts(final int attempts) {
		this.attempts = attempts;
	}

	/** The calling code of the phone number's country, matched against each country's ISD code. */
	public String getIsdCode() { return isdCode; }

	public void setIsdCode(final String isdCode) { this.isdCode = isdCode; }

	public String getPhoneNumber() { return phoneNumber; }

	public void setPhoneNumber(final String phoneNumber) { this.phoneNumber = phoneNumber; }

	public String getFormattedPhoneNumber() { return formattedPhoneNumber; }

	public void setFormattedPhoneNumber(final String formattedPhoneNumber) { this.formattedPhoneNumber = formattedPhoneNumber; }

	public String getConfirmedPhoneNumber() { return confirmedPhoneNumber; }

	public void setConfirmedPhoneNumber(final String confirmedPhoneNumber) { this.confirmedPhoneNumber = confirmedPhoneNumber; }

	/** Null until the sign-in service account was created. */
	public String getScvUserId() { return scvUserId; }

	public void setScvUserId(final String scvUserId) { this.scvUserId = scvUserId; }

	/** 0 until the back-end account was created. */
	public int getAdidasAccountId() { return adidasAccountId; }

	public void setAdidasAccountId(final int adidasAccountId) { this.adidasAccountId = adidasAccountId; }
}
