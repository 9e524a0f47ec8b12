// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads.mediation;

import android.content.Context;

import java.util.List;

/** What mediation calls on an adapter that it creates by class name. */
public abstract class Adapter {
  public abstract void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback,
                                  List<MediationConfiguration> mediationConfigurations);

  public abstract VersionInfo getSDKVersionInfo();

  public abstract VersionInfo getVersionInfo();

  /**
   * Abstract here, so each adapter must implement every format, where the real class gives the
   * load methods defaults that report failure.
   */
  public abstract void loadBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration,
                                    MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback);

  public abstract void loadInterstitialAd(MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
                                          MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback);

  public abstract void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                                      MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback);

  public abstract void loadNativeAd(MediationNativeAdConfiguration mediationNativeAdConfiguration,
                                    MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback);
}
