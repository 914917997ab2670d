/*
 * Runs one of eleven video edits, picked by an intent extra, on clips chosen through the system
 * content picker, and shows a before-and-after preview of each. configureMode shows one settings
 * panel, and the select methods keep the chosen values in fields. Picking a clip starts a
 * MediaPlayer preview on a TextureView. startProcessing checks the input and copies view state
 * into fields. Work then moves to a single-thread executor, which copies the clips into the cache,
 * reads their metadata, renders any overlay to a PNG and hands an argument array to FFmpeg's async
 * runner. Its callback returns to the main thread to delete temporary files and show the result,
 * which the user can save to the shared Download collection or discard.
 */
package com.example.projectcollection2.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityVideoToolBinding;
import com.example.projectcollection2.tools.ConfirmActionDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Extends the binding-typed base activity; the inherited binding field reaches every view used
 * here.
 */
public class VideoToolActivity extends ADActivity2<ActivityVideoToolBinding> {

    /**
     * Intent extra key whose value is one of the MODE_ constants below; init falls back to
     * MODE_TRIM when the extra is absent.
     */
    public static final String EXTRA_MODE = "video_tool_mode";
    /**
     * Each mode value picks a settings panel in configureMode and an FFmpeg argument set in
     * buildCommand; a value outside this set behaves as MODE_TRIM in both.
     */
    public static final int MODE_STITCH = 1;
    public static final int MODE_SIZE = 2;
    public static final int MODE_SPEED = 3;
    public static final int MODE_REVERSE = 4;
    public static final int MODE_ROTATION = 5;
    public static final int MODE_WATERMARK = 6;
    public static final int MODE_GRAFFITI = 7;
    public static final int MODE_COMPRESS = 8;
    public static final int MODE_STICKER = 9;
    public static final int MODE_TRIM = 10;
    public static final int MODE_QUALITY = 11;

    /**
     * Codec name passed to FFmpeg's -c:v by every command built here, including the overlay and
     * stitch commands.
     */
    private static final String VIDEO_ENCODER = "mpeg4";

    /**
     * Has one worker thread, so cache copies, command setup and saves to Downloads run one at a
     * time, in the order they are submitted, off the main thread.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    /**
     * Kept in step with stitchNames: index i in one matches index i in the other. Both lists only
     * grow, in pick order, and that order is the concatenation order.
     */
    private final List<Uri> stitchUris = new ArrayList<>();
    private final List<String> stitchNames = new ArrayList<>();
    private int mode;
    /**
     * Registered inside init. The pick button's lambda reads this field only when clicked, so it
     * is set by then.
     */
    private ActivityResultLauncher<String> pickVideoLauncher;
    /**
     * Used by every mode except stitch. It stays null until the first pick, and startProcessing
     * refuses to run while it is null.
     */
    private Uri selectedVideoUri;
    private String selectedVideoName = "尚未选择视频";
    /**
     * Target width divided by height for MODE_SIZE, e.g. 16/9 ≈ 1.778. ratioName only holds the
     * matching label.
     */
    private float ratio = 16f / 9f;
    private String ratioName = "16:9";
    /**
     * Playback multiplier, set to 0.5, 1 or 2 by the speed buttons. It feeds both setpts and
     * atempo.
     */
    private double speed = 1d;
    /**
     * Degrees; buildCommand maps 180 to a double flip, 90 to transpose=1 and any other value to
     * transpose=2.
     */
    private int rotation = 90;
    /**
     * Holds "high", "balanced" or "small". buildCommand treats any other string as balanced.
     */
    private String compression = "balanced";
    /**
     * Target pixel count for the shorter side of the output in MODE_QUALITY.
     */
    private int quality = 720;
    /**
     * Zero means no sticker is chosen: startProcessing refuses to run and updateStickerPreview
     * returns at once.
     */
    private int stickerResId;
    /**
     * Size factor applied to a quarter of the frame or video width. stickerX and stickerY are
     * fractions of the free space left by the sticker, so 0.5 and 0.5 centre it in both the
     * preview and the FFmpeg overlay.
     */
    private float stickerScale = 1f;
    private float stickerX = .5f;
    private float stickerY = .5f;
    /**
     * Trimmed copy of the text field, taken in startProcessing so the background thread doesn't
     * read the view.
     */
    private String watermarkText;
    /**
     * Gravity flags for the watermark corner. The preview uses them directly, and
     * watermarkPositionExpression turns them into FFmpeg coordinates.
     */
    private int watermarkGravity = Gravity.END | Gravity.BOTTOM;
    /**
     * Snapshot of the drawing view's strokes and its pixel size, taken in startProcessing.
     * createGraffitiOverlay uses the size to scale the strokes to the video size.
     */
    private List<Path> graffitiPaths = new ArrayList<>();
    private int drawingWidth;
    private int drawingHeight;
    private MediaPlayer sourcePreviewPlayer;
    private MediaPlayer resultPreviewPlayer;
    private String resultPath;
    /**
     * Set when the player reports prepared. The attach methods start playback only once this flag
     * is true and the TextureView surface is available, whichever of the two comes second.
     */
    private boolean sourcePreviewPrepared;
    private boolean resultPreviewPrepared;
    /**
     * Tracks whether start or pause was last requested, so the toggle methods know which one to
     * call next.
     */
    private boolean sourcePlaying;
    private boolean resultPlaying;
    /**
     * Decoded video size reported by the source player, or 0 until it prepares. It is used to
     * scale the 24-pixel FFmpeg watermark margin down to the preview frame.
     */
    private int sourcePreviewVideoWidth;
    private int sourcePreviewVideoHeight;
    /**
     * Byte size reported by the content provider for the picked clip, or 0 when unknown.
     */
    private long originalVideoSize;

