// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
  public void onAdLoaded(AdT ad) {
  }

  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }

  /** Stand-in: answers a full-screen load at once, with the ad or with the error of its ad unit id. */
  public void answer(String adUnitId, AdT ad) {
    // Answers before load returns, where the real SDK answers later.
    LoadAdError error = LoadAdError.forAdUnitId(adUnitId);
    if (error != null) {
      onAdFailedToLoad(error);
    } else {
      onAdLoaded(ad);
    }
  }
}
