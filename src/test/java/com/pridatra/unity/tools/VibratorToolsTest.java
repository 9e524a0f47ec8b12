/*
 * Robolectric tests that call VibratorTools with a real activity, then read back from the shadow
 * of that activity's vibrator service what was asked of the device. JUnit makes a new instance per
 * test, so each test starts with a fresh activity and shadow. Times and patterns are read through
 * the shadow's getters, while amplitude, predefined and waveform effects are checked through
 * assertPlayed.
 */
package com.pridatra.unity.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VibratorToolsTest {
    /**
     * setup runs the activity up to resumed, so its system services are ready for the next field.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));

    /** Asserts that the device's vibrator last played this effect, as Robolectric keeps it on SDK 35. */
    private static void assertPlayed(VibrationEffect effect) {
        List<Object> played = ReflectionHelpers.getStaticField(ShadowVibrator.class, "vibrationEffectSegments");
        // Comparing segment lists lets an effect rebuilt from the same arguments match the played
        // one, and an effect that is not Composed fails the cast.
        assertEquals(((VibrationEffect.Composed) effect).getSegments(), played);
    }

    @Test
    public void reportsWhatTheDeviceCanDo() {
        // Each flag is checked both true and false, so a method that gives a fixed answer fails.
        vibrator.setHasVibrator(true);
        vibrator.setHasAmplitudeControl(true);
        assertTrue(VibratorTools.hasVibrator(activity));
        assertTrue(VibratorTools.hasAmplitudeControl(activity));
        vibrator.setHasVibrator(false);
        vibrator.setHasAmplitudeControl(false);
        assertFalse(VibratorTools.hasVibrator(activity));
        assertFalse(VibratorTools.hasAmplitudeControl(activity));
    }

    @Test
    public void vibratesOnceForATimeWithAnAmplitudeOrAnEffect() {
        VibratorTools.vibrator(activity, 300L);
        assertEquals(300L, vibrator.getMilliseconds());
        VibratorTools.vibrator(activity, 150L, 128);
        assertPlayed(VibrationEffect.createOneShot(150L, 128));
        VibratorTools.vibrator(activity, VibrationEffect.EFFECT_DOUBLE_CLICK);
        assertPlayed(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK));
        assertTrue(vibrator.isVibrating());
    }

    @Test
    public void vibratesAPatternWithOrWithoutAmplitudesThenCancels() {
        // Repeat -1 plays the pattern once.
        long[] pattern = {0, 200, 500, 1000};
        VibratorTools.vibrator(activity, pattern, -1);
        assertArrayEquals(pattern, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());

        long[] loud = {0, 100, 100, 300};
        // Amplitudes pair with timings by index, 0 being off and 255 the strongest; repeat 0 loops
        // from the start, so the vibrator is still on below.
        int[] amplitudes = {0, 255, 0, 80};
        VibratorTools.vibrator(activity, loud, amplitudes, 0);
        assertPlayed(VibrationEffect.createWaveform(loud, amplitudes, 0));
        assertEquals(0, vibrator.getRepeat());
        assertTrue(vibrator.isVibrating());

        VibratorTools.cancel(activity);
        assertTrue(vibrator.isCancelled());
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void noVibratorMeansNoVibration() {
        // Every overload runs without a vibrator, and the single check at the end shows that none
        // started.
        vibrator.setHasVibrator(false);
        VibratorTools.vibrator(activity, 300L);
        VibratorTools.vibrator(activity, 150L, 128);
        VibratorTools.vibrator(activity, VibrationEffect.EFFECT_CLICK);
        VibratorTools.vibrator(activity, new long[] {0, 200}, -1);
        VibratorTools.vibrator(activity, new long[] {0, 200}, new int[] {0, 255}, -1);
        assertFalse(vibrator.isVibrating());
    }
}
