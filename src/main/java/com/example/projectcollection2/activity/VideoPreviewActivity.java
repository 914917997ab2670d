package com.example.projectcollection2.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.example.projectcollection2.BaseActivity;
import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityVideoPreviewBinding;
import com.example.projectcollection2.tools.AppUtils;
import com.example.projectcollection2.tools.StatusbarUtils;
import com.yxf.eventlivedata.EventLiveData;

import java.io.File;

public class VideoPreviewActivity extends BaseActivity<ActivityVideoPreviewBinding> {
    /**
     * Static, so it outlives any one activity instance. Each instance observes it with itself as
     * lifecycle owner, and a posted path restarts playback from the beginning.
     */
    public static EventLiveData<String> videoPreview = new EventLiveData<>(-2, false);

    /**
     * Used both as the Handler delay for the auto-hide and, cast to int, as the MediaController
     * show timeout in milliseconds.
     */
    private static final long AUTO_HIDE_DELAY = 2600L;

    private final Handler chromeHandler = new Handler(Looper.getMainLooper());
    private final Runnable autoHideRunnable = this::hideChrome;

    private MediaController mediaController;
    /**
     * Starts true so a fresh open shows the chrome. After a rotation it is overwritten by the
     * retained value.
     */
    private boolean chromeVisible = true;
    private boolean resumeWhenPrepared = true;
    /**
     * Milliseconds to seek to once the media is prepared. It is reset to 0 after use, so each
     * saved position is applied only once.
     */
    private int pendingSeekPosition = 0;
    private String currentVideoPath;
    private int currentVideoResId;
    private String currentTitle;
    private boolean finishWhenComplete;
    /**
     * Both stay 0 until onVideoPrepared, and the layout listener skips re-fitting while either is
     * 0.
     */
    private int currentVideoWidth;
    private int currentVideoHeight;

    @Override
    protected void init() {
        // Non-null only when the previous instance was replaced by a configuration change, such as
        // the rotation that toggleOrientation requests.
        PlaybackState previousState = (PlaybackState) getLastCustomNonConfigurationInstance();
        if (previousState != null) {
            pendingSeekPosition = previousState.currentPosition;
            resumeWhenPrepared = previousState.wasPlaying || previousState.currentPosition > 0;
            currentVideoPath = previousState.videoPath;
            currentVideoResId = previousState.videoResId;
            chromeVisible = previousState.chromeVisible;
            currentTitle = previousState.videoTitle;
            finishWhenComplete = previousState.finishWhenComplete;
        }
        // A retained true is kept. Otherwise the intent extra decides, and it defaults to false.
        if (!finishWhenComplete) {
            finishWhenComplete = getIntent().getBooleanExtra(VideoPreviewArgs.EXTRA_FINISH_WHEN_COMPLETE, false);
        }
        // Order matters: the listeners in initPlayerUi must be set before initVideoSource gives
        // the VideoView a URI, or the prepared callback would be missed.
        initTitleBar();
        initPlayerUi();
        initVideoSource();
        observeVideoPreview();
        // Posted so the chrome state is applied after the first layout pass, when tbTitle has a
        // measured height for hideChrome's offset.
        binding.main.post(() -> {
            if (chromeVisible) {
                showChrome(true);
            } else {
                hideChrome();
            }
        });
    }

    private void initTitleBar() {
        binding.tbTitle.addDefaultLeftBack(R.drawable.default_back_write);
        binding.tbTitle.leftImg.setOnClickListener(v -> finish());
        binding.tbTitle.leftImg.setBackgroundResource(R.drawable.bg_circle_black_alpha_35);

        binding.tbTitle.addDefaultRightImage(R.drawable.ic_screen_rotate);
        binding.tbTitle.rightImg.setBackgroundResource(R.drawable.bg_circle_black_alpha_35);
        binding.tbTitle.rightImg.setOnClickListener(v -> toggleOrientation());

        // A title retained across rotation wins; otherwise it falls back to the intent extra, and
        // with neither the title text is left untouched.
        if (TextUtils.isEmpty(currentTitle)) {
            currentTitle = getIntent().getStringExtra(VideoPreviewArgs.EXTRA_VIDEO_TITLE);
        }
        if (!TextUtils.isEmpty(currentTitle)) {
            binding.tbTitle.binding.title.setText(currentTitle);
        }
    }

    private void initPlayerUi() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        binding.vClickToggle.setOnClickListener(v -> onPlayerAreaTap());
        binding.flVideoContainer.setOnClickListener(v -> onPlayerAreaTap());

