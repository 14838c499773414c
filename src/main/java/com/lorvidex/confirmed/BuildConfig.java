package com.lorvidex.confirmed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gpshopper.adidas";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "globalProd";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "4.3";
  public static final String FLAVOR_backend = "prod";
  public static final String FLAVOR_market = "global";
  public static final boolean CLAIM_STORE_ENABLED = true;
  public static final boolean CHECK_PLAYSTORE = true;
  public static final boolean CHECK_ROOTED = true;
  public static final boolean CHECK_MOCKLOCATION = true;

  public static final boolean USE_LOCAL_TEXTURE_IMAGE = false;
  public static final boolean PREFILL = false;
  public static final boolean USE_LOCAL_LANGUAGE = false;
}
