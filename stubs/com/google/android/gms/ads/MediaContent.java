// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads;

/** The media of a loaded native ad; a click on the MediaView that holds it reaches the ad's listener. */
public class MediaContent {
  private final AdListener adListener;

  public MediaContent(AdListener adListener) {
    this.adListener = adListener;
  }

  public void reportClick() {
    adListener.onAdClicked();
    adListener.onAdOpened();
  }
}
