/*
 * Callback that reports whether an image save succeeded.
 */
package com.pridatra.unity.tools.share;

public interface ShareCallback {

    /**
     * 回调
     */
    void onSaveImageCallback(boolean isSucceed);

}
