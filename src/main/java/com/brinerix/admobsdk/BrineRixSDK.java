package com.brinerix.admobsdk;

public abstract class BrineRixSDK {

  /**
   * getSDKVersionInfo parses this as dot-separated integers.
   */
  public static String getSDKVersion() {
    return "";
  }

  public static String getSDKName() {
    return "BrineRixSDK";
  }
}
