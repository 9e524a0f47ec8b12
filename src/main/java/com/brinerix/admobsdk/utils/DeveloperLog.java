/*
 * Forwards a debug message unchanged to the shared AdLog instance.
 */
package com.brinerix.admobsdk.utils;

/**
 * Static shortcut to AdLog, so there is one logging path.
 */
public class DeveloperLog {

  public static void LogD(String msg) {
    AdLog.getSingleton().LogD(msg);
  }
}
