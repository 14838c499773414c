package com.lorvidex.confirmed.utils.security;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

public class AppPreferences {
  private RootBeer rootBeer;

  public AppPreferences(Context context) {
    rootBeer = new RootBeer(context);
  }
  public boolean isDeviceRooted() {
    boolean result = true;
    try {
      if (rootBeer.canLoadNativeLibrary()) {
        result = rootBeer.checkForRootNative();
      }
    } catch(Throwable e) {
      //only result = true
    }

    return result;
  }
}
