/*
 * Wraps a single member loyalty model and reads or writes it under the memberLoyalty key of a JSON
 * object.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.common.model.Model;
import com.lorvidex.common.interfaces.JSONNable;


import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyModel extends Model implements JSONNable {

    private static final String TAG = LoyaltyModel.class.getSimpleName();

    private static final String MEMBER_LOYALTY = "memberLoyalty";
    private MemberLoyaltyModel memberLoyaltyModel;

    public LoyaltyModel() {
        // Created up front so getMemberLoyalty and asJson have an object before any JSON is read.
        memberLoyaltyModel = new MemberLoyaltyModel();
    }

    @Override
    public void fromJson(String data) {

        try {
          final JSONObject jsonObject = new JSONObject(data);

          // A missing memberLoyalty key makes get throw, which is only logged and leaves the
          // current member model unchanged; the nested value is passed on as its JSON text.
          memberLoyaltyModel.fromJson(jsonObject.get(MEMBER_LOYALTY).toString());
        } catch (Exception exception) {
            Log.e(TAG, "Unable to parse loyalty data", exception);
        }
    }

    @Override
    public JSONObject asJson() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put(MEMBER_LOYALTY, memberLoyaltyModel.asJson());

        return jsonObject;
    }

    public void setMemberLoyalty(MemberLoyaltyModel memberLoyalty) {
        this.memberLoyaltyModel = memberLoyalty;
    }

    public MemberLoyaltyModel getMemberLoyalty() {
        return memberLoyaltyModel;
    }

    @Override
    public String toString() {
        // Relies on the member model's own toString for its content.
        return "LoyaltyModel{" +
                "memberLoyaltyModel=" + memberLoyaltyModel +
                '}';
    }
}
