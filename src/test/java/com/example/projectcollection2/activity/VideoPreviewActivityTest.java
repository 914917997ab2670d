/*
 * Tests VideoPreviewActivity with Robolectric's MediaPlayer under VideoViewShadow. Every player
 * created is collected in players in creation order: index 0 is the first playback, and later
 * indexes are players rebuilt after recreation, after a surface comes back or for a new path. Each
 * source is given 10 s of media info before opening, and play() advances the main looper clock so
 * that playback position and timed hiding of the title bar move together. The tests cover the
 * chrome toggle and rotation, keeping the position across recreation and backgrounding, content
 * URIs, finishing on completion, posted paths and error toasts.
 */
package com.example.projectcollection2.activity;

import static com.example.projectcollection2.activity.MediaTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;

import com.example.projectcollection2.App;
import com.example.projectcollection2.databinding.ActivityVideoPreviewBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoViewShadow.class)
public class VideoPreviewActivityTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Adds each created player's shadow in order; JUnit makes a new test instance per test, so
        // the list starts empty every time.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Registers a 10 s video at source (what VideoView hands its player). */
    private static String media(String source) {
        // Keyed by the exact string the player is handed, so a file has to be registered under its
        // file URI string, not its plain path.
        ShadowMediaPlayer.addMediaInfo(toDataSource(source), new MediaInfo(10_000, 0));
        return source;
    }

    private static File video(String name) throws Exception {
        File file = bytes(name);
        // The activity takes a plain path but the player sees Uri.fromFile of it, so that form is
        // the one registered.
        media(Uri.fromFile(file).toString());
        return file;
    }

    private static ActivityController<VideoPreviewActivity> open(String path) {
        return open(new Intent(App.app, VideoPreviewActivity.class).putExtra(VideoPreviewArgs.EXTRA_VIDEO_PATH, path));
    }

    private static ActivityController<VideoPreviewActivity> open(Intent intent) {
        ActivityController<VideoPreviewActivity> controller =
                Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup();
        idle();
        return controller;
    }

    private static ActivityVideoPreviewBinding binding(ActivityController<VideoPreviewActivity> controller) {
        return controller.get().getBinding();
    }

    private static void play(int millis) {
        // Advances the looper clock by millis, running timed callbacks and moving a started
        // player's position forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsAFileTogglesTheChromeRotatesAndKeepsItsPlaceAcrossRecreation() throws Exception {
        File file = video("clip.mp4");
        ActivityController<VideoPreviewActivity> controller = open(new Intent(App.app, VideoPreviewActivity.class)
                .putExtra(VideoPreviewArgs.EXTRA_VIDEO_PATH, file.getPath())
                .putExtra(VideoPreviewArgs.EXTRA_VIDEO_TITLE, "clip"));
        ActivityVideoPreviewBinding b = binding(controller);
        assertEquals("clip", b.tbTitle.binding.title.getText().toString());
        assertEquals(toDataSource(Uri.fromFile(file).toString()), players.get(0).getDataSource());
        assertEquals(State.STARTED, players.get(0).getState());
        assertEquals(View.VISIBLE, b.tbTitle.getVisibility());

        // A tap hides the title bar after 300 ms; a tap on the container brings it back at full
        // alpha, and 2600 ms later it hides again on its own.
        b.vClickToggle.performClick();
        play(300);
        assertEquals(View.INVISIBLE, b.tbTitle.getVisibility());
        b.flVideoContainer.performClick();
        play(300);
        assertEquals(View.VISIBLE, b.tbTitle.getVisibility());
        assertEquals(1f, b.tbTitle.getAlpha(), 0f);
        play(2600);
        assertEquals(View.INVISIBLE, b.tbTitle.getVisibility());

        b.tbTitle.rightImg.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, controller.get().getRequestedOrientation());

        int position = b.vvVideo.getCurrentPosition();
        // About 300 + 300 + 2600 = 3200 ms have played, so the position is at least 3000.
        assertTrue(position >= 3000);
        // Recreation builds a new player, which must load the same source and resume less than 500
        // ms past the saved position.
        controller.recreate();
        idle();
        ActivityVideoPreviewBinding again = binding(controller);
        assertEquals("clip", again.tbTitle.binding.title.getText().toString());
        ShadowMediaPlayer restored = players.get(1);
        assertEquals(players.get(0).getDataSource(), restored.getDataSource());
        assertEquals(State.STARTED, restored.getState());
        assertTrue(restored.getCurrentPositionRaw() >= position && restored.getCurrentPositionRaw() < position + 500);

        // Playing past the 10 s length must not finish this activity, since no
        // finish-when-complete extra was given; the title bar is expected back at the end.
        play(10_000);
        assertFalse(controller.get().isFinishing());
        assertEquals(View.VISIBLE, again.tbTitle.getVisibility());
    }

    @Test
    public void aVideoPausedBeforeTheBackgroundKeepsItsPlaceWhenItsSurfaceComesBack() throws Exception {
        ActivityController<VideoPreviewActivity> controller = open(video("clip.mp4").getPath());
        ActivityVideoPreviewBinding b = binding(controller);
        play(3000);
        b.vvVideo.pause();
        int position = b.vvVideo.getCurrentPosition();
        assertTrue(position >= 3000);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(b.vvVideo)).getFakeSurfaceHolder();
        // The surface callbacks are called by hand here; the list is copied first so that a
        // callback changing it cannot disturb the loop.
        controller.pause().stop();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceDestroyed(holder);
        controller.start().resume();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        idle();
        ShadowMediaPlayer reopened = players.get(1);
        // The video was paused before the background, so the new player stays paused rather than
        // starting.
        assertEquals(State.PAUSED, reopened.getState());
        // Robolectric's player drops a seek that a pause follows at once, so the request is checked.
        assertEquals(position, reopened.getPendingSeek());
    }

    @Test
    public void playsAContentUriFinishesWhenCompleteTakesAPostedPathAndReportsFaults() throws Exception {
        // A path with no file behind it gives the fault toast and no player at all.
        ActivityController<VideoPreviewActivity> missing = open(new File(App.app.getFilesDir(), "none.mp4").getPath());
        assertEquals("该视频文件不存在或已损坏", ShadowToast.getTextOfLatestToast());
        assertTrue(players.isEmpty());
        missing.pause().stop().destroy();

        // A content URI is registered and expected to reach the player unchanged, unlike a file
        // path.
        String content = media("content://" + AUTHORITY + "/clip.mp4");
        ActivityController<VideoPreviewActivity> finishing = open(new Intent(App.app, VideoPreviewActivity.class)
                .putExtra(VideoPreviewArgs.EXTRA_VIDEO_PATH, content)
                .putExtra(VideoPreviewArgs.EXTRA_FINISH_WHEN_COMPLETE, true));
        assertEquals(toDataSource(content), players.get(0).getDataSource());
        assertEquals(State.STARTED, players.get(0).getState());
        // Running past the 10 s length completes playback, and with the finish extra set the
        // activity finishes.
        play(10_000);
        assertTrue(finishing.get().isFinishing());
        finishing.pause().stop().destroy();

        open(video("first.mp4").getPath());
        File next = video("next.mp4");
        // Posting a path to videoPreview swaps the source in the open activity; idle delivers it,
        // creating the third player at index 2.
        VideoPreviewActivity.videoPreview.postValue(next.getPath());
        idle();
        ShadowMediaPlayer replaced = players.get(2);
        assertEquals(toDataSource(Uri.fromFile(next).toString()), replaced.getDataSource());
        assertEquals(State.STARTED, replaced.getState());
        // An error raised on the current player is expected to show the playback failure toast.
        replaced.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("视频预览失败，请尝试重新打开", ShadowToast.getTextOfLatestToast());
    }
}
