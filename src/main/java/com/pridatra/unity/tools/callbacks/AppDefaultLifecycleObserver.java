/*
 * Forwards each of the six lifecycle events that a LifecycleOwner reports to an
 * AppLifecycleObserver callback, running every call through the given Activity's UI thread. Both
 * references are set once in the constructor and never changed. If the Activity is null, every
 * event is dropped. If the callback is null, the posted task does nothing.
 */
package com.pridatra.unity.tools.callbacks;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 监听APP生命周期
 */

public class AppDefaultLifecycleObserver implements DefaultLifecycleObserver {

    //主线程
    private Activity mActivity;

    //回调
    private AppLifecycleObserver mObserver;

    /**
     * Neither argument is checked here; null values are tolerated later by the per-event guards
     * rather than rejected at construction.
     */
    public AppDefaultLifecycleObserver(Activity activity, AppLifecycleObserver lifecycleObserver) {
        this.mActivity = activity;
        this.mObserver = lifecycleObserver;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // The super call runs the interface's empty default method; the forwarding below is what
        // does the work.
        DefaultLifecycleObserver.super.onCreate(owner);
        if (mActivity != null) {
            // runOnUiThread runs the task at once when already on the main thread and otherwise
            // posts it, so the callback may run after this method has returned.
            mActivity.runOnUiThread(() -> {
                // The callback is checked inside the task, when it runs, not before posting.
                if (mObserver != null) {
                    mObserver.onCreate(owner);
                }
            });
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                if (mObserver != null) {
                    // Same routing as onCreate: an event is forwarded only when both the Activity
                    // and the callback are non-null.
                    mObserver.onStart(owner);
                }
            });
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                if (mObserver != null) {
                    mObserver.onResume(owner);
                }
            });
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                if (mObserver != null) {
                    mObserver.onPause(owner);
                }
            });
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                if (mObserver != null) {
                    mObserver.onStop(owner);
                }
            });
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                if (mObserver != null) {
                    // The task may still be queued when the owner is destroyed, and the stored
                    // Activity and callback stay referenced after this event.
                    mObserver.onDestroy(owner);
                }
            });
        }
    }
}
