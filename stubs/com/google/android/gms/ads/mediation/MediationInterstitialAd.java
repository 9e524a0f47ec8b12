// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
  void showAd(Context context);
}
