/*
 * Drives the adapter end to end under Robolectric and prints a trace instead of asserting. Each
 * step calls one adapter method, then print dumps and clears the events that MediationRecorder
 * collected, so each printed list holds only that step's callbacks. The recorder's ad field holds
 * the ad from the latest successful load, which is why every show or click comes directly after
 * its own load. The last step loads with empty server parameters to show the failure path.
 */
package com.brinerix.admobsdk;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.VersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Mediation's part, as the Google Mobile Ads SDK plays it: creates the adapter by its class name,
 * then drives each ad format through it and prints what its callbacks receive.
 * Run: mvn test -Dtest=AdapterExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterExample {
  /**
   * A single recorder serves as the initialization callback, the source of load callbacks and
   * every per-format ad callback for the whole run.
   */
  private final MediationRecorder mediation = new MediationRecorder();

  /**
   * Clearing after printing keeps each step's line limited to the events that step caused.
   */
  private void print(String step) {
    System.out.println(step + " -> " + mediation.events);
    mediation.events.clear();
  }

  /**
   * Stores the id under the same "parameter" key that the loaders read.
   */
  private static Bundle placement(String placementId) {
    Bundle serverParameters = new Bundle();
    serverParameters.putString("parameter", placementId);
    return serverParameters;
  }

  /**
   * Joins the three parts with dots, so major 1, minor 2, micro 3 prints as 1.2.3.
   */
  private static String version(VersionInfo version) {
    return version.getMajorVersion() + "." + version.getMinorVersion() + "." + version.getMicroVersion();
  }

  @Test
  public void run() throws Exception {
    // setup takes the activity through create, start and resume, so showAd receives a live
    // Activity.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Created reflectively through the no-argument constructor; the run fails if that constructor
    // is missing.
    Adapter adapter = (Adapter) Class.forName("com.brinerix.admobsdk.AdmobCustomEventManager")
        .getDeclaredConstructor().newInstance();

    // The empty list passes no mediation configurations to initialize.
    adapter.initialize(activity, mediation, Collections.emptyList());
    print("initialize");
    System.out.println("SDK version " + version(adapter.getSDKVersionInfo())
        + ", adapter version " + version(adapter.getVersionInfo()));

    // Reading mediation.ad right after this call assumes the load reported onSuccess before
    // returning.
    adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, placement("banner-1"), new Bundle()),
        mediation.loadCallback());
    print("load banner banner-1");
    ((MediationBannerAd) mediation.ad).getView().performClick();
    print("click the banner's view");

    adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, placement("interstitial-1"),
        new Bundle()), mediation.loadCallback());
    print("load interstitial interstitial-1");
    ((MediationInterstitialAd) mediation.ad).showAd(activity);
    print("show the interstitial");

    // Goes through RewardedAdLoader.loadAd. The show then needs the Activity, because for any
    // other context showAd returns without reporting anything.
    adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity, placement("rewarded-1"), new Bundle()),
        mediation.loadCallback());
    print("load rewarded rewarded-1");
    ((MediationRewardedAd) mediation.ad).showAd(activity);
    print("show the rewarded ad");

    adapter.loadNativeAd(new MediationNativeAdConfiguration(activity, placement("native-1"), new Bundle()),
        mediation.loadCallback());
    print("load native native-1");
    // A native load hands mediation a UnifiedNativeAdMapper, which carries the assets read below.
    UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) mediation.ad;
    // get(0) assumes the mapper holds at least one image.
    NativeAd.Image image = mapper.getImages().get(0);
    System.out.println("native assets: headline=" + mapper.getHeadline() + ", body=" + mapper.getBody()
        + ", callToAction=" + mapper.getCallToAction() + ", advertiser=" + mapper.getAdvertiser()
        + ", starRating=" + mapper.getStarRating() + ", price=" + mapper.getPrice() + ", store=" + mapper.getStore()
        + ", icon drawable=" + mapper.getIcon().getDrawable() + ", images=" + mapper.getImages().size()
        + " (scale " + image.getScale() + ", " + image.getDrawable() + "), extras=" + mapper.getExtras()
        + ", mediaView=" + mapper.getMediaView().getClass().getSimpleName());
    // Fires the click handling attached to the media view; the events it records are printed next.
    mapper.getMediaView().performClick();
    print("click the native media view");

    // Empty server parameters carry no "parameter" key at all, so this step prints the failure
    // that mediation receives for a missing placement.
    adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, new Bundle(), new Bundle()),
        mediation.loadCallback());
    print("load banner with no placement");
  }
}
