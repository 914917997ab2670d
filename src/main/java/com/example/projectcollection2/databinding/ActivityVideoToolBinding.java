/*
 * Maps the activity_video_tool layout onto typed, final fields, so calling code can reach each
 * view without doing its own lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes the new tree to bind, or from bind directly when the tree already exists. bind
 * looks up each required view by its R.id in a fixed order. It stops at the first view it cannot
 * find and throws with that view's resource name; otherwise it passes the views to the private
 * constructor, which only stores them. An instance holds no other state, and its fields keep
 * pointing at the views of the tree it was built from.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;
import com.example.projectcollection2.view.DrawingOverlayView;
import com.example.projectcollection2.view.TitleBar;

/**
 * Implements ViewBinding, so code written against that interface can get the root through getRoot.
 * Every public field is final and refers to a view inside the tree under rootView.
 */
public final class ActivityVideoToolBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it receives, so
   * that view must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnClearDrawing;

  @NonNull
  public final TextView btnDiscardResult;

  @NonNull
  public final TextView btnPickVideo;

  @NonNull
  public final TextView btnPlayResult;

  @NonNull
  public final TextView btnPlaySource;

  @NonNull
  public final TextView btnRedoDrawing;

  /**
   * Declared as a LinearLayout, unlike the other btn fields, which are TextViews. The
   * btn_save_result lookup in bind assigns to this type, so if that id is given to a view of
   * another class the assignment fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnSaveResult;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView btnStickerReset;

  @NonNull
  public final TextView btnUndoDrawing;

  /**
   * compressionBalanced, compressionHigh and compressionSmall are separate TextView fields, as are
   * the quality, ratio, rotation, speed and watermark sets further down. The binding keeps no
   * group or selection state, so code that treats a set together must gather the fields itself.
   */
  @NonNull
  public final TextView compressionBalanced;

  @NonNull
  public final TextView compressionHigh;

  @NonNull
  public final TextView compressionSmall;

  /**
   * A project view type. bind requires the view with id drawing_view to be an instance of it.
   */
  @NonNull
  public final DrawingOverlayView drawingView;

  /**
   * etTrimEnd, etTrimStart and etWatermarkText are plain EditTexts. bind installs no input filter
   * or listener, so any parsing or checking of their text is left to the code that reads them.
   */
  @NonNull
  public final EditText etTrimEnd;

  @NonNull
  public final EditText etTrimStart;

  @NonNull
  public final EditText etWatermarkText;

  @NonNull
  public final ImageView ivStickerPreview;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutSourcePreview;

  @NonNull
  public final LinearLayout llCompression;

  @NonNull
  public final LinearLayout llGraffiti;

  @NonNull
  public final LinearLayout llQuality;

  @NonNull
  public final LinearLayout llRatio;

  @NonNull
  public final LinearLayout llRotation;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final LinearLayout llStitch;

  @NonNull
  public final LinearLayout llTrim;

  @NonNull
  public final LinearLayout llWatermark;

  @NonNull
  public final TextView quality1080;

  @NonNull
  public final TextView quality480;

  @NonNull
  public final TextView quality720;

  @NonNull
  public final TextView ratioFourThree;

  @NonNull
  public final TextView ratioSquare;

  @NonNull
  public final TextView ratioTall;

  @NonNull
  public final TextView ratioThreeFour;

  @NonNull
  public final TextView ratioWide;

  @NonNull
  public final TextView rotation180;

  @NonNull
  public final TextView rotation270;

  @NonNull
  public final TextView rotation90;

  /**
   * Not looked up by id. bind sets it from the same cast as rootView, so scrollTool and getRoot()
   * return one object, and a change made through either affects the same view.
   */
  @NonNull
  public final ScrollView scrollTool;

  /**
   * seekStickerScale, seekStickerX and seekStickerY are stored as found. bind sets no range,
   * progress or change listener on them.
   */
  @NonNull
  public final SeekBar seekStickerScale;

  @NonNull
  public final SeekBar seekStickerX;

  @NonNull
  public final SeekBar seekStickerY;

  /**
   * sourcePreviewFrame and sourcePreviewShell are both FrameLayouts. Only their ids tell them
   * apart, so swapping those ids would swap what the two fields point at without any error.
   */
  @NonNull
  public final FrameLayout sourcePreviewFrame;

  @NonNull
  public final FrameLayout sourcePreviewShell;

  @NonNull
  public final TextView speedDouble;

  @NonNull
  public final TextView speedHalf;

  @NonNull
  public final TextView speedNormal;

  @NonNull
  public final GridLayout stickerGrid;

  /**
   * A project view type, like drawingView. Nothing in this class configures it beyond storing the
   * reference.
   */
  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvCompressionInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProcessingError;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResultPath;

  @NonNull
  public final TextView tvSelectedVideo;

  @NonNull
  public final TextView tvStickerScale;

  @NonNull
  public final TextView tvStickerX;

  @NonNull
  public final TextView tvStickerY;

  @NonNull
  public final TextView tvStitchList;

  @NonNull
  public final TextView tvWatermarkPreview;

  /**
   * videoResult and videoSource are TextureViews. This class only stores them and sets no surface
   * listener on either one.
   */
  @NonNull
  public final TextureView videoResult;

  @NonNull
  public final TextureView videoSource;

  @NonNull
  public final TextView watermarkBottomLeft;

  @NonNull
  public final TextView watermarkBottomRight;

  @NonNull
  public final TextView watermarkTopLeft;

  @NonNull
  public final TextView watermarkTopRight;

  /**
   * Private, so instances come only from bind, which has already checked every view for null. The
   * constructor itself does no checks. Many adjacent parameters share a type, so its parameter
   * order must match the argument list in bind's return statement exactly; a swap would still
   * compile and would silently bind the wrong views.
   */
  private ActivityVideoToolBinding(@NonNull ScrollView rootView, @NonNull TextView btnClearDrawing,
      @NonNull TextView btnDiscardResult, @NonNull TextView btnPickVideo,
      @NonNull TextView btnPlayResult, @NonNull TextView btnPlaySource,
      @NonNull TextView btnRedoDrawing, @NonNull LinearLayout btnSaveResult,
      @NonNull TextView btnStart, @NonNull TextView btnStickerReset,
      @NonNull TextView btnUndoDrawing, @NonNull TextView compressionBalanced,
      @NonNull TextView compressionHigh, @NonNull TextView compressionSmall,
      @NonNull DrawingOverlayView drawingView, @NonNull EditText etTrimEnd,
      @NonNull EditText etTrimStart, @NonNull EditText etWatermarkText,
      @NonNull ImageView ivStickerPreview, @NonNull LinearLayout layoutProgress,
      @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutSourcePreview,
      @NonNull LinearLayout llCompression, @NonNull LinearLayout llGraffiti,
      @NonNull LinearLayout llQuality, @NonNull LinearLayout llRatio,
      @NonNull LinearLayout llRotation, @NonNull LinearLayout llSpeed, @NonNull LinearLayout llSticker,
      @NonNull LinearLayout llStitch, @NonNull LinearLayout llTrim, @NonNull LinearLayout llWatermark,
      @NonNull TextView quality1080, @NonNull TextView quality480, @NonNull TextView quality720,
      @NonNull TextView ratioFourThree, @NonNull TextView ratioSquare, @NonNull TextView ratioTall,
      @NonNull TextView ratioThreeFour, @NonNull TextView ratioWide, @NonNull TextView rotation180,
      @NonNull TextView rotation270, @NonNull TextView rotation90, @NonNull ScrollView scrollTool,
      @NonNull SeekBar seekStickerScale, @NonNull SeekBar seekStickerX, @NonNull SeekBar seekStickerY,
      @NonNull FrameLayout sourcePreviewFrame, @NonNull FrameLayout sourcePreviewShell,
      @NonNull TextView speedDouble, @NonNull TextView speedHalf, @NonNull TextView speedNormal,
      @NonNull GridLayout stickerGrid, @NonNull TitleBar tbTitle,
      @NonNull TextView tvCompressionInfo, @NonNull TextView tvDesc,
      @NonNull TextView tvProcessingError, @NonNull TextView tvProgress,
      @NonNull TextView tvResultPath, @NonNull TextView tvSelectedVideo,
      @NonNull TextView tvStickerScale, @NonNull TextView tvStickerX,
      @NonNull TextView tvStickerY, @NonNull TextView tvStitchList,
      @NonNull TextView tvWatermarkPreview, @NonNull TextureView videoResult,
      @NonNull TextureView videoSource, @NonNull TextView watermarkBottomLeft,
      @NonNull TextView watermarkBottomRight, @NonNull TextView watermarkTopLeft,
      @NonNull TextView watermarkTopRight) {
    // Plain reference assignments: no view is copied, wrapped or changed, so the fields alias
    // views that still live in the tree.
    this.rootView = rootView;
    this.btnClearDrawing = btnClearDrawing;
    this.btnDiscardResult = btnDiscardResult;
    this.btnPickVideo = btnPickVideo;
    this.btnPlayResult = btnPlayResult;
    this.btnPlaySource = btnPlaySource;
    this.btnRedoDrawing = btnRedoDrawing;
    this.btnSaveResult = btnSaveResult;
    this.btnStart = btnStart;
    this.btnStickerReset = btnStickerReset;
    this.btnUndoDrawing = btnUndoDrawing;
    this.compressionBalanced = compressionBalanced;
    this.compressionHigh = compressionHigh;
    this.compressionSmall = compressionSmall;
    this.drawingView = drawingView;
    this.etTrimEnd = etTrimEnd;
    this.etTrimStart = etTrimStart;
    this.etWatermarkText = etWatermarkText;
    this.ivStickerPreview = ivStickerPreview;
    this.layoutProgress = layoutProgress;
    this.layoutResult = layoutResult;
    this.layoutSourcePreview = layoutSourcePreview;
    this.llCompression = llCompression;
    this.llGraffiti = llGraffiti;
    this.llQuality = llQuality;
    this.llRatio = llRatio;
    this.llRotation = llRotation;
    this.llSpeed = llSpeed;
    this.llSticker = llSticker;
    this.llStitch = llStitch;
    this.llTrim = llTrim;
    this.llWatermark = llWatermark;
    this.quality1080 = quality1080;
    this.quality480 = quality480;
    this.quality720 = quality720;
    this.ratioFourThree = ratioFourThree;
    this.ratioSquare = ratioSquare;
    this.ratioTall = ratioTall;
    this.ratioThreeFour = ratioThreeFour;
    this.ratioWide = ratioWide;
    this.rotation180 = rotation180;
    this.rotation270 = rotation270;
    this.rotation90 = rotation90;
    this.scrollTool = scrollTool;
    this.seekStickerScale = seekStickerScale;
    this.seekStickerX = seekStickerX;
    this.seekStickerY = seekStickerY;
    this.sourcePreviewFrame = sourcePreviewFrame;
    this.sourcePreviewShell = sourcePreviewShell;
    this.speedDouble = speedDouble;
    this.speedHalf = speedHalf;
    this.speedNormal = speedNormal;
    this.stickerGrid = stickerGrid;
    this.tbTitle = tbTitle;
    this.tvCompressionInfo = tvCompressionInfo;
    this.tvDesc = tvDesc;
    this.tvProcessingError = tvProcessingError;
    this.tvProgress = tvProgress;
    this.tvResultPath = tvResultPath;
    this.tvSelectedVideo = tvSelectedVideo;
    this.tvStickerScale = tvStickerScale;
    this.tvStickerX = tvStickerX;
    this.tvStickerY = tvStickerY;
    this.tvStitchList = tvStitchList;
    this.tvWatermarkPreview = tvWatermarkPreview;
    this.videoResult = videoResult;
    this.videoSource = videoSource;
    this.watermarkBottomLeft = watermarkBottomLeft;
    this.watermarkBottomRight = watermarkBottomRight;
    this.watermarkTopLeft = watermarkTopLeft;
    this.watermarkTopRight = watermarkTopRight;
  }

  /**
   * Returns the same ScrollView that bind received, never a new view. Repeated calls give the
   * identical object.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, LayoutInflater does not resolve
   * the root's layout params against a parent, and the new tree is returned detached, for the
   * caller to place.
   */
  @NonNull
  public static ActivityVideoToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it. With attachToParent false, parent is used only to supply layout params during
   * inflation.
   */
  @NonNull
  public static ActivityVideoToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants the tree attached. With false,
    // LayoutInflater returns the layout's own root. With true it would return parent instead,
    // which bind could not use as the ScrollView root. A non-null parent still supplies
    // LayoutParams for the root here.
    View root = inflater.inflate(R.layout.activity_video_tool, parent, false);
    // Attaching by hand after inflation gives the same tree placement as passing true, while bind
    // still receives the layout root. addView appends it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required id, bind throws here. When attachToParent was true, the
    // root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ScrollView and whose descendants carry the required ids with
   * matching view classes. It can therefore bind a tree inflated by other code, not only one from
   * inflate. Each call does fresh lookups and returns a new instance.
   */
  @NonNull
  public static ActivityVideoToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block. Each failed lookup breaks out of it, skipping the constructor call, and
    // execution continues at the error path after the block. The success path returns from inside
    // the block, so only a failure reaches the code below it.
    missingId: {
      // id is assigned before each lookup and left unchanged on break, so after leaving the block
      // it holds the id of the first missing view. For example, if btn_clear_drawing and tv_desc
      // were both absent, only btn_clear_drawing would be reported, because its lookup comes
      // first.
      id = R.id.btn_clear_drawing;
      // findChildViewById returns null when no view under rootView has the id. Its generic return
      // type is inferred from this variable, so a view of another class under the id throws
      // ClassCastException at the assignment instead of returning null.
      TextView btnClearDrawing = ViewBindings.findChildViewById(rootView, id);
      if (btnClearDrawing == null) {
        break missingId;
      }

      id = R.id.btn_discard_result;
      TextView btnDiscardResult = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscardResult == null) {
        break missingId;
      }

      id = R.id.btn_pick_video;
      TextView btnPickVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPickVideo == null) {
        break missingId;
      }

      id = R.id.btn_play_result;
      TextView btnPlayResult = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayResult == null) {
        break missingId;
      }

      id = R.id.btn_play_source;
      TextView btnPlaySource = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySource == null) {
        break missingId;
      }

      id = R.id.btn_redo_drawing;
      TextView btnRedoDrawing = ViewBindings.findChildViewById(rootView, id);
      if (btnRedoDrawing == null) {
        break missingId;
      }

      // The one btn lookup typed as LinearLayout, matching the btnSaveResult field. Changing the
      // field's type means changing this variable's type too, or the constructor call will not
      // compile.
      id = R.id.btn_save_result;
      LinearLayout btnSaveResult = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveResult == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_sticker_reset;
      TextView btnStickerReset = ViewBindings.findChildViewById(rootView, id);
      if (btnStickerReset == null) {
        break missingId;
      }

      id = R.id.btn_undo_drawing;
      TextView btnUndoDrawing = ViewBindings.findChildViewById(rootView, id);
      if (btnUndoDrawing == null) {
        break missingId;
      }

      id = R.id.compression_balanced;
      TextView compressionBalanced = ViewBindings.findChildViewById(rootView, id);
      if (compressionBalanced == null) {
        break missingId;
      }

      id = R.id.compression_high;
      TextView compressionHigh = ViewBindings.findChildViewById(rootView, id);
      if (compressionHigh == null) {
        break missingId;
      }

      id = R.id.compression_small;
      TextView compressionSmall = ViewBindings.findChildViewById(rootView, id);
      if (compressionSmall == null) {
        break missingId;
      }

      // The layout must declare the view at drawing_view with this project class or a subclass, or
      // the inferred cast fails at this assignment.
      id = R.id.drawing_view;
      DrawingOverlayView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.et_trim_end;
      EditText etTrimEnd = ViewBindings.findChildViewById(rootView, id);
      if (etTrimEnd == null) {
        break missingId;
      }

      id = R.id.et_trim_start;
      EditText etTrimStart = ViewBindings.findChildViewById(rootView, id);
      if (etTrimStart == null) {
        break missingId;
      }

      id = R.id.et_watermark_text;
      EditText etWatermarkText = ViewBindings.findChildViewById(rootView, id);
      if (etWatermarkText == null) {
        break missingId;
      }

      id = R.id.iv_sticker_preview;
      ImageView ivStickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerPreview == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_result;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_source_preview;
      LinearLayout layoutSourcePreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutSourcePreview == null) {
        break missingId;
      }

      id = R.id.ll_compression;
      LinearLayout llCompression = ViewBindings.findChildViewById(rootView, id);
      if (llCompression == null) {
        break missingId;
      }

      id = R.id.ll_graffiti;
      LinearLayout llGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (llGraffiti == null) {
        break missingId;
      }

      id = R.id.ll_quality;
      LinearLayout llQuality = ViewBindings.findChildViewById(rootView, id);
      if (llQuality == null) {
        break missingId;
      }

      id = R.id.ll_ratio;
      LinearLayout llRatio = ViewBindings.findChildViewById(rootView, id);
      if (llRatio == null) {
        break missingId;
      }

      id = R.id.ll_rotation;
      LinearLayout llRotation = ViewBindings.findChildViewById(rootView, id);
      if (llRotation == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_sticker;
      LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      id = R.id.ll_stitch;
      LinearLayout llStitch = ViewBindings.findChildViewById(rootView, id);
      if (llStitch == null) {
        break missingId;
      }

      id = R.id.ll_trim;
      LinearLayout llTrim = ViewBindings.findChildViewById(rootView, id);
      if (llTrim == null) {
        break missingId;
      }

      id = R.id.ll_watermark;
      LinearLayout llWatermark = ViewBindings.findChildViewById(rootView, id);
      if (llWatermark == null) {
        break missingId;
      }

      id = R.id.quality_1080;
      TextView quality1080 = ViewBindings.findChildViewById(rootView, id);
      if (quality1080 == null) {
        break missingId;
      }

      id = R.id.quality_480;
      TextView quality480 = ViewBindings.findChildViewById(rootView, id);
      if (quality480 == null) {
        break missingId;
      }

      id = R.id.quality_720;
      TextView quality720 = ViewBindings.findChildViewById(rootView, id);
      if (quality720 == null) {
        break missingId;
      }

      id = R.id.ratio_four_three;
      TextView ratioFourThree = ViewBindings.findChildViewById(rootView, id);
      if (ratioFourThree == null) {
        break missingId;
      }

      id = R.id.ratio_square;
      TextView ratioSquare = ViewBindings.findChildViewById(rootView, id);
      if (ratioSquare == null) {
        break missingId;
      }

      id = R.id.ratio_tall;
      TextView ratioTall = ViewBindings.findChildViewById(rootView, id);
      if (ratioTall == null) {
        break missingId;
      }

      id = R.id.ratio_three_four;
      TextView ratioThreeFour = ViewBindings.findChildViewById(rootView, id);
      if (ratioThreeFour == null) {
        break missingId;
      }

      id = R.id.ratio_wide;
      TextView ratioWide = ViewBindings.findChildViewById(rootView, id);
      if (ratioWide == null) {
        break missingId;
      }

      id = R.id.rotation_180;
      TextView rotation180 = ViewBindings.findChildViewById(rootView, id);
      if (rotation180 == null) {
        break missingId;
      }

      id = R.id.rotation_270;
      TextView rotation270 = ViewBindings.findChildViewById(rootView, id);
      if (rotation270 == null) {
        break missingId;
      }

      id = R.id.rotation_90;
      TextView rotation90 = ViewBindings.findChildViewById(rootView, id);
      if (rotation90 == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up by id. If rootView is not a ScrollView,
      // this throws ClassCastException before any later lookup runs, so none of the lookups after
      // it are reached.
      ScrollView scrollTool = (ScrollView) rootView;

      // Lookups resume after the root cast. The order decides only which missing id is reported
      // first; every view in the sequence is required either way.
      id = R.id.seek_sticker_scale;
      SeekBar seekStickerScale = ViewBindings.findChildViewById(rootView, id);
      if (seekStickerScale == null) {
        break missingId;
      }

      id = R.id.seek_sticker_x;
      SeekBar seekStickerX = ViewBindings.findChildViewById(rootView, id);
      if (seekStickerX == null) {
        break missingId;
      }

      id = R.id.seek_sticker_y;
      SeekBar seekStickerY = ViewBindings.findChildViewById(rootView, id);
      if (seekStickerY == null) {
        break missingId;
      }

      id = R.id.source_preview_frame;
      FrameLayout sourcePreviewFrame = ViewBindings.findChildViewById(rootView, id);
      if (sourcePreviewFrame == null) {
        break missingId;
      }

      id = R.id.source_preview_shell;
      FrameLayout sourcePreviewShell = ViewBindings.findChildViewById(rootView, id);
      if (sourcePreviewShell == null) {
        break missingId;
      }

      id = R.id.speed_double;
      TextView speedDouble = ViewBindings.findChildViewById(rootView, id);
      if (speedDouble == null) {
        break missingId;
      }

      id = R.id.speed_half;
      TextView speedHalf = ViewBindings.findChildViewById(rootView, id);
      if (speedHalf == null) {
        break missingId;
      }

      id = R.id.speed_normal;
      TextView speedNormal = ViewBindings.findChildViewById(rootView, id);
      if (speedNormal == null) {
        break missingId;
      }

      id = R.id.sticker_grid;
      GridLayout stickerGrid = ViewBindings.findChildViewById(rootView, id);
      if (stickerGrid == null) {
        break missingId;
      }

      // Like drawingView, this lookup relies on the inferred cast to the project TitleBar type, so
      // the view with id tb_title must be declared with that class or a subclass.
      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_compression_info;
      TextView tvCompressionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressionInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_processing_error;
      TextView tvProcessingError = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingError == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_result_path;
      TextView tvResultPath = ViewBindings.findChildViewById(rootView, id);
      if (tvResultPath == null) {
        break missingId;
      }

      id = R.id.tv_selected_video;
      TextView tvSelectedVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedVideo == null) {
        break missingId;
      }

      id = R.id.tv_sticker_scale;
      TextView tvStickerScale = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerScale == null) {
        break missingId;
      }

      id = R.id.tv_sticker_x;
      TextView tvStickerX = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerX == null) {
        break missingId;
      }

      id = R.id.tv_sticker_y;
      TextView tvStickerY = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerY == null) {
        break missingId;
      }

      id = R.id.tv_stitch_list;
      TextView tvStitchList = ViewBindings.findChildViewById(rootView, id);
      if (tvStitchList == null) {
        break missingId;
      }

      id = R.id.tv_watermark_preview;
      TextView tvWatermarkPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermarkPreview == null) {
        break missingId;
      }

      // A view of another class under video_result or video_source fails with ClassCastException
      // at the assignment, not with the missing-view message below.
      id = R.id.video_result;
      TextureView videoResult = ViewBindings.findChildViewById(rootView, id);
      if (videoResult == null) {
        break missingId;
      }

      id = R.id.video_source;
      TextureView videoSource = ViewBindings.findChildViewById(rootView, id);
      if (videoSource == null) {
        break missingId;
      }

      id = R.id.watermark_bottom_left;
      TextView watermarkBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (watermarkBottomLeft == null) {
        break missingId;
      }

      id = R.id.watermark_bottom_right;
      TextView watermarkBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (watermarkBottomRight == null) {
        break missingId;
      }

      id = R.id.watermark_top_left;
      TextView watermarkTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (watermarkTopLeft == null) {
        break missingId;
      }

      id = R.id.watermark_top_right;
      TextView watermarkTopRight = ViewBindings.findChildViewById(rootView, id);
      if (watermarkTopRight == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what makes the @NonNull
      // fields hold. rootView is cast again for the root argument and also passed a second time as
      // scrollTool.
      return new ActivityVideoToolBinding((ScrollView) rootView, btnClearDrawing, btnDiscardResult,
          btnPickVideo, btnPlayResult, btnPlaySource, btnRedoDrawing, btnSaveResult, btnStart,
          btnStickerReset, btnUndoDrawing, compressionBalanced, compressionHigh, compressionSmall,
          drawingView, etTrimEnd, etTrimStart, etWatermarkText, ivStickerPreview, layoutProgress,
          layoutResult, layoutSourcePreview, llCompression, llGraffiti, llQuality, llRatio,
          llRotation, llSpeed, llSticker, llStitch, llTrim, llWatermark, quality1080, quality480,
          quality720, ratioFourThree, ratioSquare, ratioTall, ratioThreeFour, ratioWide,
          rotation180, rotation270, rotation90, scrollTool, seekStickerScale, seekStickerX,
          seekStickerY, sourcePreviewFrame, sourcePreviewShell, speedDouble, speedHalf, speedNormal,
          stickerGrid, tbTitle, tvCompressionInfo, tvDesc, tvProcessingError, tvProgress,
          tvResultPath, tvSelectedVideo, tvStickerScale, tvStickerX, tvStickerY, tvStitchList,
          tvWatermarkPreview, videoResult, videoSource, watermarkBottomLeft, watermarkBottomRight,
          watermarkTopLeft, watermarkTopRight);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the missing view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound object. A caller that
    // catches this can read the failing resource name from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
