/*
 * Runs as either a local video library or a full-screen video player, chosen from the launch
 * intent. In library mode, videos picked through the system picker are copied into app storage and
 * recorded through the local video DAO, and tapping a row opens a new instance of this activity in
 * player mode. In player mode, a MediaPlayer renders onto a TextureView, and playback begins only
 * once the player is prepared and the surface is available. A 200 ms progress loop, a four-second
 * auto-hide for the bars and resume positions saved in preferences under the path's hash code all
 * run from the player. File and database work goes through one background thread, and results come
 * back on the UI thread.
 */
package com.example.projectcollection2.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityLocalPlayBinding;
import com.example.projectcollection2.databinding.ItemLocalVideoBinding;
import com.example.projectcollection2.sql.DataBase;
import com.example.projectcollection2.sql.LocalVideo;
import com.example.projectcollection2.tools.ConfirmActionDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalPlayActivity extends ADActivity2<ActivityLocalPlayBinding> {

    /**
     * Intent keys read in init; a non-empty path extra switches the activity into player mode.
     */
    public static final String EXTRA_VIDEO_PATH = "video_path";
    public static final String EXTRA_VIDEO_TITLE = "video_title";
    /**
     * When true, the queue button is hidden and sequential mode never advances to the next record;
     * rows from the library never set it, so it defaults to false.
     */
    public static final String EXTRA_PRIVATE = "private_video";

    /**
     * Backs the adapter; it is only cleared and refilled on the UI thread, inside loadLocalVideos.
     */
    private final List<LocalVideo> videoList = new ArrayList<>();
    /**
     * A single thread, so imports, deletes and list reloads run one at a time in the order they
     * were submitted.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocalVideoAdapter adapter;
    private ActivityResultLauncher<String> pickVideoLauncher;
    private MediaPlayer mediaPlayer;
    private Runnable progressRunnable, hideControlsRunnable;
    private String videoPath, videoTitle;
    /**
     * prepared is set only by the prepare callback, and reset by releasePlayer and startPlayback.
     * Play, skip and speed actions do nothing until it is true. isPlaying decides whether the
     * progress loop keeps rescheduling itself.
     */
    private boolean playerMode, privateVideo, prepared, isPlaying, controlsLocked;
    private boolean sequentialMode;
    private float playbackSpeed = 1f;

    @Override
    protected void init() {
        // The launch intent decides the mode once. Later imports and queue picks in player mode
        // change videoPath but never flip playerMode.
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        videoTitle = getIntent().getStringExtra(EXTRA_VIDEO_TITLE);
        privateVideo = getIntent().getBooleanExtra(EXTRA_PRIVATE, false);
        playerMode = videoPath != null && !videoPath.isEmpty();
        // The launcher is registered here, once, because the activity result API only accepts
        // registration before the activity is started. The picked file is persisted to the library
        // only when the activity is not in player mode.
        pickVideoLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) importVideo(uri, !playerMode);
        });
        if (playerMode) initPlayer();
        else initLibrary();
    }

    private void initLibrary() {
        binding.tbTitle.binding.title.setText("本地播放");
        binding.tbTitle.addDefaultLeftBack(R.drawable.default_back);
        binding.tbTitle.leftImg.setOnClickListener(view -> finish());
        // Launches the system content picker filtered to video MIME types; the result arrives in
        // the callback registered in init.
        binding.btnAddLocalVideo.setOnClickListener(view -> pickVideoLauncher.launch("video/*"));
        adapter = new LocalVideoAdapter();
        binding.rvLocalVideos.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLocalVideos.setAdapter(adapter);
        loadLocalVideos();
    }

    private void initPlayer() {
        binding.libraryContainer.setVisibility(View.GONE);
        binding.playerContainer.setVisibility(View.VISIBLE);
        binding.tvPlayerTitle.setText(videoTitle == null ? "本地播放" : videoTitle);
        binding.btnPlayerBack.setOnClickListener(view -> finish());
        binding.btnPlayerOpen.setOnClickListener(view -> pickVideoLauncher.launch("video/*"));
        binding.btnPlayerPlay.setOnClickListener(view -> togglePlayPause());
        // Skips are in milliseconds, so these buttons move ten seconds back or forward.
        binding.btnPlayerRewind.setOnClickListener(view -> skipBy(-10_000));
        binding.btnPlayerForward.setOnClickListener(view -> skipBy(10_000));
        binding.btnPlayerSpeed.setOnClickListener(view -> showSpeedMenu());
        binding.btnPlayerMode.setOnClickListener(view -> {
            // Only flips the flag; the completion listener reads it when a video ends, to decide
            // whether to play the next record.
            sequentialMode = !sequentialMode;
            binding.btnPlayerMode.setText(sequentialMode ? "顺序" : "单集");
        });
        binding.btnPlayerQueue.setVisibility(privateVideo ? View.GONE : View.VISIBLE);
        binding.btnPlayerQueue.setOnClickListener(view -> showQueue());
        binding.btnPlayerLock.setOnClickListener(view -> setControlsLocked(true));
        binding.tvPlayerLocked.setOnClickListener(view -> setControlsLocked(false));
        // Chooses the opposite of the current orientation, so each press alternates between
        // landscape and portrait.
        binding.btnPlayerFullscreen.setOnClickListener(view -> setRequestedOrientation(
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        binding.textureView.setOnClickListener(view -> toggleControls());
        binding.textureView.setSurfaceTextureListener(surfaceTextureListener);
        binding.playerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the time label here, so the label previews the target
                // before any seek. Progress is treated as per-mille of the duration: with a
                // duration of 120000 ms and progress 250, the label shows 30000 ms, which is
                // "00:30".
                if (fromUser && mediaPlayer != null && mediaPlayer.getDuration() > 0) {
                    // The long cast keeps the product from overflowing int on long videos; for
                    // example, 3,000,000 ms times 1000 exceeds the int range.
                    binding.tvPlayerCurrent.setText(formatTime((int) ((long) mediaPlayer.getDuration() * progress / 1000)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Cancels the pending auto-hide so the bars stay visible while the thumb is being
                // dragged.
                if (hideControlsRunnable != null) handler.removeCallbacks(hideControlsRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer != null && mediaPlayer.getDuration() > 0) {
                    // The seek happens once on release instead of on every progress change.
                    // Afterwards the four-second hide timer is armed again.
                    mediaPlayer.seekTo((int) ((long) mediaPlayer.getDuration() * seekBar.getProgress() / 1000));
                }
                scheduleHideControls();
            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hides the status and navigation bars. With the sticky immersive flag, a swipe shows them
        // only temporarily.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Called last, once the texture listener is attached, so that whichever of prepare or
        // surface availability finishes second can start the video.
        startPlayback();
    }

    private void loadLocalVideos() {
        // The DAO query runs on the IO thread. The list and the empty-state views are only touched
        // inside runOnUiThread.
        ioExecutor.execute(() -> {
            List<LocalVideo> items = DataBase.INITIAL().localVideoDao().getAll();
            runOnUiThread(() -> {
                videoList.clear();
                videoList.addAll(items);
                adapter.notifyDataSetChanged();
                boolean empty = videoList.isEmpty();
                binding.tvEmptyLocalVideos.setVisibility(empty ? View.VISIBLE : View.GONE);
                binding.rvLocalVideos.setVisibility(empty ? View.GONE : View.VISIBLE);
            });
        });
    }

    /**
     * In player mode, init passes persist as false, so the pick goes to copyForPlayer as a cache
     * copy that is never recorded. In library mode, the file is copied into files/local_videos and
     * a record is inserted.
     */
    private void importVideo(Uri uri, boolean persist) {
        if (!persist && playerMode) {
            copyForPlayer(uri);
            return;
        }
        // Disabling the add button while the copy runs keeps a second import from starting until
        // this one succeeds or fails.
        if (!playerMode) binding.btnAddLocalVideo.setEnabled(false);
        ioExecutor.execute(() -> {
            try {
                File dir = new File(getFilesDir(), "local_videos");
                if (!dir.exists() && !dir.mkdirs()) throw new IllegalStateException("目录创建失败");
                String title = getDisplayName(uri);
                // Keeps the picked file's extension: "clip.mov" gives ".mov", while a name with no
                // dot gives ".mp4". The fallback display name also ends in ".mp4".
                String suffix = title.contains(".") ? title.substring(title.lastIndexOf('.')) : ".mp4";
                // The millisecond timestamp in the name keeps successive imports from overwriting
                // each other.
                File out = new File(dir, "local_video_" + System.currentTimeMillis() + suffix);
                copyUri(uri, out);
                LocalVideo item = new LocalVideo(title, System.currentTimeMillis(), out.getAbsolutePath());
                DataBase.INITIAL().localVideoDao().insert(item);
                runOnUiThread(() -> {
                    if (!playerMode) binding.btnAddLocalVideo.setEnabled(true);
                    if (playerMode) {
                        videoPath = out.getAbsolutePath();
                        videoTitle = title;
                        binding.tvPlayerTitle.setText(videoTitle);
                        startPlayback();
                    } else {
                        loadLocalVideos();
                    }
                    Toast.makeText(this, "视频已导入", Toast.LENGTH_SHORT).show();
                });
            } catch (Exception ignored) {
                runOnUiThread(() -> {
                    if (!playerMode) binding.btnAddLocalVideo.setEnabled(true);
                    Toast.makeText(this, "视频导入失败，请确认文件仍可读取", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Copies into the cache directory without a database record, then points the player at the
     * copy. Plays the copy after the copy completes, on the UI thread.
     */
    private void copyForPlayer(Uri uri) {
        ioExecutor.execute(() -> {
            try {
                File dir = new File(getCacheDir(), "player_imports");
                if (!dir.exists() && !dir.mkdirs()) throw new IllegalStateException("目录创建失败");
                String title = getDisplayName(uri);
                File out = new File(dir, "player_" + System.currentTimeMillis() + ".mp4");
                copyUri(uri, out);
                runOnUiThread(() -> {
                    videoPath = out.getAbsolutePath();
                    videoTitle = title;
                    binding.tvPlayerTitle.setText(title);
                    startPlayback();
                });
            } catch (Exception e) {
                runOnUiThread(() -> Toast.makeText(this, "视频打开失败", Toast.LENGTH_SHORT).show());
            }
        });
    }

    private void startPlayback() {
        // Releasing first stops the old player and its progress loop before a new source is
        // opened. This is also why every videoPath change ends by calling here.
        releasePlayer();
        // A missing path or file leaves no player behind, because releasePlayer already ran.
        if (videoPath == null || !new File(videoPath).isFile()) {
            Toast.makeText(this, "视频文件已不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        prepared = false;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            // The listener runs after prepareAsync finishes. It sizes the texture to the video and
            // shows the duration.
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                binding.textureView.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
                binding.tvPlayerDuration.setText(formatTime(mp.getDuration()));
                SharedPreferences prefs = getPreferences(MODE_PRIVATE);
                // A resume position is offered only if it is more than ten seconds in and more
                // than ten seconds before the end. For a 600000 ms video, 5000 is ignored, 300000
                // resumes and 595000 is ignored.
                int resume = prefs.getInt("resume_" + videoPath.hashCode(), 0);
                if (resume > 10_000 && resume < mp.getDuration() - 10_000) {
                    mp.seekTo(resume);
                    binding.tvResumeMessage.setText("上次播放到 " + formatTime(resume));
                    binding.layoutResume.setVisibility(View.VISIBLE);
                    // "Continue" only hides the prompt, since the seek has already happened.
                    // "Restart" seeks back to zero.
                    binding.btnResumeContinue.setOnClickListener(view -> binding.layoutResume.setVisibility(View.GONE));
                    binding.btnResumeRestart.setOnClickListener(view -> {
                        mp.seekTo(0);
                        binding.layoutResume.setVisibility(View.GONE);
                    });
                }
                // Starts playback only if the surface already exists; otherwise
                // onSurfaceTextureAvailable starts it.
                attachSurfaceAndPlay();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                isPlaying = false;
                binding.btnPlayerPlay.setImageResource(R.drawable.ic_fn_play);
                // Clears the saved position so the next open starts from the beginning. The
                // progress update that follows runs with isPlaying false, so it shows the final
                // position without saving it again.
                getPreferences(MODE_PRIVATE).edit().remove("resume_" + videoPath.hashCode()).apply();
                updatePlayerProgress();
                if (sequentialMode && !privateVideo) playNextFromQueue();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(this, "视频播放失败", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // setDataSource can throw for unreadable files. The half-built player is released so
            // later calls see a null mediaPlayer.
            releasePlayer();
            Toast.makeText(this, "视频无法打开", Toast.LENGTH_SHORT).show();
        }
    }

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            attachSurfaceAndPlay();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Detaches the player from the surface being torn down. Returning true lets the
            // TextureView release the SurfaceTexture itself.
            if (mediaPlayer != null) mediaPlayer.setSurface(null);
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    private void attachSurfaceAndPlay() {
        // Both this activity's prepare callback and the surface callback reach this method, and
        // the guard lets only the later of the two go on. The player must be prepared and the
        // texture available.
        if (!prepared || mediaPlayer == null || !binding.textureView.isAvailable()) return;
        mediaPlayer.setSurface(new Surface(binding.textureView.getSurfaceTexture()));
        // The isPlaying check keeps a surface that comes back later from restarting playback that
        // is already running.
        if (!mediaPlayer.isPlaying()) mediaPlayer.start();
        isPlaying = true;
        binding.btnPlayerPlay.setImageResource(R.drawable.ic_fn_pause);
        // Re-applies the chosen speed, because a new player starts at its default speed.
        applyPlaybackSpeed();
        startProgressUpdate();
        scheduleHideControls();
    }

    private void togglePlayPause() {
        if (mediaPlayer == null || !prepared) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlaying = false;
            binding.btnPlayerPlay.setImageResource(R.drawable.ic_fn_play);
        } else {
            mediaPlayer.start();
            isPlaying = true;
            binding.btnPlayerPlay.setImageResource(R.drawable.ic_fn_pause);
            startProgressUpdate();
            scheduleHideControls();
        }
    }

    private void startProgressUpdate() {
        // Removing the previous runnable keeps two update loops from running at once when playback
        // is started again.
        if (progressRunnable != null) handler.removeCallbacks(progressRunnable);
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                updatePlayerProgress();
                // Re-posts every 200 ms while playing. After a pause the loop runs once more and
                // then stops.
                if (isPlaying) handler.postDelayed(this, 200);
            }
        };
        handler.post(progressRunnable);
    }

    private void updatePlayerProgress() {
        if (mediaPlayer == null) return;
        int current = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        binding.tvPlayerCurrent.setText(formatTime(current));
        binding.tvPlayerDuration.setText(formatTime(duration));
        // Maps the position to per-mille: at 45000 of 180000 ms, the progress becomes 250.
        if (duration > 0) binding.playerSeekBar.setProgress((int) ((long) current * 1000 / duration));
        // Save the resume position roughly every five seconds of playback
        if (isPlaying && current > 0 && current % 5000 < 300) {
            getPreferences(MODE_PRIVATE).edit().putInt("resume_" + videoPath.hashCode(), current).apply();
        }
    }

    private void skipBy(int delta) {
        if (mediaPlayer == null || !prepared) return;
        // Clamps to the range from zero to the duration: at 5000 ms, a ten-second rewind goes to 0
        // instead of -5000.
        int next = Math.max(0, Math.min(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition() + delta));
        mediaPlayer.seekTo(next);
        updatePlayerProgress();
        scheduleHideControls();
    }

    private void showSpeedMenu() {
        PopupMenu menu = new PopupMenu(this, binding.btnPlayerSpeed);
        for (String label : new String[]{"0.5x", "1.0x", "1.5x", "2.0x"}) menu.getMenu().add(label);
        menu.setOnMenuItemClickListener(item -> {
            // Turns the label into the rate by stripping the "x": "1.5x" becomes 1.5f. The label
            // is also copied onto the button.
            playbackSpeed = Float.parseFloat(item.getTitle().toString().replace("x", ""));
            binding.btnPlayerSpeed.setText(item.getTitle());
            applyPlaybackSpeed();
            return true;
        });
        menu.show();
    }

    private void applyPlaybackSpeed() {
        // Speed picked before preparation is only stored, and attachSurfaceAndPlay applies it
        // later.
        if (mediaPlayer == null || !prepared) return;
        try {
            // An IllegalStateException from the player state is ignored, leaving the current speed
            // unchanged.
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            mediaPlayer.setPlaybackParams(params.setSpeed(playbackSpeed));
        } catch (IllegalStateException ignored) {
        }
    }

    private void showQueue() {
        // Reads the library on the IO thread and shows every record title in a dialog; picking one
        // replaces the current video.
        ioExecutor.execute(() -> {
            List<LocalVideo> items = DataBase.INITIAL().localVideoDao().getAll();
            runOnUiThread(() -> {
                if (items.isEmpty()) {
                    Toast.makeText(this, "播放列表为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] labels = new String[items.size()];
                for (int i = 0; i < items.size(); i++) labels[i] = items.get(i).title;
                new AlertDialog.Builder(this)
                        .setTitle("本地视频")
                        .setItems(labels, (dialog, which) -> playRecord(items.get(which)))
                        .setNegativeButton("关闭", null)
                        .show();
            });
        });
    }

    private void playNextFromQueue() {
        ioExecutor.execute(() -> {
            List<LocalVideo> items = DataBase.INITIAL().localVideoDao().getAll();
            // Stops one short of the end, so the last record has no successor. If the current path
            // is not found, nothing plays next.
            for (int i = 0; i < items.size() - 1; i++) {
                if (items.get(i).path.equals(videoPath)) {
                    LocalVideo next = items.get(i + 1);
                    runOnUiThread(() -> playRecord(next));
                    return;
                }
            }
        });
    }

    private void playRecord(LocalVideo item) {
        // Checks that the file still exists before switching, so a missing file keeps the current
        // video instead of releasing it.
        if (item.path == null || !new File(item.path).isFile()) {
            Toast.makeText(this, "视频文件已不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        videoPath = item.path;
        videoTitle = item.title;
        binding.tvPlayerTitle.setText(videoTitle);
        // Hides any resume prompt left over from the previous video before the new one is
        // prepared.
        binding.layoutResume.setVisibility(View.GONE);
        startPlayback();
    }

    private void setControlsLocked(boolean locked) {
        controlsLocked = locked;
        binding.playerTopBar.setVisibility(locked ? View.GONE : View.VISIBLE);
        binding.playerBottomBar.setVisibility(locked ? View.GONE : View.VISIBLE);
        // While locked, only the locked label stays visible. Tapping it unlocks and re-arms the
        // hide timer.
        binding.tvPlayerLocked.setVisibility(locked ? View.VISIBLE : View.GONE);
        if (!locked) scheduleHideControls();
    }

    private void toggleControls() {
        if (controlsLocked) return;
        // Tapping the video shows the bars if the top bar is hidden and hides them otherwise. It
        // does nothing while the controls are locked.
        boolean show = binding.playerTopBar.getVisibility() != View.VISIBLE;
        binding.playerTopBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.playerBottomBar.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) scheduleHideControls();
    }

    private void scheduleHideControls() {
        // Each call restarts the four-second countdown, so repeated interactions keep the bars on
        // screen.
        if (hideControlsRunnable != null) handler.removeCallbacks(hideControlsRunnable);
        hideControlsRunnable = () -> {
            // Leaves the bars visible while the controls are locked or the resume prompt is
            // showing.
            if (controlsLocked || binding.layoutResume.getVisibility() == View.VISIBLE) return;
            binding.playerTopBar.setVisibility(View.GONE);
            binding.playerBottomBar.setVisibility(View.GONE);
        };
        handler.postDelayed(hideControlsRunnable, 4000);
    }

    private void releasePlayer() {
        isPlaying = false;
        prepared = false;
        // The hide timer is not cancelled here; onDestroy removes it separately.
        if (progressRunnable != null) handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private String formatTime(int ms) {
        // Negative values are clamped to zero. Minutes are not wrapped into hours: 3725000 ms
        // becomes "62:05".
        int sec = Math.max(0, ms) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", sec / 60, sec % 60);
    }

    private void confirmDelete(LocalVideo item) {
        // Deletion only happens after confirmation through ConfirmActionDialog, which runs
        // deleteLocalVideo.
        ConfirmActionDialog.show(this, "删除本地视频",
                "删除后会同时移除应用内的视频文件，是否继续？",
                "删除", () -> deleteLocalVideo(item));
    }

    private void deleteLocalVideo(LocalVideo item) {
        ioExecutor.execute(() -> {
            // If the file exists but cannot be deleted, the record is kept and the user is asked
            // to retry. If the file is already gone, only the record is removed.
            boolean fileExists = item.path != null && new File(item.path).isFile();
            if (fileExists && !new File(item.path).delete()) {
                runOnUiThread(() -> Toast.makeText(this, "文件删除失败，请重试", Toast.LENGTH_SHORT).show());
                return;
            }
            DataBase.INITIAL().localVideoDao().delete(item);
            runOnUiThread(() -> {
                loadLocalVideos();
                Toast.makeText(this, fileExists ? "视频已删除" : "记录已删除，文件已不存在", Toast.LENGTH_SHORT).show();
            });
        });
    }

    /**
     * Returns the sync frame closest to the start, or null if the file cannot be read. The
     * retriever is released in every case, and errors from releasing it are ignored.
     */
    private Bitmap getVideoThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private String getDisplayName(Uri uri) {
        // Only content URIs are queried for a display name. Other schemes, or a missing column or
        // row, fall back to the default name.
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) return cursor.getString(index);
                }
            } catch (Exception ignored) {
            }
        }
        return "未命名视频.mp4";
    }

    private void copyUri(Uri uri, File output) throws Exception {
        // Both streams close when the block exits, even on failure. A null input stream is turned
        // into an exception so the caller shows its failure toast.
        try (InputStream input = getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(output)) {
            if (input == null) throw new IllegalStateException("文件不可读");
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) > 0) out.write(buffer, 0, count);
        }
    }

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }

    @Override
    protected void onPause() {
        // Pausing only happens in player mode with a playing player. The position is saved right
        // away, so a later open of the same path can offer to resume.
        if (playerMode && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlaying = false;
            binding.btnPlayerPlay.setImageResource(R.drawable.ic_fn_play);
            if (prepared && videoPath != null) {
                getPreferences(MODE_PRIVATE).edit()
                        .putInt("resume_" + videoPath.hashCode(), mediaPlayer.getCurrentPosition())
                        .apply();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        if (hideControlsRunnable != null) handler.removeCallbacks(hideControlsRunnable);
        // shutdownNow interrupts and drops any queued imports, deletes or queries. UI callbacks
        // from tasks still running can still be posted.
        ioExecutor.shutdownNow();
        super.onDestroy();
    }

    /**
     * Shows videoList rows with their title, their import time and a first-frame thumbnail
     * extracted on the UI thread while binding.
     */
    private class LocalVideoAdapter extends RecyclerView.Adapter<LocalVideoAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemLocalVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            LocalVideo item = videoList.get(position);
            holder.binding.tvTitle.setText(item.title);
            holder.binding.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(item.timestamp)));
            Bitmap thumbnail = getVideoThumbnail(item.path);
            // A null thumbnail clears what a recycled row showed before.
            holder.binding.ivThumbnail.setImageBitmap(thumbnail);
            holder.binding.getRoot().setOnClickListener(v -> {
                // Rows whose file has disappeared are not opened; the user is asked to delete the
                // record instead.
                if (item.path == null || !new File(item.path).isFile()) {
                    Toast.makeText(LocalPlayActivity.this, "文件已不存在，请删除这条记录", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens a separate player-mode instance of this activity. EXTRA_PRIVATE is not
                // set, so the queue and sequential play are available.
                Intent intent = new Intent(LocalPlayActivity.this, LocalPlayActivity.class);
                intent.putExtra(EXTRA_VIDEO_PATH, item.path);
                intent.putExtra(EXTRA_VIDEO_TITLE, item.title);
                startActivity(intent);
            });
            holder.binding.tvDelete.setOnClickListener(v -> confirmDelete(item));
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemLocalVideoBinding binding;

            Holder(@NonNull ItemLocalVideoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
