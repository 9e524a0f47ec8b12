/*
 * Copies a loaded native ad's assets into the mediation SDK's unified mapper so that the mediation
 * SDK can render it. The constructor does all the copying. Text assets, price, store and star
 * rating are copied only when they are not null. Each image is wrapped in GAMImage, and the media
 * content is placed in a new MediaView. The overridden tracking methods call the base behaviour
 * first and then log.
 */
package com.brinerix.admobsdk;

import android.content.Context;
import android.view.View;

import com.brinerix.admobsdk.utils.DeveloperLog;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GAMNativeAdMapper extends UnifiedNativeAdMapper {

  private NativeAd nativeAd;
  private MediaView mediaView;

  public GAMNativeAdMapper(Context context, NativeAd nativeAd){
    this.nativeAd = nativeAd;

    if (nativeAd.getHeadline() != null) {
      setHeadline(nativeAd.getHeadline());
    }
    if (nativeAd.getBody() != null) {
      setBody(nativeAd.getBody());
    }
    if (nativeAd.getCallToAction() != null) {
      setCallToAction(nativeAd.getCallToAction());
    }
    // The icon is set even when the ad has none, since GAMImage returns a null drawable and URI
    // and a scale of 1.0 for a null image.
    setIcon(new GAMImage(nativeAd.getIcon()));
    if (nativeAd.getAdvertiser() != null) {
      setAdvertiser(nativeAd.getAdvertiser());
    }
    setExtras(nativeAd.getExtras());

    // When the ad has no images the images field is left unset rather than set to an empty list.
    if (!nativeAd.getImages().isEmpty()) {
      List<com.google.android.gms.ads.formats.NativeAd.Image> images = new ArrayList<>();
      for (NativeAd.Image image: nativeAd.getImages()) {
        images.add(new GAMImage(image));
      }
      setImages(images);
    }

    if (nativeAd.getPrice() != null) {
      setPrice(nativeAd.getPrice());
    }
    if (nativeAd.getStore() != null) {
      setStore(nativeAd.getStore());
    }
    if (nativeAd.getStarRating() != null) {
      setStarRating(nativeAd.getStarRating());
    }

    // The MediaView is built with the context passed to the constructor, so that context is what
    // the media view lives in.
    mediaView = new MediaView(context);
    mediaView.setMediaContent(nativeAd.getMediaContent());
    setMediaView(mediaView);
  }

  @Override
  public void recordImpression() {
    super.recordImpression();
    DeveloperLog.LogD("recordImpression");
  }

  @Override
  public void handleClick(View view) {
    super.handleClick(view);
    DeveloperLog.LogD("handleClick, view = " + view);
  }

  @Override
  public void trackViews(View containerView, Map<String, View> clickableAssetViews,
                         Map<String, View> nonClickableAssetViews) {
    // The base tracking runs first, and the log line and the asset walk below come after it.
    super.trackViews(containerView, clickableAssetViews, nonClickableAssetViews);
    DeveloperLog.LogD("trackViews, view = " + containerView);
    if(nativeAd != null) {
      // Collects the asset views; the list is not used further.
      List<View> allViews = new ArrayList<>();
      if (clickableAssetViews != null) {
        for (String key : clickableAssetViews.keySet()) {
          allViews.add(clickableAssetViews.get(key));
        }
      }
      if (nonClickableAssetViews != null) {
        for (String key : nonClickableAssetViews.keySet()) {
          allViews.add(nonClickableAssetViews.get(key));
        }
      }
    }
  }
}
