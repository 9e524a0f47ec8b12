// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

/** What mediation hands a load: the context, the server parameters and the mediation extras. */
public class MediationAdConfiguration {
  private final Context context;
  private final Bundle serverParameters;
  private final Bundle mediationExtras;

  public MediationAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras) {
    this.context = context;
    this.serverParameters = serverParameters;
    this.mediationExtras = mediationExtras;
  }

  public Context getContext() {
    return context;
  }

  public Bundle getServerParameters() {
    return serverParameters;
  }

  public Bundle getMediationExtras() {
    return mediationExtras;
  }
}
