/*
 * Robolectric tests checking that TestApplication's lifecycle wiring tracks activities and
 * forwards application, activity and fragment events. One test moves an activity through its
 * lifecycle and checks AppManager's list and current activity at each step. The other checks the
 * recorded application events, the activities seen by the configured callbacks, a fragment attach
 * and onTerminate.
 */
package com.ralvalor.jwt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ralvalor.jwt.lifecycle.delegate.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class LifecycleStartTest {

    private final TestApplication app = (TestApplication) RuntimeEnvironment.getApplication();

    @Test
    public void appManagerFollowsActivities() {
        AppManager manager = app.getLifecycleComponent().appManager();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        // After create() alone the activity is already listed but not yet current.
        assertEquals(List.of(controller.get()), manager.getActivityList());
        assertNull(manager.getCurrentActivity());

        controller.start().resume();
        // It becomes current only once it has been resumed.
        assertSame(controller.get(), manager.getCurrentActivity());

        controller.pause().stop().destroy();
        // Destroying the activity removes it from the list and clears the current activity.
        assertTrue(manager.getActivityList().isEmpty());
        assertNull(manager.getCurrentActivity());
    }

    @Test
    public void startAppliesConfigLifecycle() {
        assertSame(app, app.getArmsComponent().application());
        // Before any activity exists, exactly these two events have been recorded, in this order.
        assertEquals(List.of("attachBaseContext", "onCreate"), app.events);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals(List.of(activity), app.configuredActivities.getActivityList());
        // commitNow attaches the fragment synchronously, so the event can be checked on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "f").commitNow();
        assertTrue(app.events.contains("fragment attached"));

        // The test calls onTerminate directly to trigger that callback.
        app.onTerminate();
        assertTrue(app.events.contains("onTerminate"));
    }
}
