/*
 * Checks that AppDefaultLifecycleObserver passes each of the six lifecycle callbacks on to the
 * wrapped observer, in order and with the same owner. It also checks that none are passed on when
 * either its activity or its observer is null.
 */
package com.pridatra.unity.tools.callbacks;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDefaultLifecycleObserverTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * A lambda owner is enough, because only its toString, carried in the recorded strings, is
     * compared.
     */
    private final LifecycleOwner owner = () -> null;

    @Test
    public void forwardsEveryEventInOrder() {
        RecordingLifecycleObserver unity = new RecordingLifecycleObserver();
        RecordingLifecycleObserver.drive(new AppDefaultLifecycleObserver(activity, unity), owner);
        assertEquals(List.of("onCreate " + owner, "onStart " + owner, "onResume " + owner,
                "onPause " + owner, "onStop " + owner, "onDestroy " + owner), unity.events);
    }

    @Test
    public void dropsEventsWithoutAnObserverOrAnActivity() {
        RecordingLifecycleObserver unity = new RecordingLifecycleObserver();
        RecordingLifecycleObserver.drive(new AppDefaultLifecycleObserver(activity, null), owner);
        // One recorder serves both drives, so the empty list shows that neither wrapper forwarded
        // anything.
        RecordingLifecycleObserver.drive(new AppDefaultLifecycleObserver(null, unity), owner);
        assertEquals(List.of(), unity.events);
    }
}
