package com.lorvidex.common.interfaces;

import org.json.JSONException;

/**
 * A model that fills itself from a JSON string.
 */
public interface JSONNable {

    void fromJson(String json) throws JSONException;
}
