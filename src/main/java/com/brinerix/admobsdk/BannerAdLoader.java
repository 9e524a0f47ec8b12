/*
 * Loads one fixed-size Ad Manager banner for a mediation request and exposes its view to the
 * mediation SDK. loadAd builds the view and attaches a listener. When the load succeeds, the
 * listener passes this object to the load callback and keeps the banner callback that comes back,
 * then forwards clicks, opens, closes and impressions to it. A failed load passes the LoadAdError
 * to the load callback. getView returns a view only after loadAd has run.
 */
package com.brinerix.admobsdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.brinerix.admobsdk.utils.AdLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public class BannerAdLoader implements MediationBannerAd {
  private final MediationBannerAdConfiguration mediationBannerAdConfiguration;
  private final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback;
  private AdManagerAdView adView;

  public BannerAdLoader(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
    this.mediationBannerAdConfiguration = mediationBannerAdConfiguration;
    this.mediationAdLoadCallback = mediationAdLoadCallback;
  }

  public void loadAd() {
    Context context = mediationBannerAdConfiguration.getContext();
    Bundle bundle = mediationBannerAdConfiguration.getServerParameters();
    // The placement id comes from the server parameter named "parameter". If that is absent it is
    // an empty string, and it is still used as the ad unit id.
    final String adPlacementId = bundle.getString("parameter", "");
    AdLog.getSingleton().LogD("[BrineRixAdapter] loadBannerAd, adPlacementId = " + adPlacementId);
    mediationBannerAdConfiguration.getMediationExtras();

    adView = new AdManagerAdView(context);
    // AdSize.BANNER is fixed here, and the size in the mediation configuration is not read.
    adView.setAdSizes(AdSize.BANNER);
    adView.setAdUnitId(adPlacementId);
    adView.setAdListener(new GAMBannerAdListener(){

      @Override
      public void onAdLoaded() {
        AdLog.getSingleton().LogD("[BrineRixAdapter] onBannerAdReady, placementId = " + adPlacementId);
        if (mediationAdLoadCallback != null) {
          // Storing the returned callback in the listener's field is what turns on event
          // forwarding. Events raised before this point are dropped by the null checks.
          bannerAdCallback = mediationAdLoadCallback.onSuccess(BannerAdLoader.this);
        }
      }

      @Override
      public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        AdLog.getSingleton().LogD("[BrineRixAdapter] onBannerAdFailed, placementId = " + adPlacementId + "  error = " + loadAdError);
        if (mediationAdLoadCallback != null) {
          mediationAdLoadCallback.onFailure(loadAdError);
        }
      }
    });

    AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
    adView.loadAd(adRequest);
  }


  @NonNull
  @Override
  public View getView() {
    return adView;
  }

  /**
   * Static, so it holds no reference to the loader. The anonymous subclass in loadAd fills
   * bannerAdCallback and overrides the two empty load methods below.
   */
  private static class GAMBannerAdListener extends AdListener {
    protected MediationBannerAdCallback bannerAdCallback;
    @Override
    public void onAdClicked() {
      if(bannerAdCallback != null) {
        bannerAdCallback.reportAdClicked();
      }
    }

    @Override
    public void onAdOpened() {
      if(bannerAdCallback != null) {
        // A single open is reported to the mediation SDK as both opened and left application.
        bannerAdCallback.onAdOpened();
        bannerAdCallback.onAdLeftApplication();
      }
    }

    @Override
    public void onAdClosed() {
      if(bannerAdCallback != null) {
        bannerAdCallback.onAdClosed();
      }
    }

    @Override
    public void onAdImpression() {
      if(bannerAdCallback != null) {
        bannerAdCallback.reportAdImpression();
      }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }

    @Override
    public void onAdLoaded() {
    }

  }
}
