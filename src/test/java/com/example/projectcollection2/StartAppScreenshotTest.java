/*
 * Simulates a first launch under Robolectric with native graphics and a fixed 360x640 dp screen,
 * and checks the consent flow. It clears the "age" flag in MMKV, resolves the launcher activity
 * through the package manager and reads the dialog it shows. After the agree view is clicked, it
 * checks that the flag is stored, that UMConfigure reports initialised and that the activity stays
 * open. It then clears the flag again so later tests start from the same state.
 */
package com.example.projectcollection2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.projectcollection2.activity.MainActivity;
import com.example.projectcollection2.tools.MMKVUtils;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher would (the manifest's launcher activity) on a first launch and
 * saves what it shows: target/start-consent.png (the agreement dialog over the home tab), then,
 * after agreeing, target/start-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppScreenshotTest {

    @Test
    public void firstLaunchShowsConsentAndAgreeingShowsTheHomeTab() throws Exception {
        // Clearing the key first makes this run behave as a first launch even if an earlier test
        // already agreed.
        MMKVUtils.getInstance().removeKey("age");
        Intent launch = App.app.getPackageManager().getLaunchIntentForPackage(App.app.getPackageName());
        // The class is loaded from the launch intent's component, so the test follows the
        // manifest; asSubclass throws if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs work posted during startup before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class, launcher);

        // getLatestDialog returns the most recently shown dialog, which the test treats as the
        // consent dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        save(activity, dialog, "start-consent.png");

        dialog.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(MMKVUtils.getInstance().getBoolean("age"));
        assertTrue(UMConfigure.isInit(App.app));
        assertFalse(activity.isFinishing());
        save(activity, null, "start-home.png");
        MMKVUtils.getInstance().removeKey("age");
    }

    /** Draws the activity's window and, dimmed behind it, a showing dialog centred on top. */
    private static void save(Activity activity, Dialog dialog, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size, which comes from the configured screen
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // 0x99000000 is black with alpha 0x99 (153 of 255, about 60% opacity), painted over
            // the whole activity to imitate the dim behind a dialog.
            canvas.drawColor(0x99000000);
            // Translating by half the size difference centres the dialog: a 720-pixel bitmap and a
            // 600-pixel dialog give an offset of 60.
            canvas.translate((bitmap.getWidth() - dialogDecor.getWidth()) / 2f,
                    (bitmap.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
        }
        // The path is relative, so target resolves against the working directory; the stream
        // throws if that folder does not exist.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        // compress returning true together with a non-empty file confirms that the PNG was
        // actually written.
        assertTrue(file.length() > 0);
    }
}