    /**
     * Wires every button first, then registers the picker, then builds the mode panel.
     */
    @Override
    protected void init() {
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_TRIM);
        binding.tbTitle.addDefaultLeftBack(R.drawable.default_back);
        binding.tbTitle.leftImg.setOnClickListener(v -> finish());
        binding.btnPickVideo.setOnClickListener(v -> pickVideoLauncher.launch("video/*"));
        binding.btnStart.setOnClickListener(v -> startProcessing());
        binding.btnPlayResult.setOnClickListener(v -> toggleResultPlayback());
        binding.btnPlaySource.setOnClickListener(v -> toggleSourcePlayback());
        binding.btnSaveResult.setOnClickListener(v -> saveResultToDownloads());
        binding.btnDiscardResult.setOnClickListener(v -> ConfirmActionDialog.show(this,
                "放弃处理结果", "这份预览文件将从应用空间删除。", "放弃", this::discardResult));
        // GetContent hands back null when the user leaves the picker without choosing, and that
        // case changes nothing.
        pickVideoLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri == null) {
                return;
            }
            // Stitch mode only adds the clip to the list; it starts no source preview.
            if (mode == MODE_STITCH) {
                stitchUris.add(uri);
                stitchNames.add(getDisplayName(uri));
                updateStitchList();
                return;
            }
            selectedVideoUri = uri;
            selectedVideoName = getDisplayName(uri);
            binding.tvSelectedVideo.setText(selectedVideoName);
            // Releases the previous source player before prepareSourcePreview replaces the field,
            // so the old player does not keep decoding.
            releasePreviewPlayer(true);
            prepareSourcePreview(uri);
            binding.layoutSourcePreview.setVisibility(View.VISIBLE);
            binding.btnPlaySource.setText("加载预览...");
            sourcePlaying = false;
            // Posted so the preview frame has been laid out before updateStickerPreview reads its
            // width and height.
            binding.sourcePreviewFrame.post(() -> {
                if (mode == MODE_STICKER) {
                    updateStickerPreview();
                }
            });
            // Shows the original size alone; the output size is added later by showResult.
            if (mode == MODE_COMPRESS) {
                originalVideoSize = getContentSize(uri);
                updateCompressionInfo(0);
            }
        });
        configureMode();
    }

    /**
     * Shows only the current mode's panel and binds its choice buttons. It then calls the matching
     * select method with the current field value, which highlights the default button. Each title
     * also becomes part of the start button's label.
     */
    private void configureMode() {
        String title;
        String desc;
        switch (mode) {
            case MODE_STITCH:
                binding.llStitch.setVisibility(View.VISIBLE);
                title = "视频拼接";
                desc = "按选择顺序合并多个视频，至少添加两个片段";
                break;
            case MODE_SIZE:
                binding.llRatio.setVisibility(View.VISIBLE);
                bindChoice(binding.ratioSquare, v -> selectRatio(1f, "1:1", binding.ratioSquare));
                bindChoice(binding.ratioWide, v -> selectRatio(16f / 9f, "16:9", binding.ratioWide));
                bindChoice(binding.ratioTall, v -> selectRatio(9f / 16f, "9:16", binding.ratioTall));
                bindChoice(binding.ratioFourThree, v -> selectRatio(4f / 3f, "4:3", binding.ratioFourThree));
                bindChoice(binding.ratioThreeFour, v -> selectRatio(3f / 4f, "3:4", binding.ratioThreeFour));
                selectRatio(ratio, ratioName, binding.ratioWide);
                title = "视频尺寸";
                desc = "选择画面比例，视频会保持中心区域裁剪";
                break;
            case MODE_SPEED:
                binding.llSpeed.setVisibility(View.VISIBLE);
                bindChoice(binding.speedHalf, v -> selectSpeed(.5d, binding.speedHalf));
                bindChoice(binding.speedNormal, v -> selectSpeed(1d, binding.speedNormal));
                bindChoice(binding.speedDouble, v -> selectSpeed(2d, binding.speedDouble));
                selectSpeed(speed, binding.speedNormal);
                title = "视频变速";
                desc = "调整视频播放速度，音频会同步变速";
                break;
            case MODE_REVERSE:
                title = "视频倒放";
                desc = "将视频画面和声音按时间倒序生成新视频";
                break;
            case MODE_ROTATION:
                binding.llRotation.setVisibility(View.VISIBLE);
                bindChoice(binding.rotation90, v -> selectRotation(90, binding.rotation90));
                bindChoice(binding.rotation180, v -> selectRotation(180, binding.rotation180));
                bindChoice(binding.rotation270, v -> selectRotation(270, binding.rotation270));
                selectRotation(rotation, binding.rotation90);
                title = "视频旋转";
                desc = "选择旋转角度，输出视频会保存到应用空间";
                break;
            case MODE_WATERMARK:
                binding.llWatermark.setVisibility(View.VISIBLE);
                binding.tvWatermarkPreview.setVisibility(View.VISIBLE);
                // Copies every edit of the text into the overlay preview, so the preview matches
                // the field as the user types.
                binding.etWatermarkText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        binding.tvWatermarkPreview.setText(s);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                });
                bindChoice(binding.watermarkTopLeft, v -> selectWatermarkPosition(Gravity.START | Gravity.TOP, binding.watermarkTopLeft));
                bindChoice(binding.watermarkTopRight, v -> selectWatermarkPosition(Gravity.END | Gravity.TOP, binding.watermarkTopRight));
                bindChoice(binding.watermarkBottomLeft, v -> selectWatermarkPosition(Gravity.START | Gravity.BOTTOM, binding.watermarkBottomLeft));
                bindChoice(binding.watermarkBottomRight, v -> selectWatermarkPosition(Gravity.END | Gravity.BOTTOM, binding.watermarkBottomRight));
                // The default bottom-right gravity matches this button; the call also places the
                // preview text.
                selectWatermarkPosition(watermarkGravity, binding.watermarkBottomRight);
                title = "视频水印";
                desc = "选择视频、输入文字并确认位置，先预览再导出";
                break;
            case MODE_GRAFFITI:
                binding.llGraffiti.setVisibility(View.VISIBLE);
                binding.drawingView.setVisibility(View.VISIBLE);
                // When a stroke begins, a playing source preview is paused and the button changes
                // to offer resuming.
                binding.drawingView.setOnDrawStartListener(() -> {
                    if (sourcePreviewPlayer != null && sourcePlaying) {
                        sourcePreviewPlayer.pause();
                        sourcePlaying = false;
                        binding.btnPlaySource.setText("继续预览");
                    }
                });
                binding.btnClearDrawing.setOnClickListener(v -> binding.drawingView.clear());
                binding.btnUndoDrawing.setOnClickListener(v -> binding.drawingView.undo());
                binding.btnRedoDrawing.setOnClickListener(v -> binding.drawingView.redo());
                title = "视频涂鸦";
                desc = "选择视频后，直接在画面上绘制笔迹";
                break;
            case MODE_COMPRESS:
                binding.llCompression.setVisibility(View.VISIBLE);
                bindChoice(binding.compressionHigh, v -> selectCompression("high", binding.compressionHigh));
                bindChoice(binding.compressionBalanced, v -> selectCompression("balanced", binding.compressionBalanced));
                bindChoice(binding.compressionSmall, v -> selectCompression("small", binding.compressionSmall));
                selectCompression(compression, binding.compressionBalanced);
                title = "视频压缩";
                desc = "选择压缩强度，输出文件保存在应用空间";
                break;
            case MODE_STICKER:
                binding.llSticker.setVisibility(View.VISIBLE);
                setupStickers();
                bindStickerControls();
                title = "视频贴纸";
                desc = "从贴纸库选择图片，调整大小和位置后预览效果";
                break;
            case MODE_QUALITY:
                binding.llQuality.setVisibility(View.VISIBLE);
                bindChoice(binding.quality480, v -> selectQuality(480, binding.quality480));
                bindChoice(binding.quality720, v -> selectQuality(720, binding.quality720));
                bindChoice(binding.quality1080, v -> selectQuality(1080, binding.quality1080));
                selectQuality(quality, binding.quality720);
                title = "画质优化";
                desc = "选择 480p、720p 或 1080p，保持原始宽高比缩放";
                break;
            case MODE_TRIM:
            // Any mode value without its own case lands here and gets the trim panel.
            default:
                binding.llTrim.setVisibility(View.VISIBLE);
                title = "视频剪辑";
                desc = "按开始时间和结束时间截取单个视频片段，单位为秒";
                break;
        }
        binding.tbTitle.binding.title.setText(title);
        binding.tvDesc.setText(desc);
        binding.btnPickVideo.setText(mode == MODE_STITCH ? "添加视频片段" : "选择视频");
        binding.btnStart.setText("开始" + title);
    }

    private void bindChoice(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Compares views by identity: the selected view gets the tinted background and every other
     * choice gets the outline. TextView choices also switch text colour to match.
     */
    private void selectChoice(View selected, View... choices) {
        for (View choice : choices) {
            boolean active = choice == selected;
            choice.setBackgroundResource(active ? R.drawable.bg_primary_tint_16 : R.drawable.bg_surface_outline_16);
            if (choice instanceof TextView) {
                ((TextView) choice).setTextColor(getColor(active ? R.color.primary_on_solid : R.color.primary_tint_text));
            }
        }
    }

    private void selectRatio(float value, String name, View view) {
        ratio = value;
        ratioName = name;
        selectChoice(view, binding.ratioSquare, binding.ratioWide, binding.ratioTall, binding.ratioFourThree, binding.ratioThreeFour);
    }

    private void selectSpeed(double value, View view) {
        speed = value;
        selectChoice(view, binding.speedHalf, binding.speedNormal, binding.speedDouble);
    }

    private void selectRotation(int value, View view) {
        rotation = value;
        selectChoice(view, binding.rotation90, binding.rotation180, binding.rotation270);
    }

    private void selectCompression(String value, View view) {
        compression = value;
        selectChoice(view, binding.compressionHigh, binding.compressionBalanced, binding.compressionSmall);
        // Passing 0 shows only the original size, since no output exists for the new level yet.
        updateCompressionInfo(0);
    }

    private void selectQuality(int value, View view) {
        quality = value;
        selectChoice(view, binding.quality480, binding.quality720, binding.quality1080);
    }

    private void selectWatermarkPosition(int value, View view) {
        watermarkGravity = value;
        selectChoice(view, binding.watermarkTopLeft, binding.watermarkTopRight, binding.watermarkBottomLeft, binding.watermarkBottomRight);
        // Moves the preview text at once, so the preview follows the chosen corner.
        updateWatermarkPreviewPosition();
    }

    /**
     * Places the preview text in the chosen corner, with the FFmpeg margin of 24 video pixels
     * scaled to frame pixels. For a 360-pixel-wide frame showing 1920-pixel video: 24·360/1920 =
     * 4.5, which rounds to 5. On a density-3 screen dp(4) is 12, so the margin used is 12. Before
     * the video size is known, both margins are 12 dp.
     */
    private void updateWatermarkPreviewPosition() {
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) binding.tvWatermarkPreview.getLayoutParams();
        params.gravity = watermarkGravity;
        int margin = dp(12);
        if (sourcePreviewVideoWidth > 0) {
            margin = Math.max(dp(4), Math.round(24f * binding.sourcePreviewFrame.getWidth() / sourcePreviewVideoWidth));
        }
        int verticalMargin = dp(12);
        if (sourcePreviewVideoHeight > 0) {
            verticalMargin = Math.max(dp(4), Math.round(24f * binding.sourcePreviewFrame.getHeight() / sourcePreviewVideoHeight));
        }
        params.leftMargin = margin;
        params.rightMargin = margin;
        params.topMargin = verticalMargin;
        params.bottomMargin = verticalMargin;
        binding.tvWatermarkPreview.setLayoutParams(params);
    }

    /**
     * One listener serves all three bars, and each callback reads all three, so moving any bar
     * refreshes size, position, labels and preview together.
     */
    private void bindStickerControls() {
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 50 gives a scale of 0.5 + 0.5 = 1.0; progress 0 gives 0.5.
                stickerScale = .5f + binding.seekStickerScale.getProgress() / 100f;
                stickerX = binding.seekStickerX.getProgress() / 100f;
                stickerY = binding.seekStickerY.getProgress() / 100f;
                binding.tvStickerScale.setText("贴纸大小 · " + Math.round(stickerScale * 100) + "%");
                binding.tvStickerX.setText("水平位置 · " + binding.seekStickerX.getProgress() + "%");
                binding.tvStickerY.setText("垂直位置 · " + binding.seekStickerY.getProgress() + "%");
                updateStickerPreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.seekStickerScale.setOnSeekBarChangeListener(listener);
        binding.seekStickerX.setOnSeekBarChangeListener(listener);
        binding.seekStickerY.setOnSeekBarChangeListener(listener);
        // Resetting to 50 on every bar gives scale 1.0 with the sticker centred. Each setProgress
        // that changes a value fires the listener above.
        binding.btnStickerReset.setOnClickListener(v -> {
            binding.seekStickerScale.setProgress(50);
            binding.seekStickerX.setProgress(50);
            binding.seekStickerY.setProgress(50);
        });
    }

    /**
     * Sizes the sticker preview as a square a quarter of the frame width times the scale, with a
     * minimum of 24 dp. It places the square within the space the square leaves free. Example: a
     * 360×203 frame at scale 1.0 gives size 90 (above dp(24) = 72 at density 3), left margin
     * (360−90)·0.5 = 135 and top margin (203−90)·0.5 = 56.
     */
    private void updateStickerPreview() {
        if (stickerResId == 0) {
            return;
        }
        // The image is set before the size check, so it already shows the sticker even when the
        // frame isn't measured yet and the method returns early.
        binding.ivStickerPreview.setImageResource(stickerResId);
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) binding.ivStickerPreview.getLayoutParams();
        int frameWidth = binding.sourcePreviewFrame.getWidth();
        int frameHeight = binding.sourcePreviewFrame.getHeight();
        if (frameWidth <= 0 || frameHeight <= 0) {
            return;
        }
        int size = Math.max(dp(24), Math.round(frameWidth / 4f * stickerScale));
        params.width = size;
        params.height = size;
        params.leftMargin = Math.max(0, (int) ((frameWidth - size) * stickerX));
        params.topMargin = Math.max(0, (int) ((frameHeight - size) * stickerY));
        binding.ivStickerPreview.setLayoutParams(params);
        binding.ivStickerPreview.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the grid with fifteen sticker tiles, found by resource name, in a four-column layout:
     * three full rows and one row of three.
     */
    private void setupStickers() {
        binding.stickerGrid.removeAllViews();
        for (int i = 1; i <= 15; i++) {
            // Looks resources up by the names tie_tu_1 through tie_tu_15 in the mipmap type of
            // this package.
            int resId = getResources().getIdentifier("tie_tu_" + i, "mipmap", getPackageName());
            ImageView image = new ImageView(this);
            image.setContentDescription("贴纸 " + i);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setPadding(dp(8), dp(8), dp(8), dp(8));
            image.setBackgroundResource(R.drawable.bg_surface_outline_16);
            Drawable drawable = getDrawable(resId);
            if (drawable != null) {
                image.setImageDrawable(drawable);
            }
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Zero width with a column weight of 1 makes the four columns share the grid width
            // equally.
            params.width = 0;
            params.height = dp(78);
            params.columnSpec = GridLayout.spec((i - 1) % 4, 1f);
            params.setMargins(4, 4, 4, 4);
            image.setLayoutParams(params);
            // Records the tile's resource id, then outlines every tile except the tapped one, so
            // exactly one tile stays highlighted.
            image.setOnClickListener(v -> {
                stickerResId = resId;
                for (int index = 0; index < binding.stickerGrid.getChildCount(); index++) {
                    binding.stickerGrid.getChildAt(index).setBackgroundResource(
                            binding.stickerGrid.getChildAt(index) == v ? R.drawable.bg_primary_tint_16 : R.drawable.bg_surface_outline_16);
                }
                updateStickerPreview();
            });
            binding.stickerGrid.addView(image);
        }
    }

    /**
     * Renders the clips as a numbered list, "1. name" with one clip per line, and puts the clip
     * count in the selected-video label. An empty list shows a placeholder instead.
     */
    private void updateStitchList() {
        if (stitchNames.isEmpty()) {
            binding.tvStitchList.setText("还没有视频片段");
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < stitchNames.size(); i++) {
            if (i > 0) {
                builder.append('\n');
            }
            builder.append(i + 1).append(". ").append(stitchNames.get(i));
        }
        binding.tvSelectedVideo.setText(stitchNames.size() + " 个视频片段");
        binding.tvStitchList.setText(builder.toString());
    }

    /**
     * Checks that the current mode has what it needs, copies view state into fields, then hands
     * the work to the executor. The checks run in a fixed order and the first failure shows a
     * toast and stops.
     */
    private void startProcessing() {
        if (mode == MODE_STITCH && stitchUris.size() < 2) {
            showToast("至少添加两个视频片段");
            return;
        }
        if (mode != MODE_STITCH && selectedVideoUri == null) {
            showToast("请先选择视频");
            return;
        }
        if (mode == MODE_WATERMARK && TextUtils.isEmpty(binding.etWatermarkText.getText().toString().trim())) {
            showToast("请输入水印文字");
            return;
        }
        if (mode == MODE_STICKER && stickerResId == 0) {
            showToast("请先选择贴纸");
            return;
        }
        if (mode == MODE_GRAFFITI && binding.drawingView.getPaths().isEmpty()) {
            showToast("请先在画布上涂鸦");
            return;
        }
        // Read for every mode, but only the watermark path uses it; trimming here matches the
        // emptiness check above.
        watermarkText = binding.etWatermarkText.getText().toString().trim();
        if (mode == MODE_GRAFFITI) {
            // Stores the list returned by the drawing view together with the view's current size,
            // so the overlay is scaled from the same size the strokes were drawn at.
            graffitiPaths = binding.drawingView.getPaths();
            drawingWidth = binding.drawingView.getWidth();
            drawingHeight = binding.drawingView.getHeight();
        } else if (mode == MODE_STICKER) {
            // Re-reads the bars directly so the processed values match what the bars show, even if
            // no listener call happened.
            stickerScale = .5f + binding.seekStickerScale.getProgress() / 100f;
            stickerX = binding.seekStickerX.getProgress() / 100f;
            stickerY = binding.seekStickerY.getProgress() / 100f;
        }
        // The trim fields are parsed for every mode but only checked in trim mode. An empty or
        // unparsable start becomes 0 and an empty end becomes −1, which fails end <= start.
        double start = parseNumber(binding.etTrimStart.getText().toString(), 0);
        double end = parseNumber(binding.etTrimEnd.getText().toString(), -1);
        // The finiteness checks are needed because "NaN" parses and fails every comparison. With
        // start = NaN, both start < 0 and end <= start are false, so only Double.isFinite rejects
        // it.
        if (mode == MODE_TRIM && (start < 0 || end <= start || !Double.isFinite(start) || !Double.isFinite(end))) {
            showToast("请输入正确的开始和结束时间");
            return;
        }
        binding.btnStart.setEnabled(false);
        // Picking stays off while the clips are read in the background.
        binding.btnPickVideo.setEnabled(false);
        binding.tvProcessingError.setVisibility(View.GONE);
        // A previous result is deleted, and its player released, before the new run writes a new
        // file.
        if (resultPath != null) {
            discardResult();
        }
        binding.layoutProgress.setVisibility(View.VISIBLE);
        binding.tvProgress.setText("准备处理...");
        // start and end are captured as effectively final values; the background code reads every
        // other setting from the fields set above.
        ioExecutor.execute(() -> processInBackground(start, end));
    }

    /**
     * Runs on the executor thread. It copies inputs into the cache, reads the first input's size
     * and audio flag, checks trim bounds, renders an overlay when the mode needs one, then starts
     * FFmpeg. Every temporary file goes into temporaryFiles, so both the FFmpeg callback and the
     * catch block can delete them.
     */
    private void processInBackground(double start, double end) {
        List<File> temporaryFiles = new ArrayList<>();
        try {
            List<String> inputPaths = new ArrayList<>();
            if (mode == MODE_STITCH) {
                for (Uri uri : stitchUris) {
                    // nanoTime in the name keeps copies of several clips from overwriting each
                    // other within one run.
                    File input = copyToCache(uri, "stitch_input_" + System.nanoTime() + ".mp4");
                    temporaryFiles.add(input);
                    inputPaths.add(input.getAbsolutePath());
                }
            } else {
                File input = copyToCache(selectedVideoUri, "tool_input_" + System.nanoTime() + ".mp4");
                temporaryFiles.add(input);
                inputPaths.add(input.getAbsolutePath());
            }
            // Only the first input's size and audio flag are read; stitch mode ignores both and
            // checks each clip inside buildStitchCommand.
            int[] size = readVideoSize(inputPaths.get(0));
            boolean hasAudio = hasAudioTrack(inputPaths.get(0));
            if (mode == MODE_TRIM) {
                // A duration of 0 means the metadata was unreadable, and the end bound is then not
                // checked. Example: for a 12.3-second clip with end 15, the run stops with a
                // message quoting 12.3.
                double duration = readVideoDurationSeconds(inputPaths.get(0));
                if (duration > 0 && end > duration) {
                    throw new IllegalArgumentException("结束时间不能超过视频时长 " +
                            String.format(Locale.getDefault(), "%.1f", duration) + " 秒");
                }
            }
            File overlay = null;
            if (mode == MODE_WATERMARK) {
                overlay = createTextOverlay(watermarkText, size);
                temporaryFiles.add(overlay);
            } else if (mode == MODE_STICKER) {
                overlay = createStickerOverlay(size);
                temporaryFiles.add(overlay);
            } else if (mode == MODE_GRAFFITI) {
                overlay = createGraffitiOverlay(size[0], size[1], graffitiPaths, drawingWidth, drawingHeight);
                temporaryFiles.add(overlay);
            }
            // Output goes to app-private files, not the cache; it stays there until it is saved
            // elsewhere or discarded.
            File outputDir = new File(getFilesDir(), "video_tools");
            if (!outputDir.exists() && !outputDir.mkdirs()) {
                throw new IllegalStateException("输出目录创建失败");
            }
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // The date stamp plus the millisecond clock keeps output names distinct between runs.
            File output = new File(outputDir, "video_tool_" + stamp + "_" +
                    System.currentTimeMillis() + ".mp4");
            String[] ffmpegCommand = buildCommand(inputPaths, output.getAbsolutePath(), overlay, size, start, end, hasAudio);
            // executeAsync returns at once, so this executor thread is free again while FFmpeg
            // runs. The callback moves its work to the main thread with runOnUiThread.
            FFmpeg.executeAsync(ffmpegCommand, new ExecuteCallback() {
                @Override
                public void apply(long executionId, int returnCode) {
                    runOnUiThread(() -> {
                        // Temporary files are deleted before the destroyed check, so they are
                        // removed even when the screen has gone.
                        for (File file : temporaryFiles) {
                            if (file != null) {
                                file.delete();
                            }
                        }
                        // A screen left during the run shows nothing and starts no player.
                        if (isDestroyed()) {
                            return;
                        }
                        binding.btnStart.setEnabled(true);
                        binding.btnPickVideo.setEnabled(true);
                        binding.layoutProgress.setVisibility(View.GONE);
                        // Success needs the success code and also an existing non-empty output
                        // file; otherwise any partial output is deleted and the tail of FFmpeg's
                        // log is shown.
                        if (returnCode == Config.RETURN_CODE_SUCCESS && output.isFile() && output.length() > 0) {
                            showResult(output.getAbsolutePath());
                        } else {
                            output.delete();
                            showProcessingError("处理失败（错误码 " + returnCode + "）",
                                    Config.getLastCommandOutput());
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Runs on the executor thread, before FFmpeg has started, so deleting here can't race
            // with a running command.
            for (File file : temporaryFiles) {
                if (file != null) {
                    file.delete();
                }
            }
            runOnUiThread(() -> {
                binding.btnStart.setEnabled(true);
                binding.btnPickVideo.setEnabled(true);
                binding.layoutProgress.setVisibility(View.GONE);
                showProcessingError("视频准备失败", e.getMessage());
            });
        }
    }

    /**
     * Builds the FFmpeg argument array for the current mode. Stitch and the three overlay modes
     * get their own layouts. Every other mode shares one list: one input, then an optional filter,
     * then the same encoder, pixel format, AAC audio, faststart and overwrite flags.
     */
    private String[] buildCommand(List<String> inputPaths, String outputPath, File overlay,
                                  int[] videoSize, double start, double end, boolean hasAudio) {
        if (mode == MODE_STITCH) {
            return buildStitchCommand(inputPaths, outputPath);
        }
        // All three overlay modes draw a prepared PNG over the first input and differ only in
        // where it is placed.
        if (mode == MODE_WATERMARK || mode == MODE_STICKER || mode == MODE_GRAFFITI) {
            String position;
            if (mode == MODE_WATERMARK) {
                position = watermarkPositionExpression();
            } else if (mode == MODE_STICKER) {
                // Mirrors the preview margins, because both use the free space times the fraction.
                // Example: a 320-pixel sticker on 1280×720 video at x = 0.25, y = 0.50 lands at
                // (1280−320)·0.25 = 240 and (720−320)·0.50 = 200.
                position = String.format(Locale.US, "(W-w)*%.2f:(H-h)*%.2f", stickerX, stickerY);
            } else {
                // The graffiti overlay is rendered at the video's own size, so centring it puts it
                // at 0:0.
                position = "(W-w)/2:(H-h)/2";
            }
            // "-loop 1" repeats the still image as a stream, and shortest=1 ends the overlay when
            // the video ends. "0:a?" maps the audio only if the input has any.
            return new String[]{
                    "-i", inputPaths.get(0),
                    "-loop", "1",
                    "-i", overlay.getAbsolutePath(),
                    "-filter_complex", "[0:v][1:v]overlay=" + position + ":shortest=1[v]",
                    "-map", "[v]",
                    "-map", "0:a?",
                    "-c:v", VIDEO_ENCODER,
                    "-b:v", "4M",
                    "-pix_fmt", "yuv420p",
                    "-c:a", "aac",
                    "-b:a", "128k",
                    "-movflags", "+faststart",
                    "-y",
                    outputPath
            };
        }
        List<String> command = new ArrayList<>();
        command.add("-i");
        command.add(inputPaths.get(0));
        // -ss and -t come after -i, so they act on the output. Example: start 2, end 7.5 gives -ss
        // 2.0 -t 5.5.
        if (mode == MODE_TRIM) {
            command.add("-ss");
            command.add(String.valueOf(start));
            command.add("-t");
            command.add(String.valueOf(end - start));
        } else if (mode == MODE_SIZE) {
            command.add("-vf");
            command.add(buildCropFilter(videoSize[0], videoSize[1]));
        } else if (mode == MODE_SPEED) {
            command.add("-vf");
            // Timestamps scale by the inverse of the speed. At speed 2 this gives setpts=0.5*PTS
            // with atempo=2.0; at speed 0.5 it gives setpts=2.0*PTS with atempo=0.5. The audio
            // filter is added only when an audio track was found, since an -af with no audio
            // stream to act on would be out of place.
            command.add("setpts=" + (1d / speed) + "*PTS");
            if (hasAudio) {
                command.add("-af");
                command.add("atempo=" + speed);
            }
        } else if (mode == MODE_REVERSE) {
            command.add("-vf");
            command.add("reverse");
            if (hasAudio) {
                command.add("-af");
                command.add("areverse");
            }
        } else if (mode == MODE_ROTATION) {
            command.add("-vf");
            String filter;
            // In FFmpeg, transpose=1 turns the picture 90° clockwise and transpose=2 turns it 90°
            // counter-clockwise, which equals 270° clockwise. 180° is done by flipping both axes.
            if (rotation == 180) {
                filter = "hflip,vflip";
            } else if (rotation == 90) {
                filter = "transpose=1";
            } else {
                filter = "transpose=2";
            }
            command.add(filter);
        } else if (mode == MODE_QUALITY) {
            command.add("-vf");
            command.add(buildScaleFilter(quality));
        } else if (mode == MODE_COMPRESS) {
            String scale;
            if ("high".equals(compression)) {
                scale = "scale='min(1920,iw)':-2";
            } else if ("small".equals(compression)) {
                scale = "scale='min(854,iw)':-2";
            } else {
                scale = "scale='min(1280,iw)':-2";
            }
            command.add("-vf");
            command.add(scale + ",format=yuv420p");
        }
        command.add("-c:v");
        command.add(VIDEO_ENCODER);
        // Bitrate per level: high 2M, balanced 1M, small 500k. Every other mode uses 4M.
        if (mode == MODE_COMPRESS) {
            if ("high".equals(compression)) {
                command.add("-b:v");
                command.add("2M");
            } else if ("small".equals(compression)) {
                command.add("-b:v");
                command.add("500k");
            } else {
                command.add("-b:v");
                command.add("1M");
            }
        } else {
            command.add("-b:v");
            command.add("4M");
        }
        command.add("-pix_fmt");
        command.add("yuv420p");
        command.add("-c:a");
        command.add("aac");
        command.add("-b:a");
        command.add("128k");
        command.add("-movflags");
        command.add("+faststart");
        command.add("-y");
        command.add(outputPath);
        return command.toArray(new String[0]);
    }

    /**
     * Turns watermarkGravity into an FFmpeg x:y expression with a 24-pixel inset. Top-left gives
     * 24:24; top-right gives W-w-24:24; bottom-left gives 24:H-h-24. Anything else, including the
     * default, gives bottom-right. The horizontal bits count as left when they equal either START
     * or LEFT.
     */
    private String watermarkPositionExpression() {
        boolean top = (watermarkGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        boolean left = (watermarkGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.START ||
                (watermarkGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
        String margin = "24";
        if (top && left) {
            return margin + ":" + margin;
        }
        if (top) {
            return "W-w-" + margin + ":" + margin;
        }
        if (left) {
            return margin + ":H-h-" + margin;
        }
        return "W-w-" + margin + ":H-h-" + margin;
    }

    /**
     * Builds one filter graph that joins all the clips in order. Each clip's video and audio are
     * first brought to a common format, because the concat filter needs matching streams.
     */
    private String[] buildStitchCommand(List<String> inputPaths, String outputPath) {
        List<String> command = new ArrayList<>();
        for (String path : inputPaths) {
            command.add("-i");
            command.add(path);
        }
        StringBuilder filter = new StringBuilder();
        StringBuilder pairs = new StringBuilder();
        for (int index = 0; index < inputPaths.size(); index++) {
            // Each clip is fitted inside 1280×720 without stretching, padded to exactly that size
            // in the centre, and set to square pixels, 30 fps and yuv420p. Its timestamps are
            // reset to start at zero.
            filter.append('[').append(index).append(":v]")
                    .append("scale=1280:720:force_original_aspect_ratio=decrease,")
                    .append("pad=1280:720:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30,format=yuv420p,")
                    .append("setpts=PTS-STARTPTS[v").append(index).append("];");
            // Each clip is probed separately here, on the executor thread, so a mix of clips with
            // and without sound still joins.
            if (hasAudioTrack(inputPaths.get(index))) {
                filter.append('[').append(index).append(":a]")
                        .append("aresample=44100,aformat=sample_fmts=fltp:channel_layouts=stereo,asetpts=PTS-STARTPTS[a")
                        .append(index).append("];");
            } else {
                // Silent track so every segment has audio for concat
                double duration = Math.max(0.1, readVideoDurationSeconds(inputPaths.get(index)));
                // The silent source gets the clip's own duration with three decimals, with a floor
                // of 0.1 second when the duration is unknown (read as 0).
                filter.append("anullsrc=channel_layout=stereo:sample_rate=44100:d=")
                        .append(String.format(Locale.US, "%.3f", duration)).append("[a").append(index).append("];");
            }
            pairs.append("[v").append(index).append("][a").append(index).append(']');
        }
        // For two clips the tail reads [v0][a0][v1][a1]concat=n=2:v=1:a=1[v][a], and the two
        // mapped outputs come from these labels.
        filter.append(pairs).append("concat=n=").append(inputPaths.size()).append(":v=1:a=1[v][a]");
        command.add("-filter_complex");
        command.add(filter.toString());
        command.add("-map");
        command.add("[v]");
        command.add("-map");
        command.add("[a]");
        command.add("-c:v");
        command.add(VIDEO_ENCODER);
        command.add("-b:v");
        command.add("4M");
        command.add("-pix_fmt");
        command.add("yuv420p");
        command.add("-c:a");
        command.add("aac");
        command.add("-b:a");
        command.add("128k");
        command.add("-movflags");
        command.add("+faststart");
        command.add("-y");
        command.add(outputPath);
        return command.toArray(new String[0]);
    }

    /**
     * Centre-crops to the target ratio, using the full height when the video is wider than the
     * target and the full width otherwise. The trunc(x/2)*2 keeps each cropped side even, as
     * yuv420p needs. Example: 1920×1080 to 9:16 gives width trunc(1080·0.5625/2)·2 = 606 and x
     * offset (1920−606)/2 = 657. An unknown size leaves the frame whole.
     */
    private String buildCropFilter(int width, int height) {
        if (width <= 0 || height <= 0) {
            return "crop=iw:ih";
        }
        float videoRatio = width / (float) height;
        if (videoRatio > ratio) {
            return "crop=trunc(ih*" + ratio + "/2)*2:ih:(iw-trunc(ih*" + ratio + "/2)*2)/2:0";
        }
        return "crop=iw:trunc(iw/" + ratio + "/2)*2:0:(ih-trunc(iw/" + ratio + "/2)*2)/2";
    }

    /**
     * Scales the shorter side to the target and lets -2 derive an even longer side. Example:
     * target 720 turns 1920×1080 into 1280×720 and 1080×1920 into 720×1280. A square counts as
     * landscape because of gte. Sources below the target are scaled up.
     */
    private String buildScaleFilter(int target) {
        return "scale=w='if(gte(iw,ih),-2," + target + ")':h='if(gte(iw,ih)," + target +
                ",-2)',format=yuv420p";
    }

    /**
     * Copies the picked content into the cache so FFmpeg and MediaMetadataRetriever can open a
     * plain file path. A null stream from the resolver is treated as an unreadable video.
     */
    private File copyToCache(Uri uri, String name) throws Exception {
        File directory = new File(getCacheDir(), "video_tool_inputs");
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IllegalStateException("缓存目录创建失败");
        }
        File output = new File(directory, name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(output)) {
            if (in == null) {
                throw new IllegalStateException("视频不可读");
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return output;
    }

    /**
     * Returns {width, height} as the video plays upright, or {0, 0} on any failure. Callers handle
     * zero: the crop keeps the full frame, text overlays use scale 1, stickers use a 320-pixel
     * base and graffiti stops with an error. Example: a 1920×1080 recording tagged 90 gives {1080,
     * 1920}.
     */
    private int[] readVideoSize(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // FFmpeg turns the frames upright by the rotation tag, so a 90 or 270 degree clip is
            // sized as it plays.
            int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            return rotation % 180 == 0 ? new int[]{width, height} : new int[]{height, width};
        } catch (Exception e) {
            return new int[]{0, 0};
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Converts the millisecond metadata to seconds, so "12345" becomes 12.345. A missing or
     * unreadable value gives 0.
     */
    private double readVideoDurationSeconds(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration) / 1000d;
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Accepts "yes" in any case or "1" as having audio; any failure counts as no audio.
     */
    private boolean hasAudioTrack(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            return "yes".equalsIgnoreCase(value) || "1".equals(value);
        } catch (Exception e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Draws the watermark text as white over a black shadowed copy on a transparent bitmap sized
     * for the video. The scale is the video width over 1280, clamped to 0.5–2. Example: 1920 wide
     * gives scale 1.5, text size 96 and a max width of 1896. The font then shrinks by 3 while the
     * text is wider than 1824 and the size is above 27. The height is max(120, 270) = 270, capped
     * at the video height minus 24 and kept at least 96.
     */
    private File createTextOverlay(String text, int[] videoSize) throws Exception {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        float scale = videoSize[0] > 0 ? Math.max(.5f, Math.min(2f, videoSize[0] / 1280f)) : 1f;
        float textSize = 64f * scale;
        paint.setTextSize(textSize);
        int margin = 24;
        int maxWidth = videoSize[0] > 0 ? Math.max(160, videoSize[0] - margin) : 1800;
        while (paint.measureText(text) > maxWidth - (16f + 32f) * scale
                && paint.getTextSize() > 18f * scale) {
            paint.setTextSize(paint.getTextSize() - 2f * scale);
        }
        int desiredHeight = Math.max(120, (int) (180f * scale));
        int height = videoSize[1] > 0 ? Math.min(desiredHeight, Math.max(96, videoSize[1] - margin))
                : desiredHeight;
        // The width uses the starting textSize, not the shrunk one, as its padding; the bitmap is
        // between 240 and 1800 pixels wide and never wider than maxWidth.
        int width = Math.min(maxWidth, Math.min(1800,
                Math.max(240, (int) paint.measureText(text) + (int) textSize)));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        paint.setColor(Color.BLACK);
        paint.setShadowLayer(8f * scale, 2f * scale, 2f * scale, Color.BLACK);
        // The shadowed black copy sits 4·scale pixels right of and below the white fill, which is
        // drawn second so it stays on top.
        canvas.drawText(text, 24f * scale, 112f * scale, paint);
        Paint fill = new Paint(paint);
        fill.clearShadowLayer();
        fill.setColor(Color.WHITE);
        canvas.drawText(text, 20f * scale, 108f * scale, fill);
        return saveBitmap(bitmap, "watermark_overlay");
    }

    /**
     * Fits the sticker inside a transparent square and centres it there. The square's side is a
     * quarter of the video width times the scale, clamped to 96–720 pixels, or 320 times the scale
     * when the width is unknown. Example: 1280-wide video at scale 1.0 gives 320; a 200×100
     * sticker scales by 1.6 to 320×160 and sits 80 pixels from the top.
     */
    private File createStickerOverlay(int[] videoSize) throws Exception {
        Bitmap sticker = BitmapFactory.decodeResource(getResources(), stickerResId);
        if (sticker == null) {
            throw new IllegalStateException("贴图读取失败");
        }
        int base = videoSize[0] > 0 ? videoSize[0] / 4 : 320;
        int target = Math.max(96, Math.min(720, (int) (base * stickerScale)));
        float fit = Math.min(target / (float) sticker.getWidth(), target / (float) sticker.getHeight());
        Bitmap scaled = Bitmap.createScaledBitmap(sticker,
                Math.max(1, (int) (sticker.getWidth() * fit)),
                Math.max(1, (int) (sticker.getHeight() * fit)), true);
        Bitmap output = Bitmap.createBitmap(target, target, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(scaled, (target - scaled.getWidth()) / 2f,
                (target - scaled.getHeight()) / 2f, null);
        // createScaledBitmap can return the source bitmap itself when no resize is needed, so only
        // a distinct copy is recycled here.
        if (scaled != sticker) {
            scaled.recycle();
        }
        return saveBitmap(output, "sticker_overlay");
    }

    /**
     * Redraws the strokes on a transparent bitmap the size of the video, scaling each axis from
     * the drawing view's size. Example: strokes drawn on a 1080×608 view for a 1920×1080 video
     * scale by about 1.78, and the 8-pixel stroke widens to about 14.2.
     */
    private File createGraffitiOverlay(int outputWidth, int outputHeight, List<Path> paths,
                                       int sourceDrawingWidth, int sourceDrawingHeight) throws Exception {
        if (outputWidth <= 0 || outputHeight <= 0) {
            throw new IllegalStateException("无法获取视频尺寸");
        }
        Bitmap bitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float scaleX = sourceDrawingWidth > 0 ? outputWidth / (float) sourceDrawingWidth : 1f;
        float scaleY = sourceDrawingHeight > 0 ? outputHeight / (float) sourceDrawingHeight : 1f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f * Math.max(scaleX, scaleY));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Path path : paths) {
            // Each path is copied before it is transformed, so the scaling doesn't alter the
            // strokes the drawing view still holds.
            Path copy = new Path(path);
            Matrix matrix = new Matrix();
            matrix.setScale(scaleX, scaleY);
            copy.transform(matrix);
            canvas.drawPath(copy, paint);
        }
        return saveBitmap(bitmap, "graffiti_overlay");
    }

    /**
     * Writes the bitmap as PNG under a unique cache name and then recycles it, so callers must not
     * touch the bitmap afterwards.
     */
    private File saveBitmap(Bitmap bitmap, String prefix) throws Exception {
        File output = new File(getCacheDir(), prefix + "_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(output)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        bitmap.recycle();
        return output;
    }

    /**
     * Shows the output and starts its preview, replacing any earlier result player. In compress
     * mode it adds the output size to the comparison. The scroll is posted so layoutResult has a
     * position to scroll to once it is visible.
     */
    private void showResult(String path) {
        resultPath = path;
        binding.layoutResult.setVisibility(View.VISIBLE);
        binding.tvResultPath.setText("预览文件保存在应用空间；确认后保存至 Download/蜂鸟追剧");
        releasePreviewPlayer(false);
        prepareResultPreview(path);
        binding.btnPlayResult.setText("加载预览...");
        if (mode == MODE_COMPRESS) {
            updateCompressionInfo(new File(path).length());
        }
        binding.scrollTool.post(() -> binding.scrollTool.smoothScrollTo(0, binding.layoutResult.getTop()));
        Toast.makeText(this, "处理完成", Toast.LENGTH_SHORT).show();
    }

    /**
     * Flips the playing flag and the label even when no player exists yet. attachSourcePreview
     * later sets both again when playback starts.
     */
    private void toggleSourcePlayback() {
        if (selectedVideoUri == null) {
            return;
        }
        if (sourcePlaying) {
            if (sourcePreviewPlayer != null) {
                sourcePreviewPlayer.pause();
            }
            binding.btnPlaySource.setText("继续预览");
        } else {
            if (sourcePreviewPlayer != null) {
                sourcePreviewPlayer.start();
            }
            binding.btnPlaySource.setText("暂停预览");
        }
        sourcePlaying = !sourcePlaying;
    }

    /**
     * Installs the surface listener first, then creates and prepares the player asynchronously.
     * Whichever of surface availability and preparation comes second calls attachSourcePreview
     * successfully.
     */
    private void prepareSourcePreview(Uri uri) {
        sourcePreviewPrepared = false;
        binding.videoSource.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                attachSourcePreview();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            // Detaches the player from the surface before it goes. Returning true lets the
            // TextureView release the SurfaceTexture itself.
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (sourcePreviewPlayer != null) {
                    sourcePreviewPlayer.setSurface(null);
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        sourcePreviewPlayer = new MediaPlayer();
        try {
            sourcePreviewPlayer.setDataSource(this, uri);
            sourcePreviewPlayer.setOnPreparedListener(player -> {
                sourcePreviewPrepared = true;
                fitSourcePreview(player);
                attachSourcePreview();
            });
            sourcePreviewPlayer.setOnCompletionListener(player -> {
                sourcePlaying = false;
                binding.btnPlaySource.setText("重播原视频");
            });
            sourcePreviewPlayer.setOnErrorListener((player, what, extra) -> {
                sourcePlaying = false;
                binding.btnPlaySource.setText("预览失败");
                return true;
            });
            sourcePreviewPlayer.prepareAsync();
        } catch (Exception e) {
            binding.btnPlaySource.setText("预览失败");
        }
    }

    /**
     * Runs from both the prepared callback and the surface callback and does nothing until both
     * conditions hold, so playback starts exactly when the second one arrives.
     */
    private void attachSourcePreview() {
        if (sourcePreviewPrepared && sourcePreviewPlayer != null
                && binding.videoSource.isAvailable()) {
            sourcePreviewPlayer.setSurface(new Surface(binding.videoSource.getSurfaceTexture()));
            sourcePreviewPlayer.start();
            sourcePlaying = true;
            binding.btnPlaySource.setText("暂停预览");
        }
    }

    /**
     * Letterboxes the preview frame inside its shell at the video's aspect ratio. Example: a
     * 1080×720 shell showing 1920×1080 gives fit = min(0.5625, 0.667) = 0.5625, so the frame
     * becomes 1080×608. The second post waits for that new size before placing the sticker and
     * watermark previews.
     */
    private void fitSourcePreview(MediaPlayer player) {
        int width = player.getVideoWidth();
        int height = player.getVideoHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        sourcePreviewVideoWidth = width;
        sourcePreviewVideoHeight = height;
        binding.sourcePreviewShell.post(() -> {
            int shellWidth = binding.sourcePreviewShell.getWidth();
            int shellHeight = binding.sourcePreviewShell.getHeight();
            if (shellWidth <= 0 || shellHeight <= 0) {
                return;
            }
            float fit = Math.min(shellWidth / (float) width, shellHeight / (float) height);
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) binding.sourcePreviewFrame.getLayoutParams();
            params.width = Math.max(1, Math.round(width * fit));
            params.height = Math.max(1, Math.round(height * fit));
            params.gravity = Gravity.CENTER;
            binding.sourcePreviewFrame.setLayoutParams(params);
            binding.sourcePreviewFrame.post(() -> {
                updateStickerPreview();
                if (mode == MODE_WATERMARK) {
                    updateWatermarkPreviewPosition();
                }
            });
        });
    }

    /**
     * Same two-condition start as the source preview, but it plays the output file by path.
     */
    private void prepareResultPreview(String path) {
        resultPreviewPrepared = false;
        binding.videoResult.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                attachResultPreview();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (resultPreviewPlayer != null) {
                    resultPreviewPlayer.setSurface(null);
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        resultPreviewPlayer = new MediaPlayer();
        try {
            resultPreviewPlayer.setDataSource(path);
            resultPreviewPlayer.setOnPreparedListener(player -> {
                resultPreviewPrepared = true;
                attachResultPreview();
            });
            resultPreviewPlayer.setOnCompletionListener(player -> {
                resultPlaying = false;
                binding.btnPlayResult.setText("播放结果");
            });
            resultPreviewPlayer.setOnErrorListener((player, what, extra) -> {
                resultPlaying = false;
                binding.btnPlayResult.setText("预览失败");
                return true;
            });
            resultPreviewPlayer.prepareAsync();
        } catch (Exception e) {
            binding.btnPlayResult.setText("预览失败");
        }
    }

    private void attachResultPreview() {
        if (resultPreviewPrepared && resultPreviewPlayer != null
                && binding.videoResult.isAvailable()) {
            resultPreviewPlayer.setSurface(new Surface(binding.videoResult.getSurfaceTexture()));
            // Seeks to the first millisecond before starting, so each attach plays from the
            // beginning of the result.
            resultPreviewPlayer.seekTo(1);
            resultPreviewPlayer.start();
            resultPlaying = true;
            binding.btnPlayResult.setText("暂停结果");
        }
    }

    /**
     * stop can throw when the player never finished preparing, so that is ignored and release
     * still runs. The field and both flags are cleared either way, so later calls see no player.
     */
    private void releasePreviewPlayer(boolean source) {
        MediaPlayer player = source ? sourcePreviewPlayer : resultPreviewPlayer;
        if (player != null) {
            try {
                player.stop();
            } catch (Exception ignored) {
            }
            player.release();
        }
        if (source) {
            sourcePreviewPlayer = null;
            sourcePreviewPrepared = false;
            sourcePlaying = false;
        } else {
            resultPreviewPlayer = null;
            resultPreviewPrepared = false;
            resultPlaying = false;
        }
    }

    /**
     * Used by the discard dialog and by startProcessing before a new run. Deleting the file and
     * clearing resultPath makes play and save ignore the old result.
     */
    private void discardResult() {
        releasePreviewPlayer(false);
        resultPlaying = false;
        if (resultPath != null) {
            new File(resultPath).delete();
        }
        resultPath = null;
        binding.layoutResult.setVisibility(View.GONE);
    }

    /**
     * Falls back to a hint when no detail exists. Otherwise it keeps only the last 360 characters,
     * so a long FFmpeg log shows its end.
     */
    private void showProcessingError(String title, String detail) {
        String compact = TextUtils.isEmpty(detail) ? "请确认视频格式受支持并有足够存储空间"
                : detail.trim();
        if (compact.length() > 360) {
            compact = compact.substring(compact.length() - 360);
        }
        binding.tvProcessingError.setText(title + "\n" + compact);
        binding.tvProcessingError.setVisibility(View.VISIBLE);
        showToast(title);
    }

    /**
     * Does nothing until a result exists. Like the source toggle, it updates the flag and label
     * whether or not the player is present.
     */
    private void toggleResultPlayback() {
        if (resultPath == null) {
            return;
        }
        if (resultPlaying) {
            if (resultPreviewPlayer != null) {
                resultPreviewPlayer.pause();
            }
            resultPlaying = false;
            binding.btnPlayResult.setText("播放结果");
        } else {
            if (resultPreviewPlayer != null) {
                resultPreviewPlayer.start();
            }
            resultPlaying = true;
            binding.btnPlayResult.setText("暂停结果");
        }
    }

    /**
     * Copies the result into a MediaStore Downloads entry under a fixed subfolder with a
     * millisecond-based name. The entry stays pending while its bytes are written and becomes
     * visible only after IS_PENDING is cleared. On any failure the half-made entry is deleted and
     * the button is re-enabled.
     */
    private void saveResultToDownloads() {
        // The local copy keeps the background job on this path even if a discard clears the field
        // meanwhile.
        String resultPath = this.resultPath;
        if (resultPath == null || !new File(resultPath).isFile()) {
            showToast("请先生成处理结果");
            return;
        }
        binding.btnSaveResult.setEnabled(false);
        ioExecutor.execute(() -> {
            Uri downloadUri = null;
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME,
                        "蜂鸟追剧_" + System.currentTimeMillis() + ".mp4");
                values.put(MediaStore.Downloads.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Downloads.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS + "/蜂鸟追剧");
                values.put(MediaStore.Downloads.IS_PENDING, 1);
                downloadUri = getContentResolver().insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (downloadUri == null) {
                    throw new IllegalStateException("无法创建下载文件");
                }
                try (InputStream input = new FileInputStream(resultPath);
                     OutputStream output = getContentResolver().openOutputStream(downloadUri)) {
                    if (output == null) {
                        throw new IllegalStateException("无法写入下载文件");
                    }
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = input.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }
                }
                ContentValues ready = new ContentValues();
                ready.put(MediaStore.Downloads.IS_PENDING, 0);
                getContentResolver().update(downloadUri, ready, null, null);
                runOnUiThread(() -> {
                    binding.btnSaveResult.setEnabled(true);
                    showToast("已保存到 Download/蜂鸟追剧");
                });
            } catch (Exception e) {
                if (downloadUri != null) {
                    getContentResolver().delete(downloadUri, null, null);
                }
                runOnUiThread(() -> {
                    binding.btnSaveResult.setEnabled(true);
                    showToast("保存失败，请检查存储空间");
                });
            }
        });
    }

    /**
     * Only content URIs are queried for a display name; other schemes, a missing column and any
     * query failure give the fixed fallback name.
     */
    private String getDisplayName(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return "未命名视频.mp4";
    }

    /**
     * Returns 0 for non-content URIs, a missing size column or a failed query;
     * updateCompressionInfo treats 0 as unknown.
     */
    private long getContentSize(Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return 0;
        }
        try (Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
                if (index >= 0) {
                    return cursor.getLong(index);
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * An outputSize of 0 shows only the original size. Example: a 50 MB original and a 20 MB
     * output show both sizes and 30 MB saved. A larger output shows how much bigger it is instead.
     */
    private void updateCompressionInfo(long outputSize) {
        if (mode != MODE_COMPRESS) {
            return;
        }
        if (originalVideoSize <= 0) {
            binding.tvCompressionInfo.setText("原始文件大小未知");
            return;
        }
        StringBuilder text = new StringBuilder("原始大小 ").append(formatFileSize(originalVideoSize));
        if (outputSize > 0) {
            long saved = originalVideoSize - outputSize;
            text.append("  ·  输出大小 ").append(formatFileSize(outputSize));
            if (saved >= 0) {
                text.append("  ·  节省 ").append(formatFileSize(saved));
            } else {
                text.append("  ·  比原文件大 ").append(formatFileSize(-saved));
            }
        }
        binding.tvCompressionInfo.setText(text.toString());
    }

    /**
     * Uses binary units with one decimal in the default locale, e.g. 1536 becomes 1.5 KB and
     * 5,242,880 becomes 5.0 MB.
     */
    private String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1f KB", bytes / 1024d);
        }
        return String.format(Locale.getDefault(), "%.1f MB", bytes / (1024d * 1024));
    }

    /**
     * null and unparsable text both give 0, which the metadata readers treat as unknown.
     */
    private int parseInt(String value) {
        try {
            return Integer.parseInt(value == null ? "0" : value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A null or unparsable value gives the fallback. "NaN" and "Infinity" parse, so callers must
     * check finiteness themselves.
     */
    private double parseNumber(String value, double fallback) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Converts dp to pixels with rounding; at density 2.75, 12 dp gives (int)(33 + 0.5) = 33.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + .5f);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Interrupts a pending copy or save. An FFmpeg run already started by executeAsync is not
        // on this executor; its callback finds the screen destroyed.
        ioExecutor.shutdownNow();
        // Both players are released so neither keeps decoding after the screen is gone.
        releasePreviewPlayer(true);
        releasePreviewPlayer(false);
        super.onDestroy();
    }

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }
}