        binding.vvVideo.setOnPreparedListener(this::onVideoPrepared);
        binding.vvVideo.setOnErrorListener((mp, what, extra) -> {
            say("视频预览失败，请尝试重新打开");
            return false;
        });
        // With finishWhenComplete the screen closes at the end. Otherwise the chrome is shown
        // without auto-hide, so the controls stay up at the end of the video.
        binding.vvVideo.setOnCompletionListener(mp -> {
            if (finishWhenComplete) {
                finish();
                return;
            }
            showChrome(false);
        });
        // Re-fits the video when the root changes size, for example portrait to landscape, but
        // only once the video's dimensions are known.
        binding.main.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (currentVideoWidth > 0 && currentVideoHeight > 0 &&
                    (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)) {
                updateVideoLayout(currentVideoWidth, currentVideoHeight);
            }
        });
    }

    /**
     * Source priority: a path retained from rotation, then the intent's path, then a resource id
     * (retained, else from the intent). With none of them nothing plays.
     */
    private void initVideoSource() {
        if (!TextUtils.isEmpty(currentVideoPath)) {
            startPlay(currentVideoPath);
            return;
        }
        int videoResId = currentVideoResId != 0 ? currentVideoResId : getIntent().getIntExtra(VideoPreviewArgs.EXTRA_VIDEO_RES_ID, 0);
        String videoPath = getIntent().getStringExtra(VideoPreviewArgs.EXTRA_VIDEO_PATH);
        if (!TextUtils.isEmpty(videoPath)) {
            startPlay(videoPath);
        } else if (videoResId != 0) {
            startPlay(videoResId);
        }
    }

    private void observeVideoPreview() {
        videoPreview.observe(this, path -> {
            if (path == null) {
                return;
            }
            // A newly posted video always starts from 0 and plays, whatever the paused or seek
            // state of the previous one.
            resumeWhenPrepared = true;
            pendingSeekPosition = 0;
            startPlay(path);
        });
    }

    boolean checkFileExists(String path) {
        return new File(path).exists();
    }

    void startPlay(int videoResId) {
        if (videoResId == 0) {
            say("该视频文件不存在或已损坏");
            return;
        }
        currentVideoResId = videoResId;
        currentVideoPath = null;
        // Old dimensions are cleared so the layout listener does not size the new video with the
        // previous one's ratio before it is prepared.
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        binding.vvVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + videoResId));
        ensureMediaController();
    }

    void startPlay(String videoPath) {
        if (TextUtils.isEmpty(videoPath)) {
            say("该视频文件不存在或已损坏");
            return;
        }
        currentVideoPath = videoPath;
        currentVideoResId = 0;
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        if (videoPath.startsWith("content://") || videoPath.startsWith("android.resource://")) {
            binding.vvVideo.setVideoURI(Uri.parse(videoPath));
        } else {
            if (!checkFileExists(videoPath)) {
                say("该视频文件不存在或已损坏");
                return;
            }
            binding.vvVideo.setVideoURI(Uri.fromFile(new File(videoPath)));
        }
        ensureMediaController();
    }

    /**
     * The controller is created once and reused for every later startPlay. It is anchored to the
     * container so it overlays the video area.
     */
    private void ensureMediaController() {
        if (mediaController == null) {
            mediaController = new MediaController(this);
            mediaController.setAnchorView(binding.flVideoContainer);
            binding.vvVideo.setMediaController(mediaController);
        }
    }

    private void onVideoPrepared(MediaPlayer mp) {
        currentVideoWidth = mp.getVideoWidth();
        currentVideoHeight = mp.getVideoHeight();
        updateVideoLayout(currentVideoWidth, currentVideoHeight);
        if (pendingSeekPosition > 0) {
            binding.vvVideo.seekTo(pendingSeekPosition);
        }
        binding.vvVideo.start();
        // Pauses when resumeWhenPrepared is false: a video paused before the background stays
        // paused at its place. A position restored after rotation always keeps playing.
        if (!resumeWhenPrepared) {
            binding.vvVideo.pause();
        }
        pendingSeekPosition = 0;
        showChrome(true);
    }

    /**
     * Fits the video inside the container with its aspect ratio kept. For example, an 800x400
     * video (ratio 2.0) in a 1000x1000 container is wider, so it gets 1000x500. A 400x800 video
     * (ratio 0.5) gets 500x1000. Either way it is centered.
     */
    private void updateVideoLayout(int videoWidth, int videoHeight) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        int containerWidth = binding.flVideoContainer.getWidth();
        int containerHeight = binding.flVideoContainer.getHeight();
        if (containerWidth <= 0 || containerHeight <= 0) {
            // Container not measured yet; retry after layout
            binding.flVideoContainer.post(() -> updateVideoLayout(videoWidth, videoHeight));
            return;
        }

        float videoRatio = (float) videoWidth / videoHeight;
        float containerRatio = (float) containerWidth / containerHeight;
        int finalWidth;
        int finalHeight;
        if (videoRatio > containerRatio) {
            finalWidth = containerWidth;
            finalHeight = Math.round(containerWidth / videoRatio);
        } else {
            finalHeight = containerHeight;
            finalWidth = Math.round(containerHeight * videoRatio);
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.vvVideo.getLayoutParams();
        lp.width = finalWidth;
        lp.height = finalHeight;
        lp.gravity = Gravity.CENTER;
        binding.vvVideo.setLayoutParams(lp);
    }

    /**
     * The request fixes the orientation, so after the first tap the screen no longer follows the
     * sensor. The change recreates the activity and goes through the retain/restore path.
     */
    private void toggleOrientation() {
        int current = getResources().getConfiguration().orientation;
        if (current == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    private void toggleChrome() {
        if (chromeVisible) {
            hideChrome();
        } else {
            showChrome(true);
        }
    }

    /**
     * The controller is shown on every tap, including one that hides the title bar, and it times
     * out on its own after AUTO_HIDE_DELAY.
     */
    private void onPlayerAreaTap() {
        toggleChrome();
        if (mediaController != null) {
            mediaController.show((int) AUTO_HIDE_DELAY);
        }
    }

    private void showChrome(boolean autoHide) {
        chromeVisible = true;
        // Any earlier pending hide is cancelled so that at most one auto-hide is queued. A show
        // within 2600 ms of the last one restarts the countdown.
        chromeHandler.removeCallbacks(autoHideRunnable);
        showStatusBar();
        binding.tbTitle.setVisibility(View.VISIBLE);
        binding.tbTitle.animate().cancel();
        binding.tbTitle.animate().alpha(1f).translationY(0f).setDuration(220).start();
        if (mediaController != null) {
            mediaController.show((int) AUTO_HIDE_DELAY);
        }
        if (autoHide) {
            chromeHandler.postDelayed(autoHideRunnable, AUTO_HIDE_DELAY);
        }
    }

    private void hideChrome() {
        chromeVisible = false;
        chromeHandler.removeCallbacks(autoHideRunnable);
        hideStatusBar();
        binding.tbTitle.animate().cancel();
        // The title bar slides up by its own height. Before it has been measured, 96 dp converted
        // to pixels is used instead.
        float hiddenOffset = -(binding.tbTitle.getHeight() > 0 ? binding.tbTitle.getHeight() : AppUtils.dpToPx(96));
        binding.tbTitle.animate()
                .alpha(0f)
                .translationY(hiddenOffset)
                .setDuration(220)
                .withEndAction(() -> {
                    // Checked because showChrome may run during the 220 ms fade. Without the check
                    // the finished fade would make a just-shown title bar invisible.
                    if (!chromeVisible) {
                        binding.tbTitle.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    private void showStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    private void hideStatusBar() {
        StatusbarUtils.setFullscreen(this, false, true);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // wasPlaying is also true for a paused video with any progress. So a rotation resumes
        // playback whenever playback had started, matching the restore rule in init.
        PlaybackState state = new PlaybackState();
        state.currentPosition = binding != null && binding.vvVideo != null ? binding.vvVideo.getCurrentPosition() : 0;
        state.wasPlaying = binding != null && binding.vvVideo != null && (binding.vvVideo.isPlaying() || binding.vvVideo.getCurrentPosition() > 0);
        state.chromeVisible = chromeVisible;
        state.videoPath = currentVideoPath;
        state.videoResId = currentVideoResId;
        state.videoTitle = currentTitle;
        state.finishWhenComplete = finishWhenComplete;
        return state;
    }

    @Override
    protected boolean black() {
        return false;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a queued auto-hide from firing while the screen is in the background.
        chromeHandler.removeCallbacks(autoHideRunnable);
        // In the background the surface is destroyed and the video is prepared again on return,
        // so its place and whether it was playing are kept for onVideoPrepared.
        int position = binding.vvVideo.getCurrentPosition();
        // A position of 0 (not started yet) leaves the earlier seek and resume values as they
        // were.
        if (position > 0) {
            pendingSeekPosition = position;
            resumeWhenPrepared = binding.vvVideo.isPlaying();
        }
    }

    @Override
    protected void onDestroy() {
        // The Handler runs on the main looper and the runnable refers to this activity, so a
        // pending hide is removed before teardown.
        chromeHandler.removeCallbacks(autoHideRunnable);
        super.onDestroy();
    }

    // Playback state kept across configuration changes
    private static class PlaybackState {
        int currentPosition;
        boolean wasPlaying;
        boolean chromeVisible;
        boolean finishWhenComplete;
        String videoPath;
        int videoResId;
        String videoTitle;
    }
}
