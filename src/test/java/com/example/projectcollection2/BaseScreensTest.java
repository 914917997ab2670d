/*
 * Runs BaseActivity and BaseFragment subclasses under Robolectric to check the helpers they share.
 * These helpers are a reused loading dialog, delayed and main-thread posts, activity and service
 * starts with an optional intent customiser, and lifecycle listeners. Screen, Page and Work are
 * minimal subclasses that only host those helpers. Each test moves the main looper forward by hand
 * with idle or idleFor, so posted work runs only when the test says so. Every started activity is
 * read back through next, and log records the order in which callbacks fire.
 */
package com.example.projectcollection2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.projectcollection2.activity.WTFKActivity;
import com.example.projectcollection2.databinding.LayoutLoadBinding;
import com.example.projectcollection2.dialog.MyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * Returns false from black and setStateBar so the base class runs with both switched off, and
     * init is empty so setup adds nothing of its own.
     */
    public static class Screen extends BaseActivity<LayoutLoadBinding> {
        @Override
        protected void init() {
        }

        @Override
        protected boolean black() {
            return false;
        }

        @Override
        protected boolean setStateBar() {
            return false;
        }
    }

    public static class Page extends BaseFragment<LayoutLoadBinding> {
        @Override
        protected void init() {
        }
    }

    /**
     * Used only as the target of startService; it is never bound, so onBind returning null is
     * enough.
     */
    public static class Work extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    /**
     * Holds callback tags in the order they fire; each test gets a fresh instance, so it always
     * starts empty.
     */
    private final List<String> log = new ArrayList<>();

    /** The loading dialog is built once, shows the latest text and ignores the back key. */
    private static void checkLoading(MyDialog dialog, MyDialog again) {
        // Both loading calls must return the same instance, so the second call only replaces the
        // text and the shown label must be the later "b".
        assertSame(dialog, again);
        dialog.show();
        assertEquals("b", ((TextView) dialog.findViewById(R.id.loadWhat)).getText().toString());
        // dispatchKeyEvent returning true means the dialog consumed the back key, and isShowing
        // confirms the key did not dismiss it.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(dialog.isShowing());
    }

    private static Intent next(int extra) {
        // getNextStartedActivity pops the oldest recorded start, so calls must follow the order
        // the starts happened in.
        Intent intent = shadowOf(App.app).getNextStartedActivity();
        assertEquals(WTFKActivity.class.getName(), intent.getComponent().getClassName());
        // A start made without the extra reads back as the default 0, which is how the
        // null-customiser starts are checked.
        assertEquals(extra, intent.getIntExtra("k", 0));
        return intent;
    }

    @Test
    public void activityHelpersAndListeners() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        MyDialog loading = screen.loading("a");
        checkLoading(loading, screen.loading("b"));

        // idleFor advances the looper clock: after 999 ms the runnable is still pending, and the
        // extra 1 ms reaches exactly 1000, when it runs.
        screen.delay(1000, () -> log.add("delay"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("delay", log.remove(0));

        // startAct passes the intent as element 0 of its varargs, hence the cast, while
        // startWithIntent hands over a typed Intent.
        screen.startAct(WTFKActivity.class, os -> ((Intent) os[0]).putExtra("k", 1));
        next(1);
        screen.startWithIntent(WTFKActivity.class, intent -> intent.putExtra("k", 2));
        next(2);
        // A null customiser still starts the activity; both starts are then popped in order, each
        // without the extra.
        screen.startAct(WTFKActivity.class, null);
        screen.startWithIntent(WTFKActivity.class, null);
        next(0);
        next(0);

        screen.setResumeListener(os -> log.add("resume"));
        screen.setPauseListener(os -> log.add("pause"));
        screen.setDestroyListener(os -> log.add("destroy"));
        // Passing null does not clear the earlier destroy listener, because "destroy" still
        // appears in the expected log.
        screen.setDestroyListener(null);
        // The first pause logs once, resume once and the second pause once; stop adds nothing and
        // destroy logs last, giving four entries.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("pause", "resume", "pause", "destroy"), log);
        // Destroying the activity also leaves the loading dialog no longer showing.
        assertFalse(loading.isShowing());
    }

    @Test
    public void fragmentHelpers() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // commitNow attaches the fragment synchronously, so its view and binding exist on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertSame(page.binding.getRoot(), page.getView());
        checkLoading(page.loading("a"), page.loading("b"));

        page.start(WTFKActivity.class, os -> ((Intent) os[0]).putExtra("k", 3));
        next(3);
        page.startWithIntent(WTFKActivity.class, intent -> intent.putExtra("k", 4));
        next(4);
        // The start goes through the host activity, so it is read back from the host's shadow.
        page.startService(Work.class, os -> ((Intent) os[0]).putExtra("k", 5));
        Intent service = shadowOf(host).getNextStartedService();
        assertEquals(Work.class.getName(), service.getComponent().getClassName());
        assertEquals(5, service.getIntExtra("k", 0));

        // postMain queues the runnable instead of running it inline; it runs only when the looper
        // is idled.
        page.postMain(() -> log.add("main"));
        assertTrue(log.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main"), log);

        // Once the activity finishes, or without one, postMain and startService do nothing.
        host.finish();
        page.postMain(() -> log.add("late"));
        // A fragment never added to an activity has no host, and both of its calls must return
        // without effect or exception.
        Page detached = new Page();
        detached.startService(Work.class, os -> log.add("service"));
        detached.postMain(() -> log.add("detached"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main"), log);
        assertNull(shadowOf(host).getNextStartedService());
    }
}
