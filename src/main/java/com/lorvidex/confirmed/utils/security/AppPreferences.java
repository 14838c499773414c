/*
 * Answers device identity and root-status queries for one context; the RootBeer checker is built
 * once in the constructor and reused by isDeviceRooted.
 */
package com.lorvidex.confirmed.utils.security;

import android.content.Context;
import android.provider.Settings;

import com.scottyab.rootbeer.RootBeer;

public class AppPreferences {
  private RootBeer rootBeer;
  private final Context context;

  public AppPreferences(Context context) {
    this.context = context;
    rootBeer = new RootBeer(context);
  }

  /** This device's Android id. */
  public String getDeviceId() {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }
  public boolean isDeviceRooted() {
    // Defaults to rooted: only a native check that loads and runs can return false.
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
