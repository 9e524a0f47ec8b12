package com.pridatra.unity.tools.callbacks;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDefaultLifecycleObserverTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LifecycleOwner owner = () -> null;

    /** Drives the observer as the Lifecycle that it is registered on does, on the main thread. */
    private void drive(DefaultLifecycleObserver observer) {
        observer.onCreate(owner);
        observer.onStart(owner);
        observer.onResume(owner);
        observer.onPause(owner);
        observer.onStop(owner);
        observer.onDestroy(owner);
    }

    @Test
    public void forwardsEveryEventInOrder() {
        RecordingLifecycleObserver unity = new RecordingLifecycleObserver();
        drive(new AppDefaultLifecycleObserver(activity, unity));
        assertEquals(List.of("onCreate " + owner, "onStart " + owner, "onResume " + owner,
                "onPause " + owner, "onStop " + owner, "onDestroy " + owner), unity.events);
    }

    @Test
    public void dropsEventsWithoutAnObserverOrAnActivity() {
        RecordingLifecycleObserver unity = new RecordingLifecycleObserver();
        drive(new AppDefaultLifecycleObserver(activity, null));
        drive(new AppDefaultLifecycleObserver(null, unity));
        assertEquals(List.of(), unity.events);
    }
}
