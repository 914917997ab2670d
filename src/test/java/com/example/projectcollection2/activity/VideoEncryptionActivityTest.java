/*
 * Tests the password-gated private video screen. open() builds the activity and keeps the password
 * dialog it shows, and enter() fills that dialog and returns its error text. The first test sets a
 * password, rejects bad input and checks the stored preferences never hold the digits, then tries
 * a wrong and a right password on later visits. The second test stores a password directly,
 * imports through the MediaTestKit picker helpers, plays the copy privately in LocalPlayActivity
 * and deletes it.
 */
package com.example.projectcollection2.activity;

import static com.example.projectcollection2.activity.MediaTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.projectcollection2.App;
import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityLocalPlayBinding;
import com.example.projectcollection2.databinding.ActivityVideoEncryptionBinding;
import com.example.projectcollection2.databinding.ItemMediaListBinding;
import com.example.projectcollection2.sql.PrivacyVideo;
import com.example.projectcollection2.tools.PasswordLockHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaybackParamsShadow.class)
public class VideoEncryptionActivityTest {
    private VideoEncryptionActivity activity;
    private Dialog dialog;

    @Before
    public void setUp() {
        // Registers the picked-content provider and clears the tables left by earlier tests.
        MediaTestKit.start();
    }

    private ActivityVideoEncryptionBinding open() {
        activity = Robolectric.buildActivity(VideoEncryptionActivity.class,
                new Intent(App.app, VideoEncryptionActivity.class)).setup().get();
        // The dialog appears during setup, so the latest dialog after open() is this visit's
        // password prompt.
        dialog = ShadowDialog.getLatestDialog();
        return activity.getBinding();
    }

    private TextView field(int id) {
        return dialog.findViewById(id);
    }

    /** Types the password and its repetition, presses confirm and returns the error shown. */
    private String enter(String password, String repeat) {
        field(R.id.et_password).setText(password);
        field(R.id.et_confirm_password).setText(repeat);
        field(R.id.btn_password_confirm).performClick();
        // The error label is read straight after the click, so validation has to run
        // synchronously.
        return field(R.id.tv_password_error).getText().toString();
    }

    @Test
    public void firstVisitSetsThePasswordAndLaterVisitsVerifyIt() {
        ActivityVideoEncryptionBinding b = open();
        assertEquals("设置隐私视频密码", field(R.id.tv_password_title).getText().toString());
        assertEquals(View.GONE, b.privacyContent.getVisibility());
        // Five digits is below the six-digit minimum, and the password field is then expected to
        // be cleared.
        assertEquals("请输入 6-12 位数字密码", enter("12345", "12345"));
        assertEquals("", field(R.id.et_password).getText().toString());
        // Eight characters long but not all digits, so the same length-and-digits message appears.
        assertEquals("请输入 6-12 位数字密码", enter("1234567a", "1234567a"));
        assertEquals("两次输入不一致", enter("123456", "123457"));
        assertEquals("", field(R.id.et_confirm_password).getText().toString());
        // The dialog stays open after every rejection; only a matching, valid entry closes it.
        assertTrue(dialog.isShowing());
        enter("123456", "123456");
        assertFalse(dialog.isShowing());
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, b.privacyContent.getVisibility());
        await(() -> b.tvEmptyVideos.getVisibility() == View.VISIBLE);
        // Every stored value is checked, so the password must not appear as its digits under any
        // key of this preferences file.
        for (Object stored : App.app.getSharedPreferences("privacy_password", Context.MODE_PRIVATE).getAll().values()) {
            assertFalse(stored.toString().contains("123456"));
        }

        // Opening again in the same test counts as a later visit, because the saved password
        // persists in preferences.
        ActivityVideoEncryptionBinding again = open();
        assertEquals("输入隐私视频密码", field(R.id.tv_password_title).getText().toString());
        assertEquals(View.GONE, field(R.id.et_confirm_password).getVisibility());
        // In verify mode the repeat field is hidden, so an empty repeat is passed.
        assertEquals("密码错误，请重试", enter("654321", ""));
        assertEquals("", field(R.id.et_password).getText().toString());
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, again.privacyContent.getVisibility());
        field(R.id.btn_password_cancel).performClick();
        assertTrue(activity.isFinishing());

        ActivityVideoEncryptionBinding third = open();
        enter("123456", "");
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, third.privacyContent.getVisibility());
    }

    @Test
    public void importsListsPlaysPrivatelyAndDeletes() {
        // Saving the password directly skips the set-password flow, so the dialog opens in verify
        // mode.
        PasswordLockHelper.savePassword(App.app, "123456");
        File gone = new File(App.app.getFilesDir(), "gone.mp4");
        // Its file is never written; the empty view showing despite this row, and a count of one
        // after the import, mean such records are left out of the list.
        db(d -> d.privacyVideoDao().insert(new PrivacyVideo("gone.mp4", 1, gone.getPath())));
        ActivityVideoEncryptionBinding b = open();
        enter("123456", "");
        assertFalse(dialog.isShowing());
        await(() -> b.tvEmptyVideos.getVisibility() == View.VISIBLE);

        b.btnAddVideo.performClick();
        // A source that cannot be read must fail with a toast and leave the add button usable for
        // another try.
        pick(activity, "video/*", source("lost.mp4", false));
        awaitToast("导入失败，请确认文件仍可读取");
        assertTrue(b.btnAddVideo.isEnabled());

        b.btnAddVideo.performClick();
        pick(activity, "video/*", source("secret.mp4", true));
        awaitToast("视频已保存到隐私空间");
        await(() -> b.rvVideos.getVisibility() == View.VISIBLE);
        assertEquals(1, b.rvVideos.getAdapter().getItemCount());
        ItemMediaListBinding item = ItemMediaListBinding.bind(row(b.rvVideos, 0));
        assertEquals("secret.mp4", item.tvTitle.getText().toString());
        List<PrivacyVideo> records = new ArrayList<>();
        db(d -> records.addAll(d.privacyVideoDao().getAll()));
        // The imported copy is expected in the private_videos folder under the app's files
        // directory.
        File copy = new File(records.get(0).path);
        assertEquals(new File(App.app.getFilesDir(), "private_videos"), copy.getParentFile());

        // Clears earlier launches such as the picker, so the next started activity is the player.
        shadowOf(activity).clearNextStartedActivities();
        item.getRoot().performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertTrue(play.getBooleanExtra(LocalPlayActivity.EXTRA_PRIVATE, false));
        // Registers 5 s of media info for the copy's path so that Robolectric's player can prepare
        // it.
        ShadowMediaPlayer.addMediaInfo(toDataSource(copy.getPath()), new MediaInfo(5000, 0));
        LocalPlayActivity player = Robolectric.buildActivity(LocalPlayActivity.class, play).setup().get();
        ActivityLocalPlayBinding pb = player.getBinding();
        assertEquals("secret.mp4", pb.tvPlayerTitle.getText().toString());
        assertEquals(View.GONE, pb.btnPlayerQueue.getVisibility());
        idle();
        // Supplies the player's surface, after which the play button is expected to show the pause
        // icon.
        LocalPlayActivityTest.surface(pb.textureView);
        assertEquals(R.drawable.ic_fn_pause, image(pb.btnPlayerPlay));

        // Deleting asks for confirmation first; confirm() presses the dialog's confirm button, and
        // the copy must then be gone from disk.
        item.tvDelete.performClick();
        confirm();
        awaitToast("隐私视频已删除");
        assertFalse(copy.exists());
        await(() -> b.tvEmptyVideos.getVisibility() == View.VISIBLE);
    }
}
