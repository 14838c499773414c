/*
 * Lookup key for a user search, either by email or by mobile number. Each subclass returns its own
 * value from one getter and null from the other, so whoever reads it can tell which kind was
 * given.
 */
package com.lorvidex.connectcore.actions;

public abstract class FindUserRequest extends ConnectRequest {

  public static class Email extends FindUserRequest {

    private String email;

    public Email(final String email) {
      // Passes a null source id, the same as never setting one.
      this(null, email);
    }

    public Email(final String sourceId, final String email) {
      super();
      setSourceId(sourceId);
      this.email = email;
    }

    @Override
    public String getEmail() {
      return email;
    }

    @Override
    public String getMobileNumber() {
      return null;
    }
  }

  public static class MobileNumber extends FindUserRequest {

    private String mobileNumber;

    public MobileNumber(final String mobileNumber) {
      this(null, mobileNumber);
    }

    public MobileNumber(final String sourceId, final String mobileNumber) {
      super();
      setSourceId(sourceId);
      this.mobileNumber = mobileNumber;
    }

    @Override
    public String getEmail() {
      return null;
    }

    @Override
    public String getMobileNumber() {
      return mobileNumber;
    }
  }

  public abstract String getEmail();

  public abstract String getMobileNumber();

}
