/*
 * Gives typed access to the views of the audio playback screen layout: a root LinearLayout, a
 * title bar, a list, a mini player card, six image views and four text views. An instance comes
 * only from bind. bind can be called on a view that is already inflated, or reached through
 * inflate, which inflates the layout resource first and then calls bind. bind looks up each child
 * by id, and the private constructor stores the results in final fields, so the object never
 * changes after creation and holds no other state.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;
import com.example.projectcollection2.view.TitleBar;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAudioPlaybackBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root to LinearLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddAudio;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayAudio;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivUploadAudio;

  @NonNull
  public final MaterialCardView layoutMiniPlayer;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvAudioCount;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvSongArtist;

  @NonNull
  public final TextView tvSongTitle;

  private ActivityAudioPlaybackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddAudio,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlayAudio, @NonNull ImageView ivPlayMode,
      @NonNull ImageView ivPrevious, @NonNull ImageView ivUploadAudio,
      @NonNull MaterialCardView layoutMiniPlayer, @NonNull RecyclerView rvAudioList,
      @NonNull TitleBar tbTitle, @NonNull TextView tvAudioCount, @NonNull TextView tvEmptyHint,
      @NonNull TextView tvSongArtist, @NonNull TextView tvSongTitle) {
    this.rootView = rootView;
    this.ivAddAudio = ivAddAudio;
    this.ivNext = ivNext;
    this.ivPlayAudio = ivPlayAudio;
    this.ivPlayMode = ivPlayMode;
    this.ivPrevious = ivPrevious;
    this.ivUploadAudio = ivUploadAudio;
    this.layoutMiniPlayer = layoutMiniPlayer;
    this.rvAudioList = rvAudioList;
    this.tbTitle = tbTitle;
    this.tvAudioCount = tvAudioCount;
    this.tvEmptyHint = tvEmptyHint;
    this.tvSongArtist = tvSongArtist;
    this.tvSongTitle = tvSongTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from any container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: parent, when given, only supplies layout parameters for
    // the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_audio_playback, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlaybackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching and breaks out of this labelled block on
    // null, so after a break id holds exactly the id that was not found. Lookups run top to bottom
    // and stop at the first gap, so if both tv_empty_hint and tv_song_title are missing, only
    // tv_empty_hint is reported.
    missingId: {
      id = R.id.iv_add_audio;
      // findChildViewById searches the children of the root and their descendants. The result type
      // is inferred from the variable, so a view of an unrelated class under this id fails with a
      // ClassCastException.
      ImageView ivAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAudio == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_audio;
      ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAudio == null) {
        break missingId;
      }

      id = R.id.iv_play_mode;
      ImageView ivPlayMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_upload_audio;
      ImageView ivUploadAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadAudio == null) {
        break missingId;
      }

      id = R.id.layout_mini_player;
      MaterialCardView layoutMiniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiniPlayer == null) {
        break missingId;
      }

      id = R.id.rv_audio_list;
      RecyclerView rvAudioList = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioList == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_audio_count;
      TextView tvAudioCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCount == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_song_artist;
      TextView tvSongArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvSongArtist == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      TextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the bound view is not a LinearLayout.
      return new ActivityAudioPlaybackBinding((LinearLayout) rootView, ivAddAudio, ivNext,
          ivPlayAudio, ivPlayMode, ivPrevious, ivUploadAudio, layoutMiniPlayer, rvAudioList, tbTitle,
          tvAudioCount, tvEmptyHint, tvSongArtist, tvSongTitle);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, the
    // message ends in id/iv_next when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
