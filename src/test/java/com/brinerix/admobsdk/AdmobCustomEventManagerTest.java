/*
 * Checks each format the adapter serves by driving it with MediationRecorder and asserting the
 * exact ordered list of callback names that were recorded. Loads are expected to complete within
 * the call, so assertions follow directly, and the ad a load hands back is read from the
 * recorder's ad field before it is shown or clicked. Failure cases cover missing placements,
 * events fired before a successful load, showing on a non-Activity or a finishing Activity, and a
 * native ad with no assets. JUnit creates the fields again for every test, so no events carry over
 * between tests.
 */
package com.brinerix.admobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.formats.NativeAd.Image;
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
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobCustomEventManagerTest {
  /**
   * The string that MediationRecorder builds for onFailure with code 1 and this message; every
   * load without a placement is expected to produce it.
   */
  private static final String MISSING = "onFailure 1 The ad unit id is missing";

  /**
   * A set-up Activity, so full-screen shows are not rejected because of the context type.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  /**
   * Constructed directly, except in the first test, which checks the reflective path.
   */
  private final AdmobCustomEventManager adapter = new AdmobCustomEventManager();
  private final MediationRecorder mediation = new MediationRecorder();

  private static Bundle placement(String placementId) {
    Bundle serverParameters = new Bundle();
    serverParameters.putString("parameter", placementId);
    return serverParameters;
  }

  /**
   * Both helpers pass a fresh empty second Bundle; only the server parameters vary between tests.
   */
  private void loadInterstitial(Bundle serverParameters) {
    adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(activity, serverParameters, new Bundle()),
        mediation.loadCallback());
  }

  private void loadRewarded(Bundle serverParameters) {
    adapter.loadRewardedAd(new MediationRewardedAdConfiguration(activity, serverParameters, new Bundle()),
        mediation.loadCallback());
  }

  @Test
  public void initializeSucceedsOnTheAdapterCreatedByClassName() throws Exception {
    Adapter created = (Adapter) Class.forName("com.brinerix.admobsdk.AdmobCustomEventManager")
        .getDeclaredConstructor().newInstance();
    created.initialize(activity, mediation, Collections.emptyList());
    // Initialization reports success exactly once and reports nothing else.
    assertEquals(List.of("onInitializationSucceeded"), mediation.events);
  }

  @Test
  public void bothVersionsAreTheSdkVersion() {
    // The joined form always has three dot-separated parts, so the SDK version string must have
    // exactly three for this test to pass.
    for (VersionInfo version : List.of(adapter.getSDKVersionInfo(), adapter.getVersionInfo())) {
      assertEquals(BrineRixSDK.getSDKVersion(),
          version.getMajorVersion() + "." + version.getMinorVersion() + "." + version.getMicroVersion());
    }
  }

  @Test
  public void bannerLoadsAndForwardsItsEvents() {
    adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, placement("banner-1"), new Bundle()),
        mediation.loadCallback());
    ((MediationBannerAd) mediation.ad).getView().performClick();
    // The whole sequence from one click is fixed, so any reordering of the banner's events breaks
    // this test.
    assertEquals(List.of("onSuccess", "reportAdImpression", "reportAdClicked", "onAdOpened",
        "onAdLeftApplication", "onAdClosed"), mediation.events);
  }

  @Test
  public void interstitialLoadsAndShowsOnAnActivity() {
    loadInterstitial(placement("interstitial-1"));
    ((MediationInterstitialAd) mediation.ad).showAd(activity);
    // The interstitial reports open before impression, while the banner reports impression first.
    assertEquals(List.of("onSuccess", "onAdOpened", "reportAdImpression", "onAdClosed"), mediation.events);
  }

  @Test
  public void rewardedLoadsShowsAndEarnsTheReward() {
    loadRewarded(placement("rewarded-1"));
    ((MediationRewardedAd) mediation.ad).showAd(activity);
    // The reward, amount 1 of type reward, is recorded between the impression and the close.
    assertEquals(List.of("onSuccess", "onAdOpened", "reportAdImpression", "onUserEarnedReward 1 reward",
        "onAdClosed"), mediation.events);
  }

  @Test
  public void nativeHandsMediationTheAssetsAndForwardsItsEvents() {
    adapter.loadNativeAd(new MediationNativeAdConfiguration(activity, placement("native-1"), new Bundle()),
        mediation.loadCallback());
    UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) mediation.ad;
    // The headline contains the placement id, which ties the mapped asset to this request.
    assertEquals("Test ad for native-1", mapper.getHeadline());
    assertEquals("The body of a test ad", mapper.getBody());
    assertEquals("Install", mapper.getCallToAction());
    assertEquals("Test advertiser", mapper.getAdvertiser());
    assertEquals(4.5, mapper.getStarRating(), 0);
    assertNotNull(mapper.getExtras());
    Image image = mapper.getImages().get(0);
    assertEquals(1.0, image.getScale(), 0);
    assertNotNull(image.getDrawable());
    // The icon object exists but has no drawable, while price and store stay null.
    assertNull(mapper.getIcon().getDrawable());
    assertNull(mapper.getPrice());
    assertNull(mapper.getStore());

    mapper.getMediaView().performClick();
    // Only impression, click and open are expected; unlike the banner, no close follows a native
    // click.
    assertEquals(List.of("onSuccess", "reportAdImpression", "reportAdClicked", "onAdOpened"), mediation.events);
  }

  @Test
  public void everyLoadFailsWithoutAPlacement() {
    // The missing placement is written both as an empty value and as an absent key across the four
    // formats, and each is expected to give the same failure.
    adapter.loadBannerAd(new MediationBannerAdConfiguration(activity, placement(""), new Bundle()),
        mediation.loadCallback());
    loadInterstitial(new Bundle());
    loadRewarded(placement(""));
    adapter.loadNativeAd(new MediationNativeAdConfiguration(activity, new Bundle(), new Bundle()),
        mediation.loadCallback());
    // Four failures and no onSuccess mean that no format hands mediation an ad.
    assertEquals(List.of(MISSING, MISSING, MISSING, MISSING), mediation.events);
  }

  @Test
  public void bannerEventsBeforeASuccessfulLoadAreDropped() {
    // Built directly so its view exists even though the load fails.
    BannerAdLoader loader = new BannerAdLoader(
        new MediationBannerAdConfiguration(activity, placement(""), new Bundle()), mediation.loadCallback());
    loader.loadAd();
    // The click after the failed load must add nothing beyond the failure, since mediation never
    // supplied a banner callback.
    loader.getView().performClick();
    assertEquals(List.of(MISSING), mediation.events);
  }

  @Test
  public void fullScreenAdsShowOnlyOnAnActivityThatIsNotFinishing() {
    loadInterstitial(placement("interstitial-1"));
    MediationInterstitialAd interstitial = (MediationInterstitialAd) mediation.ad;
    loadRewarded(placement("rewarded-1"));
    MediationRewardedAd rewarded = (MediationRewardedAd) mediation.ad;

    // An application context is not an Activity, so both shows must return without recording an
    // event.
    interstitial.showAd(activity.getApplicationContext());
    rewarded.showAd(activity.getApplicationContext());
    assertEquals(List.of("onSuccess", "onSuccess"), mediation.events);

    // After finish, both shows are expected to report a failure to mediation instead of returning
    // silently.
    activity.finish();
    interstitial.showAd(activity);
    rewarded.showAd(activity);
    assertEquals(List.of("onSuccess", "onSuccess", "onAdFailedToShow The activity is finishing",
        "onAdFailedToShow The activity is finishing"), mediation.events);
  }

  @Test
  public void nativeMapperSkipsMissingAssetsAndLeavesImagesAlone() {
    // An empty anonymous NativeAd supplies no assets to map.
    GAMNativeAdMapper mapper = new GAMNativeAdMapper(activity, new NativeAd() {});
    assertNull(mapper.getHeadline());
    assertNull(mapper.getBody());
    assertNull(mapper.getStarRating());
    // Images stay null rather than becoming an empty list.
    assertNull(mapper.getImages());
    // The icon is still created, with scale 1.0 and no URI.
    assertEquals(1.0, mapper.getIcon().getScale(), 0);
    assertNull(mapper.getIcon().getUri());
    assertNotNull(mapper.getMediaView());
  }
}
