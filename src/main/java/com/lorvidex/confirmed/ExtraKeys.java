/*
 * Groups three mutable static string constants used as lookup keys.
 */
package com.lorvidex.confirmed;

public class ExtraKeys {
  public static String fullscreenErrorType = "FullscreenError.type";
  public static String voucherArgs = "Voucher.args";
  public static String pickupCompleteArgs = "PickupComplete.args";
}
