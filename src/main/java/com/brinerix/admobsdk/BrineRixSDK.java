package com.brinerix.admobsdk;

public abstract class BrineRixSDK {

  /**
   * getSDKVersionInfo parses this as dot-separated integers. The same as the pom's version.
   */
  public static String getSDKVersion() {
    return "1.0.0";
  }

  public static String getSDKName() {
    return "BrineRixSDK";
  }
}
