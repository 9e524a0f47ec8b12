// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Collections;
import java.util.List;

/** Loads a native test ad at once: the loaded listener gets it, then the AdListener an impression. */
public class AdLoader {
  private final String adUnitId;
  private final NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
  private final AdListener adListener;

  private AdLoader(Builder builder) {
    adUnitId = builder.adUnitId;
    onNativeAdLoadedListener = builder.onNativeAdLoadedListener;
    adListener = builder.adListener;
  }

  /**
   * Throws NullPointerException without withAdListener, where the real loader also loads with no
   * listener.
   */
  public void loadAd(AdManagerAdRequest adRequest) {
    LoadAdError error = LoadAdError.forAdUnitId(adUnitId);
    if (error != null) {
      adListener.onAdFailedToLoad(error);
      return;
    }
    MediaContent mediaContent = new MediaContent(adListener);
    onNativeAdLoadedListener.onNativeAdLoaded(new NativeAd() {
      @Override public String getHeadline() { return "Test ad for " + adUnitId; }
      @Override public String getBody() { return "The body of a test ad"; }
      @Override public String getCallToAction() { return "Install"; }
      @Override public String getAdvertiser() { return "Test advertiser"; }
      @Override public Double getStarRating() { return 4.5; }
      @Override public Bundle getExtras() { return new Bundle(); }
      @Override public MediaContent getMediaContent() { return mediaContent; }
      @Override public List<Image> getImages() {
        return Collections.singletonList(new Image() {
          @Override public Drawable getDrawable() { return new ColorDrawable(Color.BLUE); }
          @Override public Uri getUri() { return null; }
          @Override public double getScale() { return 1.0; }
        });
      }
    });
    adListener.onAdImpression();
  }

  public static class Builder {
    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
    private AdListener adListener;

    /**
     * The context is ignored.
     */
    public Builder(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
      this.onNativeAdLoadedListener = onNativeAdLoadedListener;
      return this;
    }

    public Builder withAdListener(AdListener adListener) {
      this.adListener = adListener;
      return this;
    }

    /**
     * Options are dropped here, unlike the real loader, which applies them.
     */
    public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
