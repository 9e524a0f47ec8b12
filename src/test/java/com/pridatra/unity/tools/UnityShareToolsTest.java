/*
 * Checks the static sharing and saving helpers of UnityShareTools against Robolectric's shadows.
 * Installed packages decide which target apps exist, and each test inspects the Intent that the
 * helper started instead of launching anything. Sharing tests assert the action, target package,
 * MIME type and extras of that Intent. Saving tests deal with the worker thread by polling until a
 * toast or a callback answer appears, idling the main looper between polls so that posted results
 * run.
 */
package com.pridatra.unity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class UnityShareToolsTest {
    /**
     * Every helper is called with this Activity, and its shadow records the Intents it starts.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Registers the package with the shadow PackageManager so that the helpers see the app as
     * installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * Returns and consumes the next recorded Intent, or null when none was started, so consecutive
     * calls see successive launches.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A PNG under the app's files dir, as the game writes its screenshots. */
    private String writeImage() throws IOException {
        File file = new File(activity.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 ARGB bitmap compressed as PNG at quality 100 makes a small image file that
            // can be decoded.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The save runs on a worker thread, then posts its answer to the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 polls 10 ms apart, about five seconds. When time runs out the loop ends
        // quietly and the assertion that follows fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Runs the tasks queued on the main looper, where the worker posts its answer.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void shareToAppSendsTheTextToTheNamedApp() {
        install("com.example.chat");
        // true means the app was found and an Intent was started.
        assertTrue(UnityShareTools.shareToApp(activity, "com.example.chat", "hello"));
        Intent intent = started();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.example.chat", intent.getPackage());
        assertEquals("text/plain", intent.getType());
        assertEquals("hello", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareToAppRefusesAMissingAppAndUsesTheChooserWithoutAName() {
        // For an app that is not installed, both text and image sharing return false and start
        // nothing.
        assertFalse(UnityShareTools.shareToApp(activity, "com.example.missing", "hello"));
        assertNull(started());
        assertFalse(UnityShareTools.shareImageToApp(activity, "com.example.missing", "hello", "x.png"));
        assertNull(started());

        // An empty package name means no specific app: the helper returns true and wraps the send
        // Intent in a chooser.
        assertTrue(UnityShareTools.shareToApp(activity, "", "hello"));
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send Intent inside the chooser has no package, so any app may take it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertNull(send.getPackage());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** One test: FileProvider keeps the roots that it first reads, and each test has its own files dir. */
    @Test
    public void shareImageToAppSendsAContentUriWithAReadGrantAndFacebookGetsItsDialog() throws IOException {
        install("com.example.gallery");
        install("com.facebook.katana");
        String image = writeImage();
        assertTrue(UnityShareTools.shareImageToApp(activity, "com.example.gallery", "look", image));
        Intent intent = started();
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // Scheme and authority are compared as one string to check that the URI comes from the
        // app's FileProvider.
        assertEquals("content://com.pridatra.unity.tools.fileprovider", uri.getScheme() + "://" + uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/shot.png"));
        // The same URI also goes into ClipData, matching the EXTRA_STREAM value.
        assertEquals(uri, intent.getClipData().getItemAt(0).getUri());
        // The read grant lets the target open the content URI without holding a permission of its
        // own.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("com.example.gallery", intent.getPackage());
        assertEquals("look", intent.getStringExtra(Intent.EXTRA_TEXT));

        // The second installed package is expected to receive the same text, the same URI and the
        // read grant.
        assertTrue(UnityShareTools.shareImageToApp(activity, "com.facebook.katana", "on facebook", image));
        intent = started();
        assertEquals("com.facebook.katana", intent.getPackage());
        assertEquals("on facebook", intent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(uri, intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void shareToEmailSendsTheText() {
        UnityShareTools.shareToEmail(activity, "mail body");
        Intent intent = started();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // The expected type is plain/text, whereas shareToApp uses text/plain.
        assertEquals("plain/text", intent.getType());
        assertEquals("mail body", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareToSmsOpensTheSmsAppWithTheBody() {
        UnityShareTools.shareToSMS(activity, "sms body");
        Intent intent = started();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The smsto: URI carries no number, so no recipient is set; the body travels in the
        // sms_body extra.
        assertEquals(Uri.parse("smsto:"), intent.getData());
        assertEquals("sms body", intent.getStringExtra("sms_body"));
    }

    @Test
    public void saveImageToastsTheResult() throws Exception {
        // Without a callback, saveImage reports its result by toast, and the expected text here is
        // Succeed.
        UnityShareTools.saveImage(activity, writeImage());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Succeed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveImageTellsTheCallbackOnTheUiThread() throws Exception {
        List<String> answers = new ArrayList<>();
        // The callback records its result and whether it ran on the main looper, so "true true"
        // means a success delivered on the UI thread.
        UnityShareTools.saveImage(activity, writeImage(),
                isSucceed -> answers.add(isSucceed + " " + (Looper.myLooper() == Looper.getMainLooper())));
        waitFor(() -> !answers.isEmpty());
        assertEquals(List.of("true true"), answers);
    }

    @Test
    public void saveImageReportsAMissingFileAndNeedsAnActivity() throws Exception {
        // Makes Robolectric's BitmapFactory reject data it cannot decode, so the missing file
        // yields a failed save.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        List<Boolean> answers = new ArrayList<>();
        String missing = new File(activity.getFilesDir(), "missing.png").getPath();
        UnityShareTools.saveImage(activity, missing, answers::add);
        // Both variants run on the same missing file: the callback variant records false and the
        // plain variant toasts Failed.
        UnityShareTools.saveImage(activity, missing);
        waitFor(() -> !answers.isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(List.of(false), answers);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());

        // With an Application context neither variant answers. The callback list keeps only its
        // earlier false, and the toast count stays at the earlier Failed toast.
        UnityShareTools.saveImage(RuntimeEnvironment.getApplication(), writeImage(), answers::add);
        UnityShareTools.saveImage(RuntimeEnvironment.getApplication(), writeImage());
        // A fixed wait replaces polling because the expected outcome here is the absence of an
        // answer.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), answers);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
