package com.lorvidex.confirmed.ui.login;

import android.app.Activity;
import com.lorvidex.confirmed.ui.landing.P2ui2Probe;

class P {
    static void dump(Activity a) {
        StringBuilder out = new StringBuilder();
        P2ui2Probe.collect(a.getWindow().getDecorView(), out, "");
        System.out.println("[dump] " + a.getClass().getSimpleName() + "\n" + out);
    }
}
