// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what the adapter calls.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

/** Shows a native ad's media; a click on it reaches the ad's listener. */
public class MediaView extends FrameLayout {
  private MediaContent mediaContent;

  public MediaView(Context context) {
    super(context);
  }

  /**
   * Only stores it; the SDK's MediaView also renders the media.
   */
  public void setMediaContent(MediaContent mediaContent) {
    this.mediaContent = mediaContent;
  }

  @Override
  public boolean performClick() {
    super.performClick();
    if (mediaContent != null) {
      mediaContent.reportClick();
    }
    return true;
  }
}
