/*
 * Plays mediation in tests: one object implements the initialization callback and all four
 * per-format ad callbacks, and its load callbacks hand the object itself back on success. Every
 * call appends a readable string to events, so a test can compare the whole ordered sequence with
 * a single equals. ad keeps only the most recent successful load, so callers must read it right
 * after the load they care about.
 */
package com.brinerix.admobsdk;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;
import java.util.List;

/** Mediation's side of the adapter: keeps the loaded ad and records each call its callbacks get. */
class MediationRecorder implements InitializationCompleteCallback, MediationBannerAdCallback,
    MediationInterstitialAdCallback, MediationRewardedAdCallback, MediationNativeAdCallback {
  /**
   * Ordered log of callback names with any error or reward details appended; tests clear it or
   * compare it.
   */
  final List<String> events = new ArrayList<>();
  /**
   * Overwritten by each onSuccess; onFailure never touches it.
   */
  Object ad;

  /**
   * Generic so that one factory fits every format's load callback type. The unchecked cast holds
   * because this class implements every ad callback interface that the tests request.
   */
  @SuppressWarnings("unchecked")
  <AdT, CallbackT> MediationAdLoadCallback<AdT, CallbackT> loadCallback() {
    return new MediationAdLoadCallback<AdT, CallbackT>() {
      @Override
      public CallbackT onSuccess(AdT mediationAd) {
        ad = mediationAd;
        events.add("onSuccess");
        return (CallbackT) MediationRecorder.this;
      }

      @Override
      public void onFailure(AdError adError) {
        // An error with code 1 and message m is recorded as "onFailure 1 m".
        events.add("onFailure " + adError.getCode() + " " + adError.getMessage());
      }
    };
  }

  @Override
  public void onInitializationSucceeded() {
    events.add("onInitializationSucceeded");
  }

  @Override
  public void reportAdClicked() {
    events.add("reportAdClicked");
  }

  @Override
  public void reportAdImpression() {
    events.add("reportAdImpression");
  }

  @Override
  public void onAdOpened() {
    events.add("onAdOpened");
  }

  @Override
  public void onAdClosed() {
    events.add("onAdClosed");
  }

  @Override
  public void onAdLeftApplication() {
    events.add("onAdLeftApplication");
  }

  @Override
  public void onAdFailedToShow(AdError adError) {
    events.add("onAdFailedToShow " + adError.getMessage());
  }

  @Override
  public void onUserEarnedReward(RewardItem rewardItem) {
    // A reward of amount 1 and type reward is recorded as "onUserEarnedReward 1 reward".
    events.add("onUserEarnedReward " + rewardItem.getAmount() + " " + rewardItem.getType());
  }
}
