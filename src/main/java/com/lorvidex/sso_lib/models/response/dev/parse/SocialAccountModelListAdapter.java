package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.SocialAccountModel;

import java.io.IOException;
import java.util.ArrayList;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class SocialAccountModelListAdapter extends lz<ArrayList<SocialAccountModel>> {


    @Override
    public void write(mg outputWriter, ArrayList<SocialAccountModel> yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public ArrayList<SocialAccountModel> read(me inputReader) throws IOException {
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return new ArrayList<>();
        }

        // Builds one SocialAccountModel per element, in input order. The c(), g(), a() calls pair
        // with b() and d() after the loop.
        ArrayList<SocialAccountModel> socialAccounts = new ArrayList<>();
        inputReader.c();
        inputReader.g();
        inputReader.a();
        while (inputReader.e()) {
            inputReader.c();
            // Reset for each element, so a missing field gives "" rather than text carried over
            // from the previous account.
            String socialSource = "";
            String technicalAppId = "";
            while (inputReader.e()) {
                String fieldName = inputReader.g();
                if ("socialSource".equals(fieldName)) {
                    socialSource = inputReader.h();
                } else if ("technicalAppID".equals(fieldName)) {
                    technicalAppId = inputReader.h();
                } else {
                    inputReader.n();
                }
            }
            socialAccounts.add(new SocialAccountModel(socialSource, technicalAppId));

            inputReader.d();
        }
        inputReader.b();
        inputReader.d();
        return socialAccounts;
    }

}
