// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;
import java.util.Map;

/** The assets of a native ad that an adapter hands to mediation, and what mediation calls back. */
public class UnifiedNativeAdMapper {
  private String headline;
  private String body;
  private String callToAction;
  private NativeAd.Image icon;
  private String advertiser;
  private Bundle extras = new Bundle();
  private List<NativeAd.Image> images;
  private String price;
  private String store;
  private Double starRating;
  private View mediaView;

  public void recordImpression() {
  }

  public void handleClick(View view) {
  }

  public void trackViews(View containerView, Map<String, View> clickableAssetViews,
                         Map<String, View> nonClickableAssetViews) {
  }

  public final String getHeadline() { return headline; }
  public final void setHeadline(String headline) { this.headline = headline; }
  public final String getBody() { return body; }
  public final void setBody(String body) { this.body = body; }
  public final String getCallToAction() { return callToAction; }
  public final void setCallToAction(String callToAction) { this.callToAction = callToAction; }
  public final NativeAd.Image getIcon() { return icon; }
  public final void setIcon(NativeAd.Image icon) { this.icon = icon; }
  public final String getAdvertiser() { return advertiser; }
  public final void setAdvertiser(String advertiser) { this.advertiser = advertiser; }
  public final Bundle getExtras() { return extras; }
  public final void setExtras(Bundle extras) { this.extras = extras; }
  public final List<NativeAd.Image> getImages() { return images; }
  public final void setImages(List<NativeAd.Image> images) { this.images = images; }
  public final String getPrice() { return price; }
  public final void setPrice(String price) { this.price = price; }
  public final String getStore() { return store; }
  public final void setStore(String store) { this.store = store; }
  public final Double getStarRating() { return starRating; }
  public final void setStarRating(Double starRating) { this.starRating = starRating; }
  public final View getMediaView() { return mediaView; }
  public final void setMediaView(View mediaView) { this.mediaView = mediaView; }
}
