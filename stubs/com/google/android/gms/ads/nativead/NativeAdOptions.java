// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
  private NativeAdOptions() {
  }

  public static class Builder {
    /**
     * Builds options that hold no settings at all.
     */
    public NativeAdOptions build() {
      return new NativeAdOptions();
    }
  }
}
