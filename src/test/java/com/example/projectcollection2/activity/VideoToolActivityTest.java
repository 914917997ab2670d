/*
 * Drives VideoToolActivity under Robolectric against the real ffmpeg and ffprobe binaries on the
 * host. Clips are generated with ffmpeg into the app's files/clips folder and served as content
 * Uris through the Clips provider. Each clip is picked through the activity's GET_CONTENT result
 * and processed by pressing start. Because processing runs on real threads, await alternates real
 * sleeps with advancing the main looper until the start button is enabled again. start then takes
 * the first file in files/video_tools as the output, which each test probes with ffprobe.
 * ProbedRetriever feeds the activity the same ffprobe readings as metadata, and setUp records
 * every fake media player in the order it is created.
 */
package com.example.projectcollection2.activity;

import static com.example.projectcollection2.activity.VideoToolActivity.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.example.projectcollection2.App;
import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityVideoToolBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * VideoToolActivity: each mode picks clips through its own launcher, runs the real ffmpeg and
 * shows the output; the result is saved to Downloads or discarded; the input checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoToolActivityTest.ProbedRetriever.class)
public class VideoToolActivityTest {
    /**
     * Authority that setUp registers the Clips provider under; serve builds every clip Uri from
     * it.
     */
    private static final String AUTHORITY = "videotool.clips";
    /**
     * Shadows of every MediaPlayer the activity creates, in creation order; in the preview test
     * index 0 is the source preview and index 1 the result preview.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Controller of the activity currently open; open tears it down before building the next, so
     * only one instance is alive at a time.
     */
    private ActivityController<VideoToolActivity> controller;
    private VideoToolActivity activity;
    private ActivityVideoToolBinding b;

