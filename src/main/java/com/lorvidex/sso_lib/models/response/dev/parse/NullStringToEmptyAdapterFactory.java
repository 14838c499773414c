package com.lorvidex.sso_lib.models.response.dev.parse;

import o.lA;
import o.ll;
import o.lz;
import o.md;

public class NullStringToEmptyAdapterFactory<T> implements lA {


    @Override
    public <T1> lz<T1> create(ll gson, md<T1> type) {
        // Returning null leaves every non-String type to other adapters. A new StringAdapter is
        // made on each call.
        if (type.getRawType() != String.class) {
            return null;
        }
        return (lz<T1>) new StringAdapter();
    }
}
