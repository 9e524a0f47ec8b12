// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.MediaContent;

import java.util.Collections;
import java.util.List;

/** A loaded native ad. Each asset is missing (null, no images) unless a load's ad answers it. */
public abstract class NativeAd {
  /**
   * These return null or empty here, whereas the SDK's getters are abstract and each loaded ad
   * supplies them.
   */
  public String getHeadline() { return null; }
  public String getBody() { return null; }
  public String getCallToAction() { return null; }
  public Image getIcon() { return null; }
  public String getAdvertiser() { return null; }
  public Bundle getExtras() { return null; }
  public List<Image> getImages() { return Collections.emptyList(); }
  public String getPrice() { return null; }
  public String getStore() { return null; }
  public Double getStarRating() { return null; }
  public MediaContent getMediaContent() { return null; }

  public abstract static class Image {
    public abstract Drawable getDrawable();

    public abstract Uri getUri();

    public abstract double getScale();
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }
}
