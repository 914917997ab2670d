/*
 * Binds the third page's ScrollView layout to fourteen required children: three CardView fields
 * and eleven LinearLayout fields. Each inflate overload creates R.layout.fragment_page_3 and then
 * calls bind. bind searches for each id in the order the fields are declared and stops at the
 * first one it cannot find. If all fourteen are present, the private constructor stores them in
 * final fields, so a binding never changes which view a field refers to. Otherwise bind throws a
 * NullPointerException naming that id, and no instance is created.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;

public final class FragmentPage3Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This and the next two fields are CardView containers. bind casts whatever view carries each id
   * to CardView, so a layout that gives such an id to another view type throws ClassCastException.
   */
  @NonNull
  public final CardView cvAudioPlay;

  @NonNull
  public final CardView cvLocalPlay;

  @NonNull
  public final CardView cvPrivateVideo;

  /**
   * This and the following LinearLayout fields are required just like the cards. If any one is
   * absent from the layout, bind throws, even when every card was found.
   */
  @NonNull
  public final LinearLayout llQualityOptimize;

  @NonNull
  public final LinearLayout llVideoCompress;

  @NonNull
  public final LinearLayout llVideoDoodle;

  @NonNull
  public final LinearLayout llVideoEdit;

  @NonNull
  public final LinearLayout llVideoReverse;

  @NonNull
  public final LinearLayout llVideoRotate;

  @NonNull
  public final LinearLayout llVideoSize;

  @NonNull
  public final LinearLayout llVideoSpeed;

  @NonNull
  public final LinearLayout llVideoSplice;

  @NonNull
  public final LinearLayout llVideoSticker;

  @NonNull
  public final LinearLayout llVideoWatermark;

  /**
   * Private, so an instance exists only after bind has checked all fourteen lookups; callers go
   * through bind or inflate.
   */
  private FragmentPage3Binding(@NonNull ScrollView rootView, @NonNull CardView cvAudioPlay,
      @NonNull CardView cvLocalPlay, @NonNull CardView cvPrivateVideo,
      @NonNull LinearLayout llQualityOptimize, @NonNull LinearLayout llVideoCompress,
      @NonNull LinearLayout llVideoDoodle, @NonNull LinearLayout llVideoEdit,
      @NonNull LinearLayout llVideoReverse, @NonNull LinearLayout llVideoRotate,
      @NonNull LinearLayout llVideoSize, @NonNull LinearLayout llVideoSpeed,
      @NonNull LinearLayout llVideoSplice, @NonNull LinearLayout llVideoSticker,
      @NonNull LinearLayout llVideoWatermark) {
    this.rootView = rootView;
    this.cvAudioPlay = cvAudioPlay;
    this.cvLocalPlay = cvLocalPlay;
    this.cvPrivateVideo = cvPrivateVideo;
    this.llQualityOptimize = llQualityOptimize;
    this.llVideoCompress = llVideoCompress;
    this.llVideoDoodle = llVideoDoodle;
    this.llVideoEdit = llVideoEdit;
    this.llVideoReverse = llVideoReverse;
    this.llVideoRotate = llVideoRotate;
    this.llVideoSize = llVideoSize;
    this.llVideoSpeed = llVideoSpeed;
    this.llVideoSplice = llVideoSplice;
    this.llVideoSticker = llVideoSticker;
    this.llVideoWatermark = llVideoWatermark;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout parameters; the caller adds it to a container
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. attachToParent only controls the explicit
    // addView below, and it requires a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_page_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPage3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Writing id before each search lets the failure path report the exact view. If
      // cv_audio_play, cv_local_play and cv_private_video are found but ll_quality_optimize is
      // not, id is left at R.id.ll_quality_optimize and only that name goes into the message.
      id = R.id.cv_audio_play;
      CardView cvAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (cvAudioPlay == null) {
        break missingId;
      }

      id = R.id.cv_local_play;
      CardView cvLocalPlay = ViewBindings.findChildViewById(rootView, id);
      if (cvLocalPlay == null) {
        break missingId;
      }

      id = R.id.cv_private_video;
      CardView cvPrivateVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvPrivateVideo == null) {
        break missingId;
      }

      id = R.id.ll_quality_optimize;
      LinearLayout llQualityOptimize = ViewBindings.findChildViewById(rootView, id);
      if (llQualityOptimize == null) {
        break missingId;
      }

      id = R.id.ll_video_compress;
      LinearLayout llVideoCompress = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCompress == null) {
        break missingId;
      }

      id = R.id.ll_video_doodle;
      LinearLayout llVideoDoodle = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDoodle == null) {
        break missingId;
      }

      id = R.id.ll_video_edit;
      LinearLayout llVideoEdit = ViewBindings.findChildViewById(rootView, id);
      if (llVideoEdit == null) {
        break missingId;
      }

      id = R.id.ll_video_reverse;
      LinearLayout llVideoReverse = ViewBindings.findChildViewById(rootView, id);
      if (llVideoReverse == null) {
        break missingId;
      }

      id = R.id.ll_video_rotate;
      LinearLayout llVideoRotate = ViewBindings.findChildViewById(rootView, id);
      if (llVideoRotate == null) {
        break missingId;
      }

      id = R.id.ll_video_size;
      LinearLayout llVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSize == null) {
        break missingId;
      }

      id = R.id.ll_video_speed;
      LinearLayout llVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSpeed == null) {
        break missingId;
      }

      id = R.id.ll_video_splice;
      LinearLayout llVideoSplice = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSplice == null) {
        break missingId;
      }

      id = R.id.ll_video_sticker;
      LinearLayout llVideoSticker = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSticker == null) {
        break missingId;
      }

      // This is the last of the fourteen lookups. Passing it means every field for the constructor
      // is non-null.
      id = R.id.ll_video_watermark;
      LinearLayout llVideoWatermark = ViewBindings.findChildViewById(rootView, id);
      if (llVideoWatermark == null) {
        break missingId;
      }

      // Casts the bound view to ScrollView. A root of another type throws ClassCastException, not
      // the missing-view error.
      return new FragmentPage3Binding((ScrollView) rootView, cvAudioPlay, cvLocalPlay,
          cvPrivateVideo, llQualityOptimize, llVideoCompress, llVideoDoodle, llVideoEdit,
          llVideoReverse, llVideoRotate, llVideoSize, llVideoSpeed, llVideoSplice, llVideoSticker,
          llVideoWatermark);
    }
    // Only a break reaches here. getResourceName turns the numeric id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
