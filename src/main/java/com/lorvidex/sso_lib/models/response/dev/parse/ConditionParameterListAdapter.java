package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.ParameterModel;

import java.io.IOException;
import java.util.ArrayList;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class ConditionParameterListAdapter extends lz<ArrayList<ParameterModel>> {


    /**
     * Reads a list of name/value elements into ParameterModel objects, one per element, keeping
     * their order.
     */
    @Override
    public void write(mg outputWriter, ArrayList<ParameterModel> yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public ArrayList<ParameterModel> read(me inputReader) throws IOException {
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return new ArrayList<>();
        }

        ArrayList<ParameterModel> parameterModels = new ArrayList<>();
        // The c(), g(), a() calls here pair with b() and d() after the loop and must stay in this
        // order. The result of this g() is discarded.
        inputReader.c();
        inputReader.g();
        inputReader.a();
        while (inputReader.e()) {
            inputReader.c();
            // Both fields are reset for each element, so a missing "name" or "value" gives ""
            // rather than the previous element's text. A repeated field keeps its last value.
            String name = "";
            String value = "";
            while (inputReader.e()) {
                String fieldName = inputReader.g();
                if ("name".equals(fieldName)) {
                    name = inputReader.h();
                } else if ("value".equals(fieldName)) {
                    value = inputReader.h();
                } else {
                    // Any other field is passed to n() so the loop can continue with the next
                    // field.
                    inputReader.n();
                }
            }
            parameterModels.add(new ParameterModel(name, value));

            inputReader.d();
        }
        inputReader.b();
        inputReader.d();
        return parameterModels;
    }

}
