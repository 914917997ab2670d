/*
 * Drives AudioPlaybackActivity under Robolectric through import, listing, deletion and playback of
 * audio items stored in the app database. MediaTestKit supplies the shared helpers such as await,
 * db, pick, confirm and idle. ShadowMediaPlayer replaces real playback, and durations are
 * registered per file before a player opens that file. Every MediaPlayer the activity creates is
 * captured in players, so a test can inspect one instance by its creation order. open sets the
 * binding field that the other helpers read, so it must run first in each test.
 */
package com.example.projectcollection2.activity;

import static com.example.projectcollection2.activity.MediaTestKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;

import com.example.projectcollection2.App;
import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityAudioPlaybackBinding;
import com.example.projectcollection2.databinding.ItemAudioBinding;
import com.example.projectcollection2.sql.AudioItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioPlaybackActivityTest {
    /**
     * Filled by the create listener registered in setUp, in creation order: index 0 is the first
     * player the activity built.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityAudioPlaybackBinding b;

    @Before
    public void setUp() {
        MediaTestKit.start();
        // Registered after MediaTestKit.start so that every player built during the test is
        // recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private AudioPlaybackActivity open(int count) {
        AudioPlaybackActivity activity = Robolectric.buildActivity(AudioPlaybackActivity.class,
                new Intent(App.app, AudioPlaybackActivity.class)).setup().get();
        b = activity.getBinding();
        // The count label fills in asynchronously, so the test waits for the expected number
        // rather than reading it right after setup.
        await(() -> ("我的音频 · " + count).equals(b.tvAudioCount.getText().toString()));
        return activity;
    }

    private ItemAudioBinding item(int position) {
        return ItemAudioBinding.bind(row(b.rvAudioList, position));
    }

    private String playing() {
        return b.tvSongTitle.getText().toString();
    }

    private static void play(int millis) {
        // Advancing the main looper clock lets a three-second track reach its end, which drives
        // the completion handling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Three-second tracks, listed in the order given. */
    private static void tracks(String... names) throws Exception {
        for (int i = 0; i < names.length; i++) {
            File file = bytes(names[i] + ".mp3");
            ShadowMediaPlayer.addMediaInfo(toDataSource(file.getPath()), new MediaInfo(3000, 0));
            // The second argument is names.length - i, so for one, two, three the values are 3, 2,
            // 1; the tests rely on the list showing the tracks in the order given.
            AudioItem item = new AudioItem(names[i], names.length - i, file.getPath());
            db(d -> d.audioItemDao().insert(item));
        }
    }

    @Test
    public void importsListsWithDurationsAndDeletes() {
        // The record points at a file that is never created, so the row has no readable duration
        // and deleting it finds no file.
        File gone = new File(App.app.getFilesDir(), "gone.mp3");
        db(d -> d.audioItemDao().insert(new AudioItem("gone.mp3", 1, gone.getPath())));
        AudioPlaybackActivity activity = open(1);
        assertEquals("时长未知", item(0).tvAudioDuration.getText().toString());
        item(0).ivDeleteAudio.performClick();
        confirm();
        awaitToast("记录已删除，文件已不存在");
        await(() -> b.tvEmptyHint.getVisibility() == View.VISIBLE);
        assertEquals("我的音频 · 0", b.tvAudioCount.getText().toString());
        assertEquals(View.GONE, b.rvAudioList.getVisibility());

        b.ivUploadAudio.performClick();
        // A source given false makes the import fail, after which both import buttons must be
        // enabled again.
        pick(activity, "audio/*", source("lost.mp3", false));
        awaitToast("导入失败，请确认文件仍可读取");
        assertTrue(b.ivUploadAudio.isEnabled() && b.ivAddAudio.isEnabled());

        b.ivAddAudio.performClick();
        pick(activity, "audio/*", source("song.m4a", true));
        // The copy's path is only known once it appears under files/audio, so its duration
        // metadata is registered afterwards.
        File copy = awaitFile(new File(App.app.getFilesDir(), "audio"));
        assertTrue(copy.getName().endsWith(".m4a"));
        // 125000 ms is 125 s, which the row shows as 02:05.
        ShadowMediaMetadataRetriever.addMetadata(copy.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        awaitToast("音频已导入");
        await(() -> "我的音频 · 1".equals(b.tvAudioCount.getText().toString()));
        assertEquals(View.GONE, b.tvEmptyHint.getVisibility());
        assertEquals("song.m4a", item(0).tvAudioTitle.getText().toString());
        assertEquals("02:05", item(0).tvAudioDuration.getText().toString());

        item(0).ivDeleteAudio.performClick();
        confirm();
        awaitToast("音频已删除");
        assertFalse(copy.exists());
        await(() -> b.tvEmptyHint.getVisibility() == View.VISIBLE);
    }

    @Test
    public void playsPausesStepsThroughTheListAndFollowsTheMode() throws Exception {
        String[] names = {"one", "two", "three"};
        tracks(names);
        open(3);
        assertEquals(View.GONE, b.layoutMiniPlayer.getVisibility());
        assertEquals(R.drawable.ic_fn_repeat, image(b.ivPlayMode));
        // Clicking a row starts that track; the mini player stays hidden until then.
        item(0).getRoot().performClick();
        idle();
        assertEquals(View.VISIBLE, b.layoutMiniPlayer.getVisibility());
        assertEquals("one", playing());
        assertEquals(View.VISIBLE, item(0).tvPlayingState.getVisibility());
        assertEquals(View.GONE, item(1).tvPlayingState.getVisibility());
        ShadowMediaPlayer first = players.get(0);
        assertEquals(State.STARTED, first.getState());
        // The play button toggles the same player instance: paused first, then started again.
        b.ivPlayAudio.performClick();
        assertEquals(State.PAUSED, first.getState());
        assertEquals(R.drawable.ic_fn_play, image(b.ivPlayAudio));
        b.ivPlayAudio.performClick();
        assertEquals(State.STARTED, first.getState());

        String order = "";
        // Starting from one in list-repeat mode, next wraps from three to one and previous wraps
        // from one back to three, so the order is two, three, one, three, two.
        for (View button : new View[]{b.ivNext, b.ivNext, b.ivNext, b.ivPrevious, b.ivPrevious}) {
            button.performClick();
            idle();
            order += playing() + " ";
        }
        assertEquals("two three one three two ", order);
        // Switching tracks releases the earlier player, leaving the first one in END.
        assertEquals(State.END, first.getState());
        // After the loop two is playing; each 3000 ms advance finishes a track and moves on in
        // list order, first to three and then to one.
        play(3000);
        assertEquals("three", playing());
        play(3000);
        assertEquals("one", playing());

        b.ivPlayMode.performClick();
        assertEquals("随机播放", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_fn_shuffle, image(b.ivPlayMode));
        // Shuffle may land on any track, even the current one, but the step must build exactly one
        // new player.
        int created = players.size();
        b.ivNext.performClick();
        idle();
        assertTrue(Arrays.asList(names).contains(playing()));
        assertEquals(created + 1, players.size());

        b.ivPlayMode.performClick();
        assertEquals("单曲播放", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_fn_repeat_one, image(b.ivPlayMode));
        // In repeat-one mode the finished track plays again: after 3000 ms three is still the
        // title and one more player was created for it.
        item(2).getRoot().performClick();
        idle();
        b.ivNext.performClick();
        assertEquals("three", playing());
        created = players.size();
        play(3000);
        assertEquals("three", playing());
        assertEquals(created + 1, players.size());
        // A third press cycles the mode back to list order.
        b.ivPlayMode.performClick();
        assertEquals("顺序播放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReloadKeepsThePlayingRowAndDeletingItStopsPlayback() throws Exception {
        // tracks gives two the value 2 and one the value 1, so two is row 0 and one is row 1.
        tracks("two", "one");
        open(2);
        item(1).getRoot().performClick();
        idle();
        assertEquals("one", playing());
        // Deleting the row that is not playing reloads the list, and the playing marker must
        // follow one to its new row 0.
        item(0).ivDeleteAudio.performClick();
        confirm();
        awaitToast("音频已删除");
        await(() -> "我的音频 · 1".equals(b.tvAudioCount.getText().toString()));
        assertEquals(View.VISIBLE, item(0).tvPlayingState.getVisibility());

        item(0).ivDeleteAudio.performClick();
        confirm();
        await(() -> "我的音频 · 0".equals(b.tvAudioCount.getText().toString()));
        // Deleting the playing track stops it and releases its player.
        assertEquals(State.END, players.get(0).getState());
    }
}
