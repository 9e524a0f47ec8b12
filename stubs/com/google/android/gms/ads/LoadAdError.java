// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads;

import android.text.TextUtils;

public class LoadAdError extends AdError {
  /** Invalid request: the code of a load whose ad unit id is missing. */
  public static final int ERROR_CODE_INVALID_REQUEST = 1;

  public LoadAdError(int code, String message) {
    super(code, message);
  }

  /**
   * Stand-in rule shared by every load: an empty ad unit id fails, any other is filled with a
   * test ad. Returns the error of the load, or null when it is filled.
   */
  public static LoadAdError forAdUnitId(String adUnitId) {
    return TextUtils.isEmpty(adUnitId)
        ? new LoadAdError(ERROR_CODE_INVALID_REQUEST, "The ad unit id is missing") : null;
  }
}
