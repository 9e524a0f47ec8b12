/*
 * Acts as the mediation adapter that the Google Mobile Ads SDK calls. It reports initialization as
 * done at once and reports its version by parsing the version string from BrineRixSDK. It hands
 * each banner, rewarded, interstitial or native load request to a new loader object of the
 * matching kind. Each loader reads the placement id from the request's server parameters, loads
 * through Ad Manager, and answers the given load callback with success or failure. No request
 * state is kept here, because each load call builds its own loader.
 */
package com.brinerix.admobsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brinerix.admobsdk.utils.AdLog;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdmobCustomEventManager extends Adapter {

  final static String ADAPTER_PLAT = "admob";

  private static final AtomicBoolean initialized = new AtomicBoolean();

  @Override
  public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback initializationCompleteCallback, @NonNull List<MediationConfiguration> list) {
    // Succeeds straight away without reading the context or the mediation configurations, so no
    // setup work happens before loads arrive.
    AdLog.getSingleton().LogD("[BrineRixAdapter] initialize, context = " + context);
    initializationCompleteCallback.onInitializationSucceeded();
  }

  @NonNull
  @Override
  public VersionInfo getSDKVersionInfo() {
    String sdkVersion = BrineRixSDK.getSDKVersion();
    String[] arr = sdkVersion.split("\\.");
    if(arr.length >= 3){
      int major = Integer.parseInt(arr[0]);
      int minor = Integer.parseInt(arr[1]);
      int micro = Integer.parseInt(arr[2]);
      return new VersionInfo(major, minor, micro);
    }
    return new VersionInfo(0, 0, 0);
  }

  @NonNull
  @Override
  public VersionInfo getVersionInfo() {
    // The adapter version is reported as the same value as the SDK version, so both read 1.0.0
    // with the string BrineRixSDK returns.
    return getSDKVersionInfo();
  }

  @Override
  public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
    AdLog.getSingleton().LogD("[BrineRixAdapter] loadBannerAd");
    // A new loader per request keeps each request's view and callbacks apart. loadAd returns at
    // once, and the result arrives later through the load callback.
    BannerAdLoader bannerAdLoader = new BannerAdLoader(mediationBannerAdConfiguration, mediationAdLoadCallback);
    bannerAdLoader.loadAd();
  }

  @Override
  public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
    AdLog.getSingleton().LogD("[BrineRixAdapter] loadRewardedAd");
    RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(mediationRewardedAdConfiguration, mediationAdLoadCallback);
    rewardedAdLoader.loadAd();
  }

  @Override
  public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
    AdLog.getSingleton().LogD("[BrineRixAdapter] loadInterstitialAd");
    InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
    interstitialAdLoader.loadAd();
  }

  @Override
  public void loadNativeAd(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration, @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
    AdLog.getSingleton().LogD("[BrineRixAdapter] loadNativeAd");
    NativeAdLoader nativeAdLoader = new NativeAdLoader(mediationNativeAdConfiguration, mediationAdLoadCallback);
    nativeAdLoader.loadAd();
  }
}
