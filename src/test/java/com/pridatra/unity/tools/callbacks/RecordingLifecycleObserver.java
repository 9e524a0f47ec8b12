/*
 * A test double for the observer wrapped by AppDefaultLifecycleObserver. Each callback appends its
 * name and owner to a public list in call order. drive fires the six callbacks once each, from
 * create to destroy, so a test can compare the list with the expected sequence.
 */
package com.pridatra.unity.tools.callbacks;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/** The Unity game's side: records each lifecycle event that reaches it, with its owner. */
public class RecordingLifecycleObserver implements AppLifecycleObserver {
    /**
     * The list is never cleared, so one recorder collects events across several drives.
     */
    public final List<String> events = new ArrayList<>();

    /** Drives an observer as the Lifecycle that it is registered on does, on the main thread. */
    public static void drive(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        observer.onCreate(owner);
        observer.onStart(owner);
        observer.onResume(owner);
        observer.onPause(owner);
        observer.onStop(owner);
        observer.onDestroy(owner);
    }

    private void record(String event, LifecycleOwner owner) {
        // The owner enters through its toString, so two owners that print the same text cannot be
        // told apart.
        events.add(event + " " + owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        record("onCreate", owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        record("onStart", owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        record("onResume", owner);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        record("onPause", owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        record("onStop", owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        record("onDestroy", owner);
    }
}
