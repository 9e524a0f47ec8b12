/*
 * Declares six callbacks, one per lifecycle stage from create to destroy, and each takes the
 * LifecycleOwner. An implementation must supply all six, since the interface has no default
 * methods.
 */
package com.pridatra.unity.tools.callbacks;

import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle callbacks, implemented by the Unity game and handed to AppDefaultLifecycleObserver.
 */
public interface AppLifecycleObserver {

    void onCreate(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);
}
