package com.pridatra.unity.tools;

import android.content.Context;

import com.pridatra.unity.tools.share.ShareCallback;
import com.pridatra.unity.tools.share.ShareUtils;

/**
 * Unity 跳转工具
 * 1.androidx
 */
public class UnityShareTools {

    /**
     * 指定应用分享
     *
     * @param context
     * @param packageName 包名 为空将弹出选择器
     * @param shareText   分享文本
     */
    public static boolean shareToApp(Context context,
                                     String packageName,
                                     String shareText) {
        // Returns false when a named package is not installed or cannot be started. An empty or
        // null package name opens the system chooser instead.
        return ShareUtils.shareToApp(context, packageName, shareText);
    }

    /**
     * 指定应用分享
     *
     * @param context
     * @param packageName 包名 为空将弹出选择器
     * @param shareText   分享文本
     * @param filePath    图片路径
     */
    public static boolean shareImageToApp(Context context,
                                          String packageName,
                                          String shareText,
                                          String filePath) {
        // Follows the same package rules as shareToApp. The Facebook app package goes through its
        // share dialog and reports true.
        return ShareUtils.shareImageToApp(context, packageName, shareText, filePath);
    }

    /**
     * Email分享
     *
     * @param context
     * @param shareText 文本
     */
    public static void shareToEmail(Context context, String shareText) {
        ShareUtils.shareToEmail(context, shareText);
    }

    /**
     * SMS 分享
     *
     * @param context
     * @param shareText 文本
     */
    public static void shareToSMS(Context context, String shareText) {
        ShareUtils.shareToSMS(context, shareText);
    }

    /**
     * 保存相册
     *
     * @param context
     * @param path    图片路径
     */
    public static void saveImage(Context context, String path) {
        // Does nothing unless context is an Activity. The result shows as a toast and is not
        // returned.
        ShareUtils.saveImage(context, path);
    }


    /**
     * 保存相册
     *
     * @param context
     * @param path    图片路径
     */
    public static void saveImage(Context context, String path, ShareCallback callback) {
        // The callback runs on the UI thread. It never runs if context is not an Activity.
        ShareUtils.saveImage(context, path, callback);
    }

}
