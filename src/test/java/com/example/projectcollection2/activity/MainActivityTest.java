/*
 * Drives MainActivity under both states of the stored "age" flag that each test sets up. The
 * private launch helper writes or removes the flag before building the activity, and forgetConsent
 * removes it after every test so that none inherits it. One test declines the dialog and expects
 * the activity to finish with the flag still false. The other expects no dialog, initialised
 * analytics and a four-item navigation bar, and after the third item is tapped, only that tab's
 * fragment shown with its selected icon.
 */
package com.example.projectcollection2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityMainBinding;
import com.example.projectcollection2.tools.MMKVUtils;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The config gives this class a sandbox of its own, so no other test has set up the analytics stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng.commonsdk")
public class MainActivityTest {

    /**
     * The flag has to be written before setup(), because the launch behaviour the tests check
     * differs with it; idling the main looper afterwards runs whatever the activity posted while
     * starting.
     */
    private static MainActivity launch(boolean agreed) {
        if (agreed) {
            MMKVUtils.getInstance().encodeBoolean("age", true, null);
        } else {
            MMKVUtils.getInstance().removeKey("age");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @After
    public void forgetConsent() {
        MMKVUtils.getInstance().removeKey("age");
    }

    @Test
    public void firstLaunchDeclineClosesTheApp() {
        MainActivity activity = launch(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_un).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(MMKVUtils.getInstance().getBoolean("age"));
    }

    /** Agreeing is tested by StartAppScreenshotTest, in a sandbox of its own (native graphics). */
    @Test
    public void laterLaunchSkipsTheDialogStartsAnalyticsAndSwitchesTabs() {
        MainActivity activity = launch(true);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(UMConfigure.isInit(activity));
        ActivityMainBinding binding = activity.getBinding();
        assertEquals("首页", binding.tbTitle.binding.title.getText().toString());
        assertEquals(4, binding.rvRecyclerNavigation.getChildCount());

        // Index 2 is the third navigation item; the title check and every per-tab check below key
        // on that same index.
        binding.rvRecyclerNavigation.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("工具", binding.tbTitle.binding.title.getText().toString());
        int[] selected = {R.mipmap.nav_1, R.mipmap.nav_2, R.mipmap.nav_3, R.mipmap.nav_4};
        int[] unselected = {R.mipmap.nav_1_un, R.mipmap.nav_2_un, R.mipmap.nav_3_un, R.mipmap.nav_4_un};
        for (int i = 0; i < 4; i++) {
            // Tab fragments are looked up by the tags fragment_pager_0 to fragment_pager_3.
            Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("fragment_pager_" + i);
            // Only the clicked tab may be visible: i = 2 expects isHidden false, and i = 0, 1 and
            // 3 expect true.
            assertEquals(i != 2, tab.isHidden());
            ImageView icon = binding.rvRecyclerNavigation.getChildAt(i).findViewById(R.id.icon);
            // Takes the selected icon array for the clicked tab and the unselected one otherwise,
            // then compares the resource id each drawable was created from.
            assertEquals((i == 2 ? selected : unselected)[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }
}
