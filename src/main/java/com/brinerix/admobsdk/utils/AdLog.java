/*
 * Routes debug messages through one shared instance to the platform log at debug level, tagged
 * with the name that BrineRixSDK.getSDKName returns.
 */
package com.brinerix.admobsdk.utils;

import android.util.Log;

import com.brinerix.admobsdk.BrineRixSDK;

/**
 * Debug log of the adapter, written to android.util.Log under the SDK's name.
 */
public class AdLog {

  private static final AdLog singleton = new AdLog();

  public static AdLog getSingleton() {
    return singleton;
  }

  public void LogD(String msg) {
    Log.d(BrineRixSDK.getSDKName(), msg);
  }
}
