/*
 * Static helpers that hand text or an image file to other apps through ACTION_SEND intents, open
 * email or SMS composers, show the Facebook ShareDialog, or copy an image file into the device
 * media store. When a target package is requested, the share methods first check that it is
 * installed. They then start that app directly, or show a chooser when no package is given. Both
 * saveImage variants decode and insert on a background thread and report the result on the
 * Activity's UI thread, one by toast and one through ShareCallback.
 */
package com.pridatra.unity.tools.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.util.concurrent.Executors;

public class ShareUtils {

    /**
     * 指定应用分享
     *
     * @param context
     * @param packageName 包名
     * @param shareText   分享文本
     */
    public static boolean shareToApp(Context context, String packageName, String shareText) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        // A null or empty package lets any app handle the share; a non-empty one must be
        // installed, otherwise false is returned before anything is started.
        if (!TextUtils.isEmpty(packageName)) {
            if (!checkAppIsInstalled(context, packageName)) {
                return false;
            }
            intent.setPackage(packageName);
        }
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);

        try {
            if (!TextUtils.isEmpty(packageName)) {
                // With a package set, the intent goes straight to that app;
                // ActivityNotFoundException, or the exception thrown when a non-Activity context
                // starts an activity without FLAG_ACTIVITY_NEW_TASK, is turned into false by the
                // catch.
                context.startActivity(intent);
            } else {
                // The chooser lets the user pick the target; "Share" is its title.
                context.startActivity(Intent.createChooser(intent, "Share"));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 指定应用分享
     *
     * @param context
     * @param packageName 包名
     * @param shareText   分享文本
     * @param filePath    图片路径
     */
    public static boolean shareImageToApp(Context context,
                                          String packageName,
                                          String shareText,
                                          String filePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Lets the receiving app read the content URI built below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!TextUtils.isEmpty(packageName)) {
            if (!checkAppIsInstalled(context, packageName)) {
                return false;
            }
            intent.setPackage(packageName);
        }
        intent.setType("image/*");

        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileprovider",
                    new File(filePath));
        } else {
            uri = Uri.fromFile(new File(filePath));
        }

        // This one package skips the intent and goes through the Facebook SDK dialog, with the
        // text used as the photo caption.
        if ("com.facebook.katana".equals(packageName)) {
            return shareImageToFacebook(context, shareText, uri);
        }

        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Putting the URI in ClipData carries the read grant with the intent, including when
        // createChooser wraps it.
        intent.setClipData(ClipData.newRawUri("", uri));

        try {
            if (!TextUtils.isEmpty(packageName)) {
                context.startActivity(intent);
            } else {
                context.startActivity(Intent.createChooser(intent, "Share"));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 分享图片到 Facebook
     *
     * @param context
     * @param shareText
     * @param uri
     */
    public static boolean shareImageToFacebook(Context context, String shareText, Uri uri) {
        SharePhoto photo = new SharePhoto.Builder()
                .setCaption(shareText)
                .setImageUrl(uri)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        // The dialog needs an Activity; with any other context nothing is shown, and true is still
        // returned.
        if (context instanceof Activity) {
            ShareDialog dialog = new ShareDialog((Activity) context);
            dialog.show(content);
        }
        return true;
    }

    public static void shareToImageFacebook() {
    }

    /**
     * Email分享
     *
     * @param context
     * @param shareText 文本
     */
    public static void shareToEmail(Context context, String shareText) {
        // No chooser or target package is set, so the system resolves which app handles it.
        Intent data = new Intent(Intent.ACTION_SEND);
        data.setType("plain/text");
        data.putExtra(Intent.EXTRA_TEXT, shareText);
        context.startActivity(data);
    }

    /**
     * SMS 分享
     *
     * @param context
     * @param shareText 文本
     */
    public static void shareToSMS(Context context, String shareText) {
        // The smsto: scheme with no recipient opens a messaging composer, and sms_body prefills
        // the message.
        Uri uri = Uri.parse("smsto:");
        Intent data = new Intent(Intent.ACTION_SENDTO, uri);
        data.putExtra("sms_body", shareText);
        context.startActivity(data);
    }


    /**
     * 保存相册
     *
     * @param context
     * @param path    图片路径
     */
    public static void saveImage(Context context, String path) {
        // The current time in milliseconds as text becomes the media title, e.g. 1234567890123
        // gives "1234567890123".
        String title = "" + System.currentTimeMillis();
        // Only an Activity can post the result to its UI thread; with any other context the call
        // does nothing and shows no toast.
        if (context instanceof Activity) {
            // Decoding and inserting run off the calling thread, on a newly created cached thread
            // pool.
            Executors.newCachedThreadPool().execute(() -> {
                boolean isSucceed = false;
                try {
                    // decodeFile returns null when the file cannot be read or decoded; any
                    // exception from decoding, inserting, parsing or broadcasting is caught and
                    // reported as a failure.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    //插入系统相册
                    String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, "");
                    //获取Uri
                    Uri uri = Uri.parse(url);
                    // Asks the media scanner to pick up the inserted image.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    isSucceed = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    isSucceed = false;
                }

                // The UI-thread lambda needs an effectively final copy of the result.
                final boolean finalIsSucceed = isSucceed;
                ((Activity) context).runOnUiThread(() -> {
                    Toast.makeText(context, finalIsSucceed ? "Succeed" : "Failed", Toast.LENGTH_SHORT).show();
                });
            });

        }
    }

    /**
     * 保存相册
     *
     * @param context
     * @param path    图片路径
     */
    public static void saveImage(Context context, String path, ShareCallback callback) {
        String title = "" + System.currentTimeMillis();
        // With a non-Activity context no work is done and the callback is never invoked.
        if (context instanceof Activity) {
            Executors.newCachedThreadPool().execute(() -> {
                boolean isSucceed = false;
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    //插入系统相册
                    String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, "");
                    //获取Uri
                    Uri uri = Uri.parse(url);
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    isSucceed = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    isSucceed = false;
                }

                final boolean finalIsSucceed = isSucceed;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The callback is optional; when it is null the result is dropped.
                        if (callback != null) {
                            callback.onSaveImageCallback(finalIsSucceed);
                        }
                    }
                });
            });

        }
    }


    /**
     * 检查是否已经安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return
     */
    private static boolean checkAppIsInstalled(Context context, String packageName) {
        // A null or empty name counts as not installed.
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which becomes
            // false; flags 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
