/*
 * Supplies a StringAdapter for String values so that JSON nulls read as "", and declines every
 * other type.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {


    @Override
    public <T1> TypeAdapter<T1> create(Gson gson, TypeToken<T1> type) {
        if (type.getRawType() != String.class) {
            // Returning null lets Gson try its other factories for this type.
            return null;
        }
        return (TypeAdapter<T1>) new StringAdapter();
    }
}