    /**
     * Names and sizes the test's clips (files/clips/NAME) as content://videotool.clips/NAME, and
     * as the media store takes a Downloads row (Robolectric's fake media store files every video
     * under Video, which refuses Download/; a device's Downloads collection takes it).
     */
    public static class Clips extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row with the name and byte size; File.length gives 0 when no such file exists,
            // so a Uri that names no clip still gets a row.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), clipFile(uri.getLastPathSegment()).length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as MP4, including rows under the media store authority.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends id 1 to the collection Uri, so a Downloads insert yields
            // EXTERNAL_CONTENT_URI/1, the exact Uri the preview test registers its output stream
            // for.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one changed row so an update, such as clearing IS_PENDING after a save,
            // looks successful; the values themselves are not kept.
            return 1;
        }
    }

    /** The host's media metadata: each file the code opens gets what ffprobe reads from it. */
    @Implements(MediaMetadataRetriever.class)
    public static class ProbedRetriever extends ShadowMediaMetadataRetriever {
        @Implementation
        @Override
        protected void setDataSource(String path) {
            // The probe text has one key=value line per entry; metadata is added only when a video
            // stream was found, so a file that is not a video gets none.
            String info = probe(path);
            if (info.contains("codec_type=video")) {
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, value(info, "width"));
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, value(info, "height"));
                // ffprobe reports seconds and the key takes milliseconds: 1.000000 becomes 1000,
                // which the trim check later reports as a 1.0 second clip.
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                        String.valueOf(Math.round(Double.parseDouble(value(info, "duration")) * 1000)));
                if (info.contains("rotation=")) {
                    // floorMod folds a negative rotation into 0..359, e.g. -90 becomes 270, while
                    // 90 stays 90.
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION,
                            String.valueOf(Math.floorMod(Integer.parseInt(value(info, "rotation")), 360)));
                }
                if (info.contains("codec_type=audio")) {
                    addMetadata(path, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
                }
            }
            super.setDataSource(path);
        }
    }

    @Before
    public void setUp() {
        // Clips answers both its own authority and the media store's, so the activity's Downloads
        // insert and update reach it.
        Robolectric.setupContentProvider(Clips.class, AUTHORITY);
        Robolectric.setupContentProvider(Clips.class, MediaStore.AUTHORITY);
        // Every source reports a 1000 ms duration and no preparation delay, so previews prepare as
        // soon as the looper is idled.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    static String exec(String... command) {
        try {
            // stderr is merged into the returned text so ffmpeg and ffprobe error messages end up
            // in assertion messages.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // The output is read to the end before waitFor, so a child that fills the pipe buffer
            // cannot block forever; the exit code is not checked.
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            return output;
        } catch (Exception e) {
            // Any IO or interrupt failure fails the calling test.
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the text after the first "key=" up to the next newline, e.g. key height in
     * "width=64\nheight=48\n" gives 48; the key must be present and its line must end with a
     * newline.
     */
    static String value(String info, String key) {
        int start = info.indexOf(key + "=") + key.length() + 1;
        return info.substring(start, info.indexOf('\n', start)).trim();
    }

    static String probe(String path) {
        // Asks only for stream types, frame size, rotation side data and the container duration,
        // printed as bare key=value lines without section wrappers.
        return exec("/usr/bin/ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type,width,height:stream_side_data=rotation:format=duration", "-of", "default=nw=1", path);
    }

    private static File clipFile(String name) {
        // Clips live under the app's files/clips, which both the provider's size query and the
        // served streams read.
        return new File(new File(App.app.getFilesDir(), "clips"), name);
    }

    /** The clip as a content Uri whose stream the resolver opens. */
    private static Uri serve(String name) {
        Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
        // The supplier opens a fresh stream for each request, so the same clip can be read more
        // than once, e.g. by the preview and then by processing.
        shadowOf(App.app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(clipFile(name));
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        return uri;
    }

    /** A one-second 64x48 test clip, with a tone unless silent. */
    private static Uri clip(String name, boolean audio) {
        clipFile(name).getParentFile().mkdirs();
        // Generates a 1 s, 64x48, 10 fps test pattern; -y overwrites a clip left by an earlier
        // test.
        List<String> command = new ArrayList<>(List.of("/usr/bin/ffmpeg", "-v", "error", "-y",
                "-f", "lavfi", "-i", "testsrc=d=1:s=64x48:r=10"));
        if (audio) {
            // Adds a 1 s sine tone as a second input; -shortest ends the file with the shorter of
            // the two streams.
            command.addAll(List.of("-f", "lavfi", "-i", "sine=d=1", "-shortest"));
        }
        command.addAll(List.of("-pix_fmt", "yuv420p", clipFile(name).getPath()));
        exec(command.toArray(new String[0]));
        return serve(name);
    }

    private static void idle() {
        // Advances the main looper by 20 ms of virtual time, running whatever the activity has
        // posted that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time, since ffmpeg runs on real threads while Robolectric
        // time moves only on idle.
        long deadline = System.currentTimeMillis() + 60_000;
        idle();
        // Each round idles so that callbacks the worker posts to the main thread get to run; the
        // latest toast in the failure message usually tells why processing stopped.
        while (!done.getAsBoolean()) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            idle();
        }
    }

    private void open(int mode) {
        // Tears down the previous activity first, so its players and work don't carry over into
        // the next mode.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(VideoToolActivity.class,
                new Intent(App.app, VideoToolActivity.class).putExtra(EXTRA_MODE, mode)).setup();
        activity = controller.get();
        b = activity.getBinding();
        idle();
    }

    private void pick(Uri uri) {
        // The pick button must launch ACTION_GET_CONTENT for a result; the test answers it with
        // RESULT_OK and the clip Uri as data.
        b.btnPickVideo.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    /** Starts the mode and waits for ffmpeg; the output file, or null when there is none. */
    private File start() throws InterruptedException {
        // A start that an input check rejects only toasts, and the wait returns after one idle
        // once the button is seen enabled.
        b.btnStart.performClick();
        await(() -> b.btnStart.isEnabled());
        // Tests delete each output before the next start, so the first file listed is the new one;
        // a missing or empty folder means nothing was produced.
        File[] outputs = new File(App.app.getFilesDir(), "video_tools").listFiles();
        return outputs == null || outputs.length == 0 ? null : outputs[0];
    }

    private void touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0; the coordinates are in the drawing
        // view's own space.
        b.drawingView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void everySingleClipModeMakesItsOutputWithFfmpeg() throws Exception {
        // The same source is picked in every mode; its bytes show that an output is more than a
        // copy.
        Uri source = clip("source.mp4", true);
        byte[] sourceBytes = Files.readAllBytes(clipFile("source.mp4").toPath());
        // Mode, its input, and what the output shows: "WxH" frame size, "~S" duration, else only
        // a new video.
        Object[][] cases = {
                {MODE_TRIM, (Runnable) () -> {
                    // Keeps 0.2 to 0.7 s of the 1 s clip, so the output should last about 0.5 s.
                    b.etTrimStart.setText("0.2");
                    b.etTrimEnd.setText("0.7");
                }, "~0.5"},
                {MODE_SIZE, (Runnable) () -> b.ratioSquare.performClick(), "48x48"},
                {MODE_SPEED, (Runnable) () -> b.speedDouble.performClick(), "~0.5"},
                {MODE_REVERSE, (Runnable) () -> { }, "~1.0"},
                {MODE_ROTATION, (Runnable) () -> b.rotation90.performClick(), "48x64"},
                {MODE_QUALITY, (Runnable) () -> b.quality480.performClick(), "640x480"},
                {MODE_WATERMARK, (Runnable) () -> {
                    // The watermark text must be mirrored into the on-screen preview before
                    // export.
                    b.etWatermarkText.setText("Hi");
                    b.watermarkTopLeft.performClick();
                    assertEquals("Hi", b.tvWatermarkPreview.getText().toString());
                }, null},
                {MODE_STICKER, (Runnable) () -> {
                    // Picks grid child 2 as the sticker and moves its scale and x offset away from
                    // their defaults.
                    b.stickerGrid.getChildAt(2).performClick();
                    b.seekStickerScale.setProgress(80);
                    b.seekStickerX.setProgress(10);
                    assertEquals(View.VISIBLE, b.ivStickerPreview.getVisibility());
                }, null},
                {MODE_GRAFFITI, (Runnable) () -> {
                    // A stroke from (5,5) to (60,40) gives the graffiti canvas something to
                    // export.
                    touch(MotionEvent.ACTION_DOWN, 5, 5);
                    touch(MotionEvent.ACTION_MOVE, 60, 40);
                    touch(MotionEvent.ACTION_UP, 60, 40);
                }, null},
        };
        // For the 64x48, 1 s source: square crops to 48x48, doubled speed halves the duration to
        // about 0.5 s, reversal keeps 1.0 s, a 90 degree turn swaps the size to 48x64, and the 480
        // preset scales to 640x480.
        for (Object[] c : cases) {
            open((Integer) c[0]);
            pick(source);
            assertEquals("source.mp4", b.tvSelectedVideo.getText().toString());
            ((Runnable) c[1]).run();
            File output = start();
            // The mode title prefixes each message, so a failure names its mode.
            String mode = b.tbTitle.binding.title.getText() + ": ";
            // When no output exists, the message carries the error text the activity displays.
            assertNotNull(mode + b.tvProcessingError.getText(), output);
            assertEquals(mode, View.VISIBLE, b.layoutResult.getVisibility());
            assertEquals("处理完成", ShadowToast.getTextOfLatestToast());
            assertFalse(mode, Arrays.equals(sourceBytes, Files.readAllBytes(output.toPath())));
            String info = probe(output.getPath());
            assertTrue(mode + info, info.contains("codec_type=video"));
            String expected = (String) c[2];
            if (expected != null && expected.startsWith("~")) {
                double duration = Double.parseDouble(value(info, "duration"));
                // Durations must match within 0.2 s, two frames at 10 fps.
                assertEquals(mode + info, Double.parseDouble(expected.substring(1)), duration, 0.2);
            } else if (expected != null) {
                assertEquals(mode, expected, value(info, "width") + "x" + value(info, "height"));
            }
            // Deleting the output empties the video_tools folder for the next case's start.
            assertTrue(output.delete());
        }
    }

    @Test
    public void aClipTaggedAsTurnedIsCroppedAsItPlays() throws Exception {
        clip("flat.mp4", false);
        // Stream-copies the flat clip and only tags its video stream with a 90 degree rotation, so
        // the stored pixels stay 64x48 while the clip is marked as turned.
        exec("/usr/bin/ffmpeg", "-v", "error", "-y", "-i", clipFile("flat.mp4").getPath(), "-c", "copy",
                "-metadata:s:v:0", "rotate=90", clipFile("turned.mp4").getPath());
        open(MODE_SIZE);
        pick(serve("turned.mp4"));
        b.ratioSquare.performClick();
        File output = start();
        assertNotNull(String.valueOf(b.tvProcessingError.getText()), output);
        String info = probe(output.getPath());
        // The square crop must still give 48x48 for the tagged clip.
        assertEquals("48x48", value(info, "width") + "x" + value(info, "height"));
    }

    @Test
    public void stitchJoinsTheClipsInPickOrder() throws Exception {
        open(MODE_STITCH);
        pick(clip("one.mp4", true));
        // One clip has a tone and the other is silent; the list must keep the pick order.
        pick(clip("two.mp4", false));
        assertEquals("1. one.mp4\n2. two.mp4", b.tvStitchList.getText().toString());
        assertEquals("2 个视频片段", b.tvSelectedVideo.getText().toString());
        File output = start();
        assertNotNull(String.valueOf(b.tvProcessingError.getText()), output);
        String info = probe(output.getPath());
        // The two 64x48 clips are joined into a 1280x720 output that keeps an audio stream and
        // lasts about 2 s.
        assertEquals("1280x720", value(info, "width") + "x" + value(info, "height"));
        assertTrue(info, info.contains("codec_type=audio"));
        assertEquals(2.0, Double.parseDouble(value(info, "duration")), 0.25);
    }

    @Test
    public void previewsSavesToDownloadsAndDiscards() throws Exception {
        open(MODE_REVERSE);
        pick(clip("clip.mp4", true));
        assertEquals(View.VISIBLE, b.layoutSourcePreview.getVisibility());
        // The first player created previews the source and is already prepared once the clip is
        // picked.
        assertEquals(ShadowMediaPlayer.State.PREPARED, players.get(0).getState());
        b.btnPlaySource.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals("暂停预览", b.btnPlaySource.getText().toString());
        File output = start();
        assertNotNull(output);
        // A second player previews the result.
        assertEquals(ShadowMediaPlayer.State.PREPARED, players.get(1).getState());
        b.btnPlayResult.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());

        ContentResolver resolver = activity.getContentResolver();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The Clips provider answers the Downloads insert with id 1, so the saved bytes land in
        // this buffer.
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), saved);
        b.btnSaveResult.performClick();
        // Saving runs off the main thread; the test waits for the saved toast.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存到 Download/"));
        assertArrayEquals(Files.readAllBytes(output.toPath()), saved.toByteArray());
        // The inserted row must place the file under Download/ as video/mp4, and a later update
        // must set IS_PENDING to 0.
        ContentValues row = shadowOf(resolver).getInsertStatements().get(0).getContentValues();
        assertTrue(row.getAsString(MediaStore.Downloads.RELATIVE_PATH).startsWith("Download/"));
        assertEquals("video/mp4", row.getAsString(MediaStore.Downloads.MIME_TYPE));
        assertEquals(Integer.valueOf(0), shadowOf(resolver).getUpdateStatements().get(0)
                .getContentValues().getAsInteger(MediaStore.Downloads.IS_PENDING));

        b.btnDiscardResult.performClick();
        // Discarding first asks for confirmation in a dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        assertFalse(output.exists());
        assertEquals(View.GONE, b.layoutResult.getVisibility());
    }

    @Test
    public void inputChecksAndFfmpegFailures() throws Exception {
        Uri video = clip("clip.mp4", true);
        open(MODE_TRIM);
        // Save before any result only shows a toast.
        b.btnSaveResult.performClick();
        assertEquals("请先生成处理结果", ShadowToast.getTextOfLatestToast());
        // A start with no clip picked is rejected with a toast.
        start();
        assertEquals("请先选择视频", ShadowToast.getTextOfLatestToast());
        pick(video);
        // A start time after the end time is rejected before ffmpeg runs.
        b.etTrimStart.setText("0.8");
        b.etTrimEnd.setText("0.5");
        start();
        assertEquals("请输入正确的开始和结束时间", ShadowToast.getTextOfLatestToast());
        b.etTrimStart.setText("0");
        b.etTrimEnd.setText("5");
        // An end of 5 s exceeds the 1 s duration that ProbedRetriever reported, so preparation
        // fails with an error instead of an output.
        assertEquals(null, start());
        assertEquals("视频准备失败\n结束时间不能超过视频时长 1.0 秒", b.tvProcessingError.getText().toString());

        // Modes and toasts pair by index; each mode needs input beyond a single picked clip, and
        // that input is never given.
        int[] modes = {MODE_STITCH, MODE_WATERMARK, MODE_STICKER, MODE_GRAFFITI};
        String[] toasts = {"至少添加两个视频片段", "请输入水印文字", "请先选择贴纸", "请先在画布上涂鸦"};
        for (int i = 0; i < modes.length; i++) {
            open(modes[i]);
            pick(video);
            assertEquals(null, start());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }

        // Plain text under an .mp4 name: ffprobe finds no video, so no metadata is added, and
        // ffmpeg fails with exit code 1.
        Files.write(clipFile("broken.mp4").toPath(), "not a video".getBytes(StandardCharsets.UTF_8));
        open(MODE_REVERSE);
        pick(serve("broken.mp4"));
        assertEquals(null, start());
        String error = b.tvProcessingError.getText().toString();
        assertEquals(View.VISIBLE, b.tvProcessingError.getVisibility());
        assertTrue(error, error.startsWith("处理失败（错误码 1）\n") && error.contains("Invalid data found"));
    }

    /** A clip made from an ffmpeg lavfi source. */
    private static Uri lavfi(String name, String source) {
        // A high-quality mpeg4 encode, so the source keeps enough detail for the compression
        // levels to differ.
        clipFile(name).getParentFile().mkdirs();
        exec("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", source,
                "-pix_fmt", "yuv420p", "-c:v", "mpeg4", "-q:v", "2", clipFile(name).getPath());
        return serve(name);
    }

    @Test
    public void highQualityCompressionKeepsMoreThanBalanced() throws Exception {
        // An animated pattern with per-frame noise is hard to compress, so the two settings' bit
        // rates separate.
        Uri source = lavfi("busy.mp4", "testsrc2=s=320x240:r=25:d=1,noise=alls=12:allf=t");
        // Index 0 holds the high setting's rate and index 1 the balanced setting's.
        long[] rates = new long[2];
        for (int i = 0; i < 2; i++) {
            open(MODE_COMPRESS);
            pick(source);
            (i == 0 ? b.compressionHigh : b.compressionBalanced).performClick();
            File output = start();
            assertNotNull(String.valueOf(b.tvProcessingError.getText()), output);
            assertTrue(b.tvCompressionInfo.getText().toString().contains("输出大小"));
            // Reads the container's overall bit rate in bits per second.
            rates[i] = Long.parseLong(value(exec("/usr/bin/ffprobe", "-v", "error", "-show_entries",
                    "format=bit_rate", "-of", "default=nw=1", output.getPath()), "bit_rate"));
            assertTrue(output.delete());
        }
        assertTrue(Arrays.toString(rates), rates[0] > rates[1]);
    }

    @Test
    public void anUntouchedStickerIsExportedAtTheCentre() throws Exception {
        open(MODE_STICKER);
        // On a black 320x240 background, any pixel brighter than 100 belongs to the sticker.
        pick(lavfi("black.mp4", "color=c=black:s=320x240:r=25:d=1"));
        b.stickerGrid.getChildAt(2).performClick();
        File output = start();
        assertNotNull(String.valueOf(b.tvProcessingError.getText()), output);
        File frame = new File(output.getParent(), "frame.gray");
        // Decodes the first frame to one gray byte per pixel, in rows of 320.
        exec("/usr/bin/ffmpeg", "-v", "error", "-y", "-i", output.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "gray", frame.getPath());
        byte[] pixels = Files.readAllBytes(frame.toPath());
        long sumX = 0, sumY = 0, count = 0;
        // Pixel i sits at column i % 320 and row i / 320, e.g. index 641 is (1, 2).
        for (int i = 0; i < pixels.length; i++) {
            if ((pixels[i] & 0xFF) > 100) {
                sumX += i % 320;
                sumY += i / 320;
                count++;
            }
        }
        assertTrue(count > 0);
        // The centroid of the bright pixels must lie within 16 px of the frame centre (160, 120).
        assertEquals(160, sumX / count, 16);
        assertEquals(120, sumY / count, 16);
    }
}
