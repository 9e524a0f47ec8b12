/*
 * Adapts a rewarded ad from the Google Mobile Ads SDK to the mediation rewarded-ad interface.
 * Mediation constructs the loader with its configuration and load callback, then calls loadAd,
 * which reads the placement and requests the ad asynchronously. The result reaches mediation
 * through onSuccess or onFailure. On success mediation returns a rewarded-ad callback, and showAd
 * uses it: showAd registers full-screen listeners that forward impression, open, click, close and
 * show-failure events, then shows the ad with a reward listener. mRewardedAd and currentCallback
 * are the state shared between the load callbacks and showAd.
 */
package com.brinerix.admobsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brinerix.admobsdk.utils.AdLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Loads a rewarded ad through Ad Manager and shows it when mediation calls showAd.
 */
public class RewardedAdLoader implements MediationRewardedAd {
  /**
   * Source of the context and server parameters that loadAd reads; fixed for the loader's life.
   */
  private final MediationRewardedAdConfiguration adConfiguration;
  /**
   * Receives onSuccess or onFailure from the load callback that loadAd registers.
   */
  private final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> adLoadCallback;
  /**
   * Kept after loadAd so the load callbacks and showAd can include it in their log lines.
   */
  private String adPlacementId;
  /**
   * Set when a load succeeds; set to null when a load fails, the ad is dismissed or the ad fails
   * to show.
   */
  private RewardedAd mRewardedAd;
  /**
   * Read by every forwarding listener in showAd, and each listener checks it for null first.
   */
  protected MediationRewardedAdCallback currentCallback;
  /**
   * Only stores its arguments; nothing is requested until loadAd is called.
   */
  public RewardedAdLoader(@NonNull MediationRewardedAdConfiguration adConfiguration,
                          @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> adLoadCallback) {
    this.adConfiguration = adConfiguration;
    this.adLoadCallback = adLoadCallback;
  }


  /**
   * Reads the placement, builds an Ad Manager request with nothing set on its builder, and starts
   * the load. It returns before either load callback runs.
   */
  public void loadAd() {
    final Context context = adConfiguration.getContext();
    Bundle bundle = adConfiguration.getServerParameters();
    // The placement id comes from the "parameter" server value. It is empty when that value is
    // absent.
    adPlacementId = bundle.getString("parameter", "");
    AdLog.getSingleton().LogD("[BrineRixAdapter] loadRewardedAd, adPlacementId = " + adPlacementId);
    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
    RewardedAd.load(context, adPlacementId, adRequest, new RewardedAdLoadCallback() {

      @Override
      public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        // Assigned before onSuccess, so a showAd call that mediation makes as soon as it learns of
        // the load already finds the ad.
        mRewardedAd = rewardedAd;
        AdLog.getSingleton().LogD("[BrineRixAdapter] onRewardedAdLoadSuccess, placementId = " + adPlacementId);
        if (adLoadCallback != null) {
          // The returned callback lets the full-screen events registered in showAd reach
          // mediation. It stays null if the load failed.
          currentCallback = adLoadCallback.onSuccess(RewardedAdLoader.this);
        }
      }

      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Clearing here means a failed reload also drops an ad that this loader loaded earlier.
        mRewardedAd = null;
        AdLog.getSingleton().LogD("[BrineRixAdapter] onRewardedAdLoadFailed, placementId = " + adPlacementId + " error = " + loadAdError);
        if (adLoadCallback != null) {
          adLoadCallback.onFailure(loadAdError);
        }
      }
    });
  }

  /**
   * Requires a completed load. The ad reference is cleared once the ad is dismissed or fails to
   * show, so each loaded ad is shown at most once.
   */
  @Override
  public void showAd(Context context) {
    AdLog.getSingleton().LogD("[BrineRixAdapter] showRewardedAd, adPlacementId = " + adPlacementId);
    // Showing needs an Activity. For any other context this returns without showing or reporting
    // anything.
    if(!(context instanceof Activity)){
      return;
    }
    // The listener is registered before show so that no full-screen event from show is missed.
    mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
      @Override
      public void onAdImpression() {
        if(currentCallback != null) {
          currentCallback.reportAdImpression();
        }
      }

      @Override
      public void onAdShowedFullScreenContent() {
        if(currentCallback != null) {
          currentCallback.onAdOpened();
        }
      }

      @Override
      public void onAdFailedToShowFullScreenContent(AdError adError) {
        if(currentCallback != null) {
          currentCallback.onAdFailedToShow(adError);
        }
        mRewardedAd = null;
      }

      @Override
      public void onAdClicked() {
        if(currentCallback != null) {
          currentCallback.reportAdClicked();
        }
      }

      @Override
      public void onAdDismissedFullScreenContent() {
        if(currentCallback != null) {
          currentCallback.onAdClosed();
        }
        mRewardedAd = null;
      }
    });
    // The cast holds because of the instanceof check above. The reward listener passes each
    // RewardItem on unchanged.
    mRewardedAd.show((Activity) context, rewardItem -> {
      if(currentCallback != null) {
        currentCallback.onUserEarnedReward(rewardItem);
      }
    });
  }
}
