/*
 * Resolves a display name and an avatar URL for the session. It first takes the name from the
 * token data and the avatar URL from the session. If either is empty, it makes a blocking getUser
 * call and takes both values from the server response, replacing the local ones.
 */
package com.lorvidex.connectcore.actions;

import android.support.v4.util.Pair;

import com.lorvidex.common.util.Strings;
import com.lorvidex.connectcore.Connect;
import com.lorvidex.connectcore.auth.SessionData;
import com.lorvidex.connectcore.auth.UserData;
import com.lorvidex.energy.boost.engine.AsyncOperation;

public class GetUserNameAndAvatarUrl extends AsyncOperation<Pair<String, String>> {

  private SessionData mSessionData;
  private Connect mConnect;

  public GetUserNameAndAvatarUrl(SessionData sessionData, Connect connect) {
    this.mSessionData = sessionData;
    this.mConnect = connect;
  }

  @Override public Pair<String, String> runAndWait() throws Exception {
    String name = null;
    String url = null;
    UserData userData = mSessionData.obtainDataFromToken();
    if (userData != null) {
      name = getUserName(userData.getFirstName(), userData.getLastName());
    }
    url = mSessionData.getFacebookAvatarUrl();
    if (Strings.isEmpty(name) || Strings.isEmpty(url)) {
      GetUserResponse getUserResponse = mConnect.getUser().runAndWait();
      name = getUserName(getUserResponse.getFirstName(), getUserResponse.getLastName());
      url = getUserResponse.getSocialAvatarURL();
    }
    return new Pair<>(name, url);
  }

  /**
   * Joins the parts with one space and skips empty ones. ("First", "Last") gives "First Last",
   * ("", "Last") gives "Last", ("First", "") gives "First", and two empty parts give null.
   */
  private String getUserName(String firstName, String lastName) {
    if (Strings.isEmpty(firstName)) {
      firstName = null;
    }
    if (!Strings.isEmpty(lastName)) {
      if (firstName != null) {
        firstName += " " + lastName;
      } else {
        firstName = lastName;
      }
    }
    return firstName;
  }
}
