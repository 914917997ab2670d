/*
 * Gives typed access to the local video screen layout, whose root is a FrameLayout. Its views
 * include a title bar, a video list with an empty-state text and an add button, a texture view,
 * top and bottom bars, icon and text buttons, a seek bar, time, title and locked texts, and a
 * resume prompt with continue and restart buttons. inflate builds the layout and passes the root
 * to bind. bind looks up all twenty-eight children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. The private constructor stores them in final
 * fields, so the binding never changes after creation.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;
import com.example.projectcollection2.view.FitCenterTextureView;
import com.example.projectcollection2.view.TitleBar;

public final class ActivityLocalPlayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView although named as a button, so the element under btn_add_local_video must be
   * a TextView or a subclass of it. The same holds for btnPlayerMode, btnPlayerSpeed and the two
   * resume buttons.
   */
  @NonNull
  public final TextView btnAddLocalVideo;

  @NonNull
  public final ImageView btnPlayerBack;

  @NonNull
  public final ImageView btnPlayerForward;

  @NonNull
  public final ImageView btnPlayerFullscreen;

  @NonNull
  public final ImageView btnPlayerLock;

  @NonNull
  public final TextView btnPlayerMode;

  @NonNull
  public final ImageView btnPlayerOpen;

  @NonNull
  public final ImageView btnPlayerPlay;

  @NonNull
  public final ImageView btnPlayerQueue;

  @NonNull
  public final ImageView btnPlayerRewind;

  @NonNull
  public final TextView btnPlayerSpeed;

  @NonNull
  public final TextView btnResumeContinue;

  @NonNull
  public final TextView btnResumeRestart;

  @NonNull
  public final LinearLayout layoutResume;

  @NonNull
  public final LinearLayout libraryContainer;

  @NonNull
  public final LinearLayout playerBottomBar;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final SeekBar playerSeekBar;

  @NonNull
  public final LinearLayout playerTopBar;

  @NonNull
  public final RecyclerView rvLocalVideos;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Typed as the project's FitCenterTextureView, so the element under texture_view must be that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final FitCenterTextureView textureView;

  @NonNull
  public final TextView tvEmptyLocalVideos;

  @NonNull
  public final TextView tvPlayerCurrent;

  @NonNull
  public final TextView tvPlayerDuration;

  @NonNull
  public final TextView tvPlayerLocked;

  @NonNull
  public final TextView tvPlayerTitle;

  @NonNull
  public final TextView tvResumeMessage;

  /**
   * Many parameters share a type (eleven TextViews, eight ImageViews). Exchanging two arguments in
   * the call at the end of bind would still compile and silently bind the wrong views, so keep
   * that argument list in the same order as these parameters.
   */
  private ActivityLocalPlayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnAddLocalVideo, @NonNull ImageView btnPlayerBack,
      @NonNull ImageView btnPlayerForward, @NonNull ImageView btnPlayerFullscreen,
      @NonNull ImageView btnPlayerLock, @NonNull TextView btnPlayerMode,
      @NonNull ImageView btnPlayerOpen, @NonNull ImageView btnPlayerPlay,
      @NonNull ImageView btnPlayerQueue, @NonNull ImageView btnPlayerRewind,
      @NonNull TextView btnPlayerSpeed, @NonNull TextView btnResumeContinue,
      @NonNull TextView btnResumeRestart, @NonNull LinearLayout layoutResume,
      @NonNull LinearLayout libraryContainer, @NonNull LinearLayout playerBottomBar,
      @NonNull FrameLayout playerContainer, @NonNull SeekBar playerSeekBar,
      @NonNull LinearLayout playerTopBar, @NonNull RecyclerView rvLocalVideos,
      @NonNull TitleBar tbTitle, @NonNull FitCenterTextureView textureView,
      @NonNull TextView tvEmptyLocalVideos, @NonNull TextView tvPlayerCurrent,
      @NonNull TextView tvPlayerDuration, @NonNull TextView tvPlayerLocked,
      @NonNull TextView tvPlayerTitle, @NonNull TextView tvResumeMessage) {
    this.rootView = rootView;
    this.btnAddLocalVideo = btnAddLocalVideo;
    this.btnPlayerBack = btnPlayerBack;
    this.btnPlayerForward = btnPlayerForward;
    this.btnPlayerFullscreen = btnPlayerFullscreen;
    this.btnPlayerLock = btnPlayerLock;
    this.btnPlayerMode = btnPlayerMode;
    this.btnPlayerOpen = btnPlayerOpen;
    this.btnPlayerPlay = btnPlayerPlay;
    this.btnPlayerQueue = btnPlayerQueue;
    this.btnPlayerRewind = btnPlayerRewind;
    this.btnPlayerSpeed = btnPlayerSpeed;
    this.btnResumeContinue = btnResumeContinue;
    this.btnResumeRestart = btnResumeRestart;
    this.layoutResume = layoutResume;
    this.libraryContainer = libraryContainer;
    this.playerBottomBar = playerBottomBar;
    this.playerContainer = playerContainer;
    this.playerSeekBar = playerSeekBar;
    this.playerTopBar = playerTopBar;
    this.rvLocalVideos = rvLocalVideos;
    this.tbTitle = tbTitle;
    this.textureView = textureView;
    this.tvEmptyLocalVideos = tvEmptyLocalVideos;
    this.tvPlayerCurrent = tvPlayerCurrent;
    this.tvPlayerDuration = tvPlayerDuration;
    this.tvPlayerLocked = tvPlayerLocked;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvResumeMessage = tvResumeMessage;
  }

  /**
   * Returns the FrameLayout that was passed to bind, the same object the inflater produced.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not applied against a
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_local_play, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, and the block is left by break on the first null, so the code
    // after the block always sees the id that failed. Because lookups stop there, a layout missing
    // several views reports only the earliest in this order, for example btn_player_back before
    // texture_view.
    missingId: {
      id = R.id.btn_add_local_video;
      // The type of each result comes from the declared variable, so a view of an unrelated class
      // under this id throws a ClassCastException at the assignment instead of reaching the null
      // check.
      TextView btnAddLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLocalVideo == null) {
        break missingId;
      }

      id = R.id.btn_player_back;
      ImageView btnPlayerBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerBack == null) {
        break missingId;
      }

      id = R.id.btn_player_forward;
      ImageView btnPlayerForward = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerForward == null) {
        break missingId;
      }

      id = R.id.btn_player_fullscreen;
      ImageView btnPlayerFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_player_lock;
      ImageView btnPlayerLock = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerLock == null) {
        break missingId;
      }

      id = R.id.btn_player_mode;
      TextView btnPlayerMode = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerMode == null) {
        break missingId;
      }

      id = R.id.btn_player_open;
      ImageView btnPlayerOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerOpen == null) {
        break missingId;
      }

      id = R.id.btn_player_play;
      ImageView btnPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerPlay == null) {
        break missingId;
      }

      id = R.id.btn_player_queue;
      ImageView btnPlayerQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerQueue == null) {
        break missingId;
      }

      id = R.id.btn_player_rewind;
      ImageView btnPlayerRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerRewind == null) {
        break missingId;
      }

      id = R.id.btn_player_speed;
      TextView btnPlayerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerSpeed == null) {
        break missingId;
      }

      id = R.id.btn_resume_continue;
      TextView btnResumeContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnResumeContinue == null) {
        break missingId;
      }

      id = R.id.btn_resume_restart;
      TextView btnResumeRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnResumeRestart == null) {
        break missingId;
      }

      id = R.id.layout_resume;
      LinearLayout layoutResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutResume == null) {
        break missingId;
      }

      id = R.id.library_container;
      LinearLayout libraryContainer = ViewBindings.findChildViewById(rootView, id);
      if (libraryContainer == null) {
        break missingId;
      }

      id = R.id.player_bottom_bar;
      LinearLayout playerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (playerBottomBar == null) {
        break missingId;
      }

      // Lookups search the whole tree below the root, so a view nested inside another container is
      // found as well as a direct child.
      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_seek_bar;
      SeekBar playerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerSeekBar == null) {
        break missingId;
      }

      id = R.id.player_top_bar;
      LinearLayout playerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (playerTopBar == null) {
        break missingId;
      }

      id = R.id.rv_local_videos;
      RecyclerView rvLocalVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalVideos == null) {
        break missingId;
      }

      // The other bindings also look up tb_title; sharing the name is harmless because each
      // binding searches only below its own root.
      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.texture_view;
      FitCenterTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_empty_local_videos;
      TextView tvEmptyLocalVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLocalVideos == null) {
        break missingId;
      }

      id = R.id.tv_player_current;
      TextView tvPlayerCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerCurrent == null) {
        break missingId;
      }

      id = R.id.tv_player_duration;
      TextView tvPlayerDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerDuration == null) {
        break missingId;
      }

      id = R.id.tv_player_locked;
      TextView tvPlayerLocked = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerLocked == null) {
        break missingId;
      }

      id = R.id.tv_player_title;
      TextView tvPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTitle == null) {
        break missingId;
      }

      id = R.id.tv_resume_message;
      TextView tvResumeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeMessage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the cast throws a
      // ClassCastException when the root is not a FrameLayout.
      return new ActivityLocalPlayBinding((FrameLayout) rootView, btnAddLocalVideo, btnPlayerBack,
          btnPlayerForward, btnPlayerFullscreen, btnPlayerLock, btnPlayerMode, btnPlayerOpen,
          btnPlayerPlay, btnPlayerQueue, btnPlayerRewind, btnPlayerSpeed, btnResumeContinue,
          btnResumeRestart, layoutResume, libraryContainer, playerBottomBar, playerContainer,
          playerSeekBar, playerTopBar, rvLocalVideos, tbTitle, textureView, tvEmptyLocalVideos,
          tvPlayerCurrent, tvPlayerDuration, tvPlayerLocked, tvPlayerTitle, tvResumeMessage);
    }
    // Reached only through a break. getResourceName gives a name of the form package:id/entry, so
    // a missing seek bar produces a message ending in id/player_seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
