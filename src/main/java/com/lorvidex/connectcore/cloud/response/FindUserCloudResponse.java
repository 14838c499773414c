/*
 * Reads a user-lookup reply: Gson fills uid from the key uid, and isFound is true exactly when
 * Strings.isEmpty rejects that uid.
 */
package com.lorvidex.connectcore.cloud.response;

import com.lorvidex.common.util.Strings;
import com.lorvidex.injection.InjectValue;
import com.google.gson.annotations.SerializedName;

public class FindUserCloudResponse
{
    @InjectValue(key = "found")
    public boolean isFound()
    {
        return !Strings.isEmpty(uid);
    }

    @InjectValue(key = "userId")
    @SerializedName("uid")
    private String uid;
}
