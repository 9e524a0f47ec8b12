// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/**
 * A banner: a load is answered at once, loaded then seen. A click opens the ad and the person
 * comes back: clicked, opened, closed.
 */
public class AdManagerAdView extends FrameLayout {
  private String adUnitId;
  private AdListener adListener;

  public AdManagerAdView(Context context) {
    super(context);
  }

  /** A test ad fits any size. */
  public void setAdSizes(AdSize... adSizes) {
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /**
   * Throws NullPointerException without setAdListener, where the real view loads with no listener.
   */
  public void loadAd(AdManagerAdRequest adRequest) {
    LoadAdError error = LoadAdError.forAdUnitId(adUnitId);
    if (error != null) {
      adListener.onAdFailedToLoad(error);
      return;
    }
    adListener.onAdLoaded();
    adListener.onAdImpression();
  }

  @Override
  public boolean performClick() {
    super.performClick();
    adListener.onAdClicked();
    adListener.onAdOpened();
    adListener.onAdClosed();
    return true;
  }
}
