/*
 * Callback that receives a UserData snapshot after an account action reads or changes profile
 * data.
 */
package com.lorvidex.connect;

import com.lorvidex.connect.model.UserData;

public interface UserDataChandegListener {

    void onUserDataChanged(UserData userData);

}
