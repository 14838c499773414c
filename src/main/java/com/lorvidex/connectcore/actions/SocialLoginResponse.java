/*
 * Auth-details response that also carries a social token. newInstance builds one from an existing
 * RetrieveAuthDetailsResponse: it copies the social, scv, condition code and condition-code
 * parameters and attaches the given token. Each overridden getter returns the parent's value
 * unchanged.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.scv.model.ConditionCodeParameters;
import com.lorvidex.connectcore.scv.response.RetrieveAuthDetailsResponse;
import com.lorvidex.connectcore.token.Token;

public class SocialLoginResponse extends RetrieveAuthDetailsResponse {

    private Token socialToken;

    public static SocialLoginResponse newInstance(RetrieveAuthDetailsResponse response, Token token){
        SocialLoginResponse res = new SocialLoginResponse();
        res.setSocialToken(token);
        // Fields are assigned directly from the source's getters rather than through setters on
        // the new instance.
        res.social = response.getSocial();
        res.scv = response.getScv();
        res.mConditionCode = response.getConditionCode();
        res.mConditionCodeParameters = response.getConditionCodeParameters();
        return res;
    }

    @Override
    public Social getSocial() {
        return super.getSocial();
    }

    @Override
    public Scv getScv() {
        return super.getScv();
    }

    @Override
    public int getAccountType() {
        return super.getAccountType();
    }

    @Override
    public String getConditionCode() {
        return super.getConditionCode();
    }

    @Override
    public ConditionCodeParameters getConditionCodeParameters() {
        return super.getConditionCodeParameters();
    }

    public Token getSocialToken() {
        return socialToken;
    }

    /**
     * Returns this, so setting the token can be chained with further calls.
     */
    public SocialLoginResponse setSocialToken(Token socialToken) {
        this.socialToken = socialToken;
        return this;
    }
}
