// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/** A rewarded ad: watched to the end, it earns a reward of 1 "reward". */
public class RewardedAd {
  private FullScreenContentCallback fullScreenContentCallback;

  public static void load(Context context, String adUnitId, AdManagerAdRequest adRequest,
                          RewardedAdLoadCallback loadCallback) {
    // Answers at once with a new ad whatever the request, whereas the SDK loads asynchronously and
    // can report failure.
    loadCallback.answer(adUnitId, new RewardedAd());
  }

  public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
    this.fullScreenContentCallback = fullScreenContentCallback;
  }

  public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
    RewardItem reward = new RewardItem() {
      @Override
      public int getAmount() {
        return 1;
      }

      @Override
      public String getType() {
        return "reward";
      }
    };
    FullScreenContentCallback.play(fullScreenContentCallback, activity,
        () -> onUserEarnedRewardListener.onUserEarnedReward(reward));
  }
}
