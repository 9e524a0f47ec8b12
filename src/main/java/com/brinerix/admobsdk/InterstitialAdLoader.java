/*
 * Loads an Ad Manager interstitial for a mediation request and shows it when the mediation SDK
 * asks. loadAd reads the placement id and starts an asynchronous load. On success it keeps the
 * loaded ad and the interstitial callback returned by the load callback, and on failure it clears
 * the ad and reports the error. showAd relies on a successful load. It attaches a full-screen
 * listener that forwards impressions, opens, clicks, show failures and closes to the stored
 * callback, then shows the ad.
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
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

public class InterstitialAdLoader implements MediationInterstitialAd {
  private final MediationInterstitialAdConfiguration adConfiguration;
  private final MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> adLoadCallback;
  /**
   * Set in loadAd and read again by showAd for its log line.
   */
  private String adPlacementId;
  private AdManagerInterstitialAd mAdManagerInterstitialAd;
  /**
   * Null until a load succeeds, and each forwarded event checks it first.
   */
  protected MediationInterstitialAdCallback currentCallback;
  public InterstitialAdLoader(@NonNull MediationInterstitialAdConfiguration adConfiguration,
                              @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> adLoadCallback) {
    this.adConfiguration = adConfiguration;
    this.adLoadCallback = adLoadCallback;
  }


  public void loadAd() {
    final Context context = adConfiguration.getContext();
    Bundle bundle = adConfiguration.getServerParameters();
    // Placement id from the server parameter "parameter", or an empty string when it is missing.
    adPlacementId = bundle.getString("parameter", "");
    AdLog.getSingleton().LogD("[BrineRixAdapter] loadAd, adPlacementId = " + adPlacementId);
    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
    AdManagerInterstitialAd.load(context, adPlacementId, adRequest, new AdManagerInterstitialAdLoadCallback() {

      @Override
      public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
        mAdManagerInterstitialAd = interstitialAd;
        AdLog.getSingleton().LogD("[BrineRixAdapter] onAdLoadSuccess, placementId = " + adPlacementId);
        if (adLoadCallback != null) {
          // This object itself is the MediationInterstitialAd handed over, which is how the
          // mediation SDK later reaches its showAd.
          currentCallback = adLoadCallback.onSuccess(InterstitialAdLoader.this);
        }
      }

      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        mAdManagerInterstitialAd = null;
        AdLog.getSingleton().LogD("[BrineRixAdapter] onAdLoadFailed, placementId = " + adPlacementId + " error = " + loadAdError);
        if (adLoadCallback != null) {
          adLoadCallback.onFailure(loadAdError);
        }
      }
    });
  }

  @Override
  public void showAd(Context context) {
    AdLog.getSingleton().LogD("[BrineRixAdapter] showAd, adPlacementId = " + adPlacementId);
    // Showing needs an Activity. With any other context the method returns without showing
    // anything and without calling any callback.
    if(!(context instanceof Activity)){
      return;
    }
    // The listener is attached before show so that every full-screen event from this showing
    // reaches it.
    mAdManagerInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
        // Code to execute when the interstitial ad failed to show full screen content.
        if(currentCallback != null) {
          currentCallback.onAdFailedToShow(adError);
        }
        // After a show failure, and likewise after a dismissal below, the loaded ad reference is
        // dropped.
        mAdManagerInterstitialAd = null;
      }

      @Override
      public void onAdClicked() {
        // Code to execute when the user clicks on an ad.
        if(currentCallback != null) {
          currentCallback.reportAdClicked();
        }
      }

      @Override
      public void onAdDismissedFullScreenContent() {
        // Code to execute when the interstitial ad is closed.
        if(currentCallback != null) {
          currentCallback.onAdClosed();
        }
        mAdManagerInterstitialAd = null;
      }
    });
    // The cast holds because of the instanceof check above.
    mAdManagerInterstitialAd.show((Activity) context);
  }
}
