/*
 * Loads one native ad through an Ad Manager AdLoader for a mediation request. On success the
 * loaded ad is wrapped in GAMNativeAdMapper and passed to the load callback, and the native ad
 * callback it returns is kept. The ad listener then forwards impressions, opens and clicks to that
 * callback and reports load failures to the load callback. Unlike the banner and interstitial
 * loaders, this class does not implement a mediation ad type itself, because the mapper is what is
 * handed over.
 */
package com.brinerix.admobsdk;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brinerix.admobsdk.utils.AdLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class NativeAdLoader {

  private String adPlacementId;
  private MediationNativeAdConfiguration nativeAdConfiguration;
  private MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback;
  /**
   * Package-private and null until a load succeeds, so ad events arriving before then are skipped
   * by the null checks.
   */
  MediationNativeAdCallback mediationNativeAdCallback;
  public NativeAdLoader(MediationNativeAdConfiguration nativeAdConfiguration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback){
    this.nativeAdConfiguration = nativeAdConfiguration;
    this.callback = callback;
  }
  public void loadAd() {
    final Context context = nativeAdConfiguration.getContext();
    Bundle bundle = nativeAdConfiguration.getServerParameters();
    // The placement id is read from the "parameter" server value and is empty if that value is
    // missing.
    adPlacementId = bundle.getString("parameter", "");
    AdLog.getSingleton().LogD("[BrineRixAdapter] loadNative, adPlacementId = " + adPlacementId);

    // Default native ad options, and nothing from the request configuration is applied to them.
    NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
    // The builder joins the success listener and the event listener into one loader bound to this
    // placement id.
    AdLoader admobLoader = new AdLoader.Builder(context, adPlacementId)
      .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
        // this listener called after native ad loaded
        @Override
        public void onNativeAdLoaded(NativeAd nativeAd) {
          AdLog.getSingleton().LogD("[BrineRixAdapter] onAdLoadSuccess, placementId = " + adPlacementId);
          if (callback != null) {
            // The context from the request configuration is reused here to build the mapper's
            // MediaView.
            mediationNativeAdCallback = callback.onSuccess(new GAMNativeAdMapper(context, nativeAd));
          }
        }
      })
      .withAdListener(new AdListener() {
        // this listener receives load failures and ad events
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
          AdLog.getSingleton().LogD("[BrineRixAdapter] onAdLoadFailed, placementId = " + adPlacementId + " error = " + loadAdError);
          if (callback != null) {
            callback.onFailure(loadAdError);
          }
        }

        @Override
        public void onAdImpression() {
          // A view impression was recorded
          if (mediationNativeAdCallback != null) {
            mediationNativeAdCallback.reportAdImpression();
          }
        }

        @Override
        public void onAdOpened() {
          // The user opened the ad. Raised once per ad.
          if (mediationNativeAdCallback != null) {
            mediationNativeAdCallback.onAdOpened();
          }
        }

        @Override
        public void onAdClicked() {
          // A click was  recorded
          if (mediationNativeAdCallback != null) {
            mediationNativeAdCallback.reportAdClicked();
          }
        }
      }).withNativeAdOptions(nativeAdOptions).build();

      // Start loading ads here...
      admobLoader.loadAd(new AdManagerAdRequest.Builder().build());
  }
}
