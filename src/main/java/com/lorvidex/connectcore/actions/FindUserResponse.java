/*
 * Result of a user lookup: whether the account exists, whether it is blocked, its id and its
 * account type. Only found has a setter here.
 */
package com.lorvidex.connectcore.actions;

public class FindUserResponse extends ConnectResponse {

  private boolean found;
  private boolean blocked;
  private String userId;
  private String accountType;

  public boolean isFound() {
    return found;
  }

  public FindUserResponse setFound(boolean found) {
    this.found = found;
    return this;
  }

  public String getUserId() {
    return userId;
  }

  public boolean isBlocked() {
    return blocked;
  }

  public String getAccountType(){
    return accountType;
  }
}
