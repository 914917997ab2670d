/*
 * Covers LocalPlayActivity in its two roles: with no path extra it lists imported videos from the
 * database, and with EXTRA_VIDEO_PATH it plays that file. player registers a 60-second duration
 * for a file with ShadowMediaPlayer before building the intent. Every created player is recorded
 * in players in creation order, so tests can address the first, second and later instances.
 * PlaybackParamsShadow is installed through Config so that playback speed can be read back.
 * Playback starts only after surface hands the TextureView a SurfaceTexture. The looper clock is
 * advanced by hand, so positions and auto-hide timings follow the play and idle calls.
 */
package com.example.projectcollection2.activity;

import static com.example.projectcollection2.activity.MediaTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.PopupMenu;

import com.example.projectcollection2.App;
import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityLocalPlayBinding;
import com.example.projectcollection2.databinding.ItemLocalVideoBinding;
import com.example.projectcollection2.sql.LocalVideo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaybackParamsShadow.class)
public class LocalPlayActivityTest {
    /**
     * Filled by the create listener; index n is the (n+1)th player made during the test, counted
     * across activities.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        MediaTestKit.start();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static ActivityLocalPlayBinding binding(LocalPlayActivity activity) {
        return activity.getBinding();
    }

    private static Intent player(File file, String title) {
        // 60,000 ms makes the player report one minute, shown as 01:00.
        ShadowMediaPlayer.addMediaInfo(toDataSource(file.getPath()), new MediaInfo(60_000, 0));
        return new Intent(App.app, LocalPlayActivity.class)
                .putExtra(LocalPlayActivity.EXTRA_VIDEO_PATH, file.getPath())
                .putExtra(LocalPlayActivity.EXTRA_VIDEO_TITLE, title);
    }

    private static LocalPlayActivity open(Intent intent) {
        LocalPlayActivity activity = Robolectric.buildActivity(LocalPlayActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** What the renderer does when the TextureView gets its surface. */
    static void surface(TextureView view) {
        // The listener is called directly with the new texture and a 64 by 48 size, because
        // nothing in the test delivers a surface on its own.
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 64, 48);
    }

    private static void play(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Copies every stored LocalVideo row into a list for assertions.
     */
    private static List<LocalVideo> records() {
        List<LocalVideo> records = new ArrayList<>();
        db(d -> records.addAll(d.localVideoDao().getAll()));
        return records;
    }

    @Test
    public void libraryImportsListsOpensAndDeletes() {
        // Without a path extra the activity shows the library list instead of the player.
        LocalPlayActivity activity = open(new Intent(App.app, LocalPlayActivity.class));
        ActivityLocalPlayBinding b = binding(activity);
        await(() -> b.tvEmptyLocalVideos.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.rvLocalVideos.getVisibility());
        b.btnAddLocalVideo.performClick();
        pick(activity, "video/*", source("gone.mp4", false));
        // An unreadable source leaves no record behind and re-enables the add button.
        awaitToast("视频导入失败，请确认文件仍可读取");
        assertTrue(b.btnAddLocalVideo.isEnabled());
        assertTrue(records().isEmpty());

        b.btnAddLocalVideo.performClick();
        pick(activity, "video/*", source("clip.mp4", true));
        awaitToast("视频已导入");
        await(() -> b.rvLocalVideos.getVisibility() == View.VISIBLE);
        // The import copies the file into files/local_videos, and the copy must be 64 bytes long.
        File copy = new File(records().get(0).path);
        assertEquals(new File(App.app.getFilesDir(), "local_videos"), copy.getParentFile());
        assertEquals(64, copy.length());
        ItemLocalVideoBinding item = ItemLocalVideoBinding.bind(row(b.rvLocalVideos, 0));
        assertEquals("clip.mp4", item.tvTitle.getText().toString());
        // The time label must be a date-and-minute stamp in the form yyyy-MM-dd HH:mm.
        assertTrue(item.tvTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // Clearing earlier starts makes sure the next read returns the start caused by the row
        // click.
        shadowOf(activity).clearNextStartedActivities();
        item.getRoot().performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(copy.getPath(), started.getStringExtra(LocalPlayActivity.EXTRA_VIDEO_PATH));
        assertEquals("clip.mp4", started.getStringExtra(LocalPlayActivity.EXTRA_VIDEO_TITLE));
        item.tvDelete.performClick();
        confirm();
        awaitToast("视频已删除");
        assertFalse(copy.exists());
        assertTrue(records().isEmpty());
        await(() -> b.tvEmptyLocalVideos.getVisibility() == View.VISIBLE);

        b.btnAddLocalVideo.performClick();
        pick(activity, "video/*", source("clip.mp4", true));
        await(() -> b.rvLocalVideos.getVisibility() == View.VISIBLE);
        // Deleting the file behind the record makes the row stale: opening it shows a toast and
        // starts nothing, and deleting it removes only the record.
        assertTrue(new File(records().get(0).path).delete());
        ItemLocalVideoBinding stale = ItemLocalVideoBinding.bind(row(b.rvLocalVideos, 0));
        shadowOf(activity).clearNextStartedActivities();
        stale.getRoot().performClick();
        assertEquals("文件已不存在，请删除这条记录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        stale.tvDelete.performClick();
        confirm();
        awaitToast("记录已删除，文件已不存在");
        assertTrue(records().isEmpty());
    }

    @Test
    public void playerPlaysPausesSkipsChangesSpeedAndLocksTheControls() throws Exception {
        ActivityLocalPlayBinding b = binding(open(player(bytes("movie.mp4"), "movie")));
        assertEquals(View.VISIBLE, b.btnPlayerQueue.getVisibility());
        ShadowMediaPlayer player = players.get(0);
        // The player is prepared on open but does not start until a surface exists.
        assertEquals(State.PREPARED, player.getState());
        assertEquals("01:00", b.tvPlayerDuration.getText().toString());

        surface(b.textureView);
        assertEquals(State.STARTED, player.getState());
        assertEquals(R.drawable.ic_fn_pause, image(b.btnPlayerPlay));
        b.btnPlayerPlay.performClick();
        assertEquals(State.PAUSED, player.getState());
        assertEquals(R.drawable.ic_fn_play, image(b.btnPlayerPlay));
        // Starting from 0, two forwards and one rewind land on 10,000 ms, so each step is 10 s;
        // the seeks happen while paused.
        for (View button : new View[]{b.btnPlayerForward, b.btnPlayerForward, b.btnPlayerRewind}) {
            button.performClick();
            idle();
        }
        assertEquals(10_000, player.getCurrentPositionRaw());
        b.btnPlayerPlay.performClick();
        idle();
        assertEquals(State.STARTED, player.getState());
        assertEquals("00:10", b.tvPlayerCurrent.getText().toString());

        b.btnPlayerSpeed.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 2 of the speed menu is the 1.5x entry; its click listener is invoked through the
        // popup's shadow.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        assertEquals("1.5x", b.btnPlayerSpeed.getText().toString());
        assertEquals(1.5f, ((PlaybackParamsShadow) player).getPlaybackParams().getSpeed(), 0f);

        // While the controls are locked, tapping the video hides the bottom bar, and tapping the
        // locked hint unlocks them and brings the bar back.
        b.btnPlayerLock.performClick();
        assertEquals(View.VISIBLE, b.tvPlayerLocked.getVisibility());
        b.textureView.performClick();
        assertEquals(View.GONE, b.playerBottomBar.getVisibility());
        b.tvPlayerLocked.performClick();
        assertEquals(View.VISIBLE, b.playerBottomBar.getVisibility());
        assertEquals(View.GONE, b.tvPlayerLocked.getVisibility());
        // Once unlocked, each tap toggles the top bar; after the controls are shown, 4000 ms of
        // idle time hides them again.
        b.textureView.performClick();
        assertEquals(View.GONE, b.playerTopBar.getVisibility());
        b.textureView.performClick();
        assertEquals(View.VISIBLE, b.playerTopBar.getVisibility());
        play(4000);
        assertEquals(View.GONE, b.playerBottomBar.getVisibility());
    }

    @Test
    public void playerResumesFollowsTheQueueAndOpensAnotherFile() throws Exception {
        File a = bytes("a.mp4");
        File c = bytes("c.mp4");
        // Two library records give the queue its entries, and the queue is expected to list A
        // before C.
        db(d -> {
            d.localVideoDao().insert(new LocalVideo("A", 2000, a.getPath()));
            d.localVideoDao().insert(new LocalVideo("C", 1000, c.getPath()));
        });
        ActivityController<LocalPlayActivity> first =
                Robolectric.buildActivity(LocalPlayActivity.class, player(a, "A")).setup();
        surface(binding(first.get()).textureView);
        // The first forward is idled to settle its seek, and the second is followed by 5 s of
        // play: 10 + 10 + 5 = 25 s, the point the next open offers to resume from.
        binding(first.get()).btnPlayerForward.performClick();
        idle();
        binding(first.get()).btnPlayerForward.performClick();
        play(5000);
        // Destroying the first activity must save the playback position for the file.
        first.pause().stop().destroy();

        LocalPlayActivity activity = open(player(a, "A"));
        ActivityLocalPlayBinding b = binding(activity);
        assertEquals(View.VISIBLE, b.layoutResume.getVisibility());
        assertEquals("上次播放到 00:25", b.tvResumeMessage.getText().toString());
        // players.get(1) belongs to the second activity and has already sought to the saved 25,000
        // ms before the user chooses.
        assertEquals(25_000, players.get(1).getCurrentPositionRaw());
        // Restart hides the prompt and seeks back to 0.
        b.btnResumeRestart.performClick();
        idle();
        assertEquals(View.GONE, b.layoutResume.getVisibility());
        assertEquals(0, players.get(1).getCurrentPositionRaw());

        surface(b.textureView);
        // One tap switches to sequential mode, so finishing A continues to the next queue entry,
        // C.
        b.btnPlayerMode.performClick();
        assertEquals("顺序", b.btnPlayerMode.getText().toString());
        // Called only to register C's duration; the returned intent is discarded.
        player(c, "C");
        // 61,000 ms runs past the end of the 60-second A, so playback moves on to C in a third
        // player.
        play(61_000);
        await(() -> "C".equals(b.tvPlayerTitle.getText().toString()));
        assertEquals(toDataSource(c.getPath()), players.get(2).getDataSource());

        b.btnPlayerQueue.performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog queue = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A", shadowOf(queue).getItems()[0].toString());
        assertEquals("C", shadowOf(queue).getItems()[1].toString());
        // Picking item 0 opens A again in a fourth player.
        shadowOf(queue).clickOnItem(0);
        assertEquals("A", b.tvPlayerTitle.getText().toString());
        assertEquals(toDataSource(a.getPath()), players.get(3).getDataSource());

        b.btnPlayerOpen.performClick();
        pick(activity, "video/*", source("other.mp4", true));
        // A file opened from the player is copied into cache/player_imports rather than the
        // library, so the record count stays at 2.
        File copy = awaitFile(new File(App.app.getCacheDir(), "player_imports"));
        ShadowMediaPlayer.addMediaInfo(toDataSource(copy.getPath()), new MediaInfo(60_000, 0));
        await(() -> "other.mp4".equals(b.tvPlayerTitle.getText().toString()));
        assertEquals(State.STARTED, players.get(4).getState());
        assertEquals(2, records().size());
    }

    @Test
    public void playerReportsAMissingFile() {
        File missing = new File(App.app.getFilesDir(), "missing.mp4");
        // Only a path is given, and a missing file produces a toast before any player is created.
        open(new Intent(App.app, LocalPlayActivity.class).putExtra(LocalPlayActivity.EXTRA_VIDEO_PATH, missing.getPath()));
        assertEquals("视频文件已不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(players.isEmpty());
    }
}
