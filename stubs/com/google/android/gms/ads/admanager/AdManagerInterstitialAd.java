// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdManagerInterstitialAd {
  private FullScreenContentCallback fullScreenContentCallback;

  public static void load(Context context, String adUnitId, AdManagerAdRequest adRequest,
                          AdManagerInterstitialAdLoadCallback loadCallback) {
    loadCallback.answer(adUnitId, new AdManagerInterstitialAd());
  }

  public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
    this.fullScreenContentCallback = fullScreenContentCallback;
  }

  /**
   * Throws without a prior setFullScreenContentCallback, where the real ad shows with no callback.
   */
  public void show(Activity activity) {
    FullScreenContentCallback.play(fullScreenContentCallback, activity, () -> { });
  }
}
