package com.brinerix.admobsdk;

public final class R {

  private R() {}
}
