/*
 * Wraps a new-API native ad image in the older NativeAd.Image type that the unified mapper
 * expects, passing scale, drawable and URI through. A null image gives a scale of 1.0 and a null
 * drawable and URI.
 */
package com.brinerix.admobsdk;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public class GAMImage extends NativeAd.Image {

  private com.google.android.gms.ads.nativead.NativeAd.Image image;

  public GAMImage(com.google.android.gms.ads.nativead.NativeAd.Image image) {
    this.image = image;
  }

  @Override
  public double getScale() {
    if(image == null) return 1.0;
    return image.getScale();
  }

  @Override
  public Drawable getDrawable() {
    if(image == null) return null;
    return image.getDrawable();
  }

  @Override
  public Uri getUri() {
    if(image == null) return null;
    return image.getUri();
  }
}
