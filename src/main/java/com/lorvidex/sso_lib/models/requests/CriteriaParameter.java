package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.common.model.Model;

/**
 * One criterion of a master data look-up, sent as {"name": ..., "value": ...}.
 */
public class CriteriaParameter extends Model {

    private static final String NAME = "name";
    private static final String VALUE = "value";

    public CriteriaParameter(String name, String value) {
        super();
        mAttributes.put(NAME, name);
        mAttributes.put(VALUE, value);
    }
}
