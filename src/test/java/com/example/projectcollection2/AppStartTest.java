/*
 * Robolectric tests of application start. The first test advances the main looper's clock with the
 * activity in front and then in the background, and checks that usage time grows only while the
 * activity is in front. The second test checks that analytics is initialised only after the age
 * consent flag is stored. Both tests use the App.app and MMKV state the test application sets up.
 */
package com.example.projectcollection2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.projectcollection2.tools.AppUsageUtils;
import com.example.projectcollection2.tools.MMKVUtils;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Instrumenting the tools lets System.currentTimeMillis follow Robolectric's clock; the config
 * also gives this class a sandbox of its own, so no other test has set up the analytics stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.example.projectcollection2.tools")
public class AppStartTest {

    @Test
    public void appStartsAndCountsUsageOnlyWhileInFront() {
        assertSame(RuntimeEnvironment.getApplication(), App.app);
        AppUsageUtils usage = AppUsageUtils.getInstance();
        // reset clears any earlier totals so the expected hours are counted from zero.
        usage.reset();
        // A process killed while counting leaves the stored flag set.
        MMKVUtils.getInstance().encodeBoolean("app_usage_is_running", true, null);
        // setup drives the activity to resumed, which is when counting is expected to start.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
        // 36 s is 0.01 h. The tolerance of 0.0005 h equals 1.8 s.
        assertEquals(0.01f, usage.getTotalHours(), 0.0005f);

        // After pause and stop, 36 more seconds in the background must leave the total unchanged.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36));
        assertEquals(0.01f, usage.getTotalHours(), 0.0005f);
    }

    @Test
    public void initUMengRunsOnlyAfterConsent() {
        // Without the stored age flag, the call must leave the SDK uninitialised.
        App.initUMeng(App.app);
        assertFalse(UMConfigure.isInit(App.app));

        // This stores true under age, the key initUMeng checks as consent, so the second call
        // initialises the SDK.
        MMKVUtils.getInstance().encodeBoolean("age", true, null);
        App.initUMeng(App.app);
        assertTrue(UMConfigure.isInit(App.app));
    }
}
