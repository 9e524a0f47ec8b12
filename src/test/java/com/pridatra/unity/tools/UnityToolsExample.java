/*
 * Runs every Unity-facing helper once against a simulated device and prints each result, as a
 * readable walkthrough without assertions. The device state is set up first: two installed
 * packages and a vibrator shadow with amplitude control. printStarted follows each share call and
 * consumes the Intent that call launched. Saves wait for their toast or callback by idling the
 * main looper, and vibrator requests are read back from the vibrator shadow. Finally
 * AppDefaultLifecycleObserver drives a recording game observer through the lifecycle.
 */
package com.pridatra.unity.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.pridatra.unity.tools.callbacks.AppDefaultLifecycleObserver;
import com.pridatra.unity.tools.callbacks.RecordingLifecycleObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Unity's part: calls each static method with the current Activity, as the game's C# does, and
 * prints what the device was asked to do. Run: mvn test -Dtest=UnityToolsExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityToolsExample {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Consumes the next started Intent, so each call prints only the launch caused by the share
     * just before it.
     */
    private void printStarted() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            System.out.println("  no activity started");
            return;
        }
        // A chooser is unwrapped so that the printed details belong to the send Intent it holds.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            System.out.println("  chooser opened, holding:");
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        }
        // The read-grant flag shows whether a content URI was made readable for the target.
        System.out.println("  started " + intent.getAction() + " package=" + intent.getPackage()
                + " type=" + intent.getType() + " data=" + intent.getData() + " extras=" + intent.getExtras()
                + " read grant=" + ((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0));
    }

    /**
     * Same polling as the share tests: up to 500 rounds of 10 ms with the main looper idled each
     * round, giving up quietly after about five seconds.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        // The phone: a chat app and Facebook installed, a vibrator with amplitude control.
        for (String packageName : new String[] {"com.example.chat", "com.facebook.katana"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        // The shadow of the real system service; VibratorTools calls reach it, and its getters
        // report the last request.
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        vibrator.setHasVibrator(true);
        vibrator.setHasAmplitudeControl(true);

        // Installed package: true is expected, along with a send Intent.
        System.out.println("shareToApp(com.example.chat) = "
                + UnityShareTools.shareToApp(activity, "com.example.chat", "Play with me"));
        printStarted();
        // Not installed: false is expected, and no activity is started.
        System.out.println("shareToApp(com.example.missing) = "
                + UnityShareTools.shareToApp(activity, "com.example.missing", "Play with me"));
        printStarted();
        // Empty name: a chooser opens instead of a direct target.
        System.out.println("shareToApp(\"\") = " + UnityShareTools.shareToApp(activity, "", "Play with me"));
        printStarted();

        // An 8 by 8 PNG in the files dir gives saveImage and the image shares a real file.
        File image = new File(activity.getFilesDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shareImageToApp(com.example.chat) = "
                + UnityShareTools.shareImageToApp(activity, "com.example.chat", "My score", image.getPath()));
        printStarted();
        System.out.println("shareImageToApp(com.facebook.katana) = "
                + UnityShareTools.shareImageToApp(activity, "com.facebook.katana", "My score", image.getPath()));
        printStarted();

        UnityShareTools.shareToEmail(activity, "Mail me back");
        System.out.println("shareToEmail");
        printStarted();
        UnityShareTools.shareToSMS(activity, "Text me back");
        System.out.println("shareToSMS");
        printStarted();

        UnityShareTools.saveImage(activity, image.getPath());
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("saveImage -> toast " + ShadowToast.getTextOfLatestToast());
        // Index 0 says the callback ran and index 1 holds its result; an array lets the lambda
        // write to both.
        boolean[] saved = new boolean[2];
        UnityShareTools.saveImage(activity, image.getPath(), isSucceed -> {
            saved[0] = true;
            saved[1] = isSucceed;
        });
        // Waits on the ran flag rather than the result, because false is also an answer.
        idleUntil(() -> saved[0]);
        System.out.println("saveImage with a callback -> onSaveImageCallback(" + saved[1] + ")");

        System.out.println("hasVibrator = " + VibratorTools.hasVibrator(activity)
                + ", hasAmplitudeControl = " + VibratorTools.hasAmplitudeControl(activity));
        // Asks for 300 ms at the default amplitude; getMilliseconds reads the duration back.
        VibratorTools.vibrator(activity, 300L);
        System.out.println("vibrator(300) -> vibrating " + vibrator.getMilliseconds() + " ms");
        // Asks for 150 ms at amplitude 128, inside the 1 to 255 range that VibrationEffect
        // accepts.
        VibratorTools.vibrator(activity, 150L, 128);
        System.out.println("vibrator(150, 128) -> vibrating " + vibrator.getMilliseconds() + " ms");
        // A predefined effect has no duration to print, so only isVibrating is shown.
        VibratorTools.vibrator(activity, VibrationEffect.EFFECT_HEAVY_CLICK);
        System.out.println("vibrator(EFFECT_HEAVY_CLICK) -> vibrating " + vibrator.isVibrating());
        // The pattern alternates off and on durations, starting with a 0 ms wait; repeat -1 plays
        // it once.
        VibratorTools.vibrator(activity, new long[] {0, 200, 500, 1000}, -1);
        System.out.println("vibrator(pattern, -1) -> pattern " + Arrays.toString(vibrator.getPattern())
                + " repeat " + vibrator.getRepeat());
        // Each amplitude pairs with one pattern entry, 0 for the off parts; repeat 0 loops from
        // the first entry until cancelled.
        VibratorTools.vibrator(activity, new long[] {0, 100, 100, 300}, new int[] {0, 255, 0, 80}, 0);
        System.out.println("vibrator(pattern, amplitudes, 0) -> pattern " + Arrays.toString(vibrator.getPattern())
                + " repeat " + vibrator.getRepeat());
        // Stops the repeating pattern started just before.
        VibratorTools.cancel(activity);
        System.out.println("cancel -> cancelled " + vibrator.isCancelled());

        RecordingLifecycleObserver game = new RecordingLifecycleObserver();
        // getLifecycle returns null, so the owner only serves as the argument passed to each
        // callback; toString gives it a short name in the printed events.
        LifecycleOwner owner = new LifecycleOwner() {
            @Override
            public Lifecycle getLifecycle() {
                return null;
            }

            @Override
            public String toString() {
                return "owner";
            }
        };
        // The game's recorded list, printed next, shows which lifecycle events drive delivered
        // through the wrapping observer.
        RecordingLifecycleObserver.drive(new AppDefaultLifecycleObserver(activity, game), owner);
        System.out.println("lifecycle events reaching the game: " + game.events);
    }
}
