package com.pridatra.unity.tools;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Every method looks up the vibrator service on each call. It silently does nothing when the
 * service is missing or the device has no vibrator.
 */
public class VibratorTools {


    /**
     * 是否支持震动
     *
     * @param context
     * @return
     */
    public static boolean hasVibrator(Context context) {
        //震动服务
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator == null) {
            return false;
        }

        return vibrator.hasVibrator();
    }


    /**
     * 是否支持幅度控制,区分震动强弱
     * android8.0以上才支持
     *
     * @param context
     * @return
     */
    public static boolean hasAmplitudeControl(Context context) {
        //震动服务
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator == null) {
            return false;
        }

        // hasAmplitudeControl exists only from API 26 (O), so older devices report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return vibrator.hasAmplitudeControl();
        }

        return false;
    }

    /**
     * 取消震动
     *
     * @param context
     */
    public static void cancel(Context context) {
        //震动服务
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator == null) {
            return;
        }

        // Also stops a pattern that is looping because repeated was 0 or more.
        vibrator.cancel();
    }

    /**
     * 震动
     *
     * @param context
     * @param milliseconds 震动时间(毫秒)
     */
    public static void vibrator(Context context, long milliseconds) {
        //震动服务
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator == null) {
            return;
        }
        if (!vibrator.hasVibrator()) {
            return;
        }

        vibrator.vibrate(milliseconds);
    }

    /**
     * 震动
     *
     * @param context
     * @param milliseconds 震动时间
     * @param amplitude    震动强度,[1,255] 范围
     */
    public static void vibrator(Context context, long milliseconds, int amplitude) {
        //震动服务
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator == null) {
            return;
        }
        if (!vibrator.hasVibrator()) {
            return;
        }

        // VibrationEffect needs API 26 or later. Amplitude must be 1 to 255 or
        // VibrationEffect.DEFAULT_AMPLITUDE, otherwise createOneShot throws.
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude));
    }

    /**
     * 震动
     * VibrationEffect.EFFECT_TICK 短震动,
     * VibrationEffect.EFFECT_CLICK 单次震动,
     * VibrationEffect.EFFECT_DOUBLE_CLICK 类似双击震动,
     * VibrationEffect.EFFECT_HEAVY_CLICK 重震动
     *
     * @param context
     * @param effectId
     */
    public static void vibrator(Context context, int effectId) {
        //震动服务
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator == null) {
            return;
        }
        if (!vibrator.hasVibrator()) {
            return;
        }

        // createPredefined needs API 29 or later.
        vibrator.vibrate(VibrationEffect.createPredefined(effectId));
    }

    /**
     * 循环震动
     *
     * @param context
     * @param pattern  震动数组,单元时间,如[0,200,500,1000,INTEGER.MAX]
     *                 0 不震动
     *                 200 等待间隔 , x-y 震动的时间
     *                 500 震动时间
     * @param repeated 循环起始下标 ,-1 不重复,震动结束
     *                 0 重头再震动
     *                 n 指定位置震动
     */
    public static void vibrator(Context context, long[] pattern, int repeated) {
        //震动服务
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator == null) {
            return;
        }
        if (!vibrator.hasVibrator()) {
            return;
        }

        // Entries alternate between wait and vibrate, starting with a wait. For example,
        // [0,200,500,1000] vibrates 200 ms at once, pauses 500 ms, then vibrates 1000 ms. repeated
        // -1 plays once. Any other value must be a valid index, and the pattern loops from it
        // until cancel.
        vibrator.vibrate(pattern, repeated);
    }


    /**
     * 循环震动
     *
     * @param context
     * @param pattern    震动数组,单元时间,如[0,200,500,1000,INTEGER.MAX]
     *                   0 不震动
     *                   200 等待间隔 , x-y 震动的时间
     *                   500 震动时间
     * @param amplitudes 震动强度,[0,255]
     * @param repeated   循环起始下标 ,-1 不重复,震动结束
     *                   0 重头再震动
     *                   n 指定位置震动
     */
    public static void vibrator(Context context, long[] pattern, int[] amplitudes, int repeated) {
        //震动服务
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator == null) {
            return;
        }

        if (!vibrator.hasVibrator()) {
            return;
        }

        // amplitudes must be the same length as pattern. Below API 26 the amplitudes are dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, repeated));
        } else {
            // The plain pattern overload repeats the service lookup and the vibrator check, then
            // plays without intensity.
            vibrator(context, pattern, repeated);
        }
    }

}
