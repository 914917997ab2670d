/*
 * Checks AppUtils under Robolectric by reading each effect back from the platform rather than from
 * AppUtils alone. Values put into the app's shared preferences must come back by key. copy must
 * fill the system clipboard and call its listener. Unit conversions must follow the screen fixed
 * by the class's Config. The two status-bar helpers must set the decor view's system UI flags and
 * a transparent status-bar colour.
 */
package com.example.projectcollection2.tools;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.example.projectcollection2.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The xxhdpi qualifier gives a density of 3, so the 400x700 dp screen is 1200x2100 px; every pixel
 * figure asserted below depends on this.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-xxhdpi")
public class AppUtilsTest {

    @Test
    public void preferencesKeepWhatIsPut() {
        AppUtils.putAppInt("n", 5);
        AppUtils.putAppString("s", "text");
        AppUtils.putAppBoolean("b", true);
        assertEquals(5, AppUtils.getAppInt("n"));
        assertEquals("text", AppUtils.getAppString("s"));
        assertTrue(AppUtils.getAppBoolean("b"));
        // A key that was never put reads back as null.
        assertNull(AppUtils.getAppString("none"));

        // Long values are skipped, and a key without a value is ignored.
        AppUtils.putAppAny(new String[]{"any_i", "any_s", "any_b", "any_l", "any_x"}, new Object[]{3, "v", true, 4L});
        assertEquals(3, AppUtils.getAppInt("any_i"));
        assertEquals("v", AppUtils.getAppString("any_s"));
        assertTrue(AppUtils.getAppBoolean("any_b"));
        // Five keys meet four values: any_x has no value and 4L is a Long, so neither key may
        // reach the preferences. Checking contains, not a getter, tells that apart from a stored
        // default.
        assertFalse(App.sharedPreferences().contains("any_l") || App.sharedPreferences().contains("any_x"));
    }

    @Test
    public void copySizesAndStatusBar() {
        List<Object> copied = new ArrayList<>();
        // The listener receives the copied text as its first argument, which is what the list
        // collects.
        AppUtils.copy("hello", os -> copied.add(os[0]));
        ClipboardManager clipboard = (ClipboardManager) App.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(List.of("hello"), copied);

        assertEquals(30, AppUtils.dpToPx(10));
        // 2.5 dp × 3 = 7.5 px, and the expected 8 shows the conversion rounds rather than
        // truncates, which would give 7.
        assertEquals(8, AppUtils.dpToPx(2.5f));
        // 14 sp × 3 at the default font scale of 1 gives 42 px.
        assertEquals(42, AppUtils.spToPx(14f));
        assertEquals(1200, AppUtils.getMaxPx_Width());
        assertEquals(2100, AppUtils.getMaxPx_Height());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        AppUtils.setWhiteTextTransparentStatusBar(activity);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, decor.getSystemUiVisibility());
        AppUtils.setBlackTextTransparentStatusBar(activity);
        // The whole flag value is compared, so the black-text call must replace the flags rather
        // than add to them: LAYOUT_STABLE from the white-text call is gone.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, decor.getSystemUiVisibility());
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // Only a positive height is required, not a particular value.
        assertTrue(AppUtils.getStatusBarHeight(activity) > 0);
    }
}
