// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenContentCallback {
  public void onAdClicked() {
  }

  public void onAdDismissedFullScreenContent() {
  }

  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }

  public void onAdImpression() {
  }

  public void onAdShowedFullScreenContent() {
  }

  /**
   * Stand-in: plays a full-screen ad as when a person watches it and closes it; whileShown runs
   * after the impression. An Activity that is finishing fails to show it.
   */
  public static void play(FullScreenContentCallback callback, Activity activity, Runnable whileShown) {
    if (activity.isFinishing()) {
      callback.onAdFailedToShowFullScreenContent(new AdError(0, "The activity is finishing"));
      return;
    }
    callback.onAdShowedFullScreenContent();
    callback.onAdImpression();
    whileShown.run();
    callback.onAdDismissedFullScreenContent();
  }
}
