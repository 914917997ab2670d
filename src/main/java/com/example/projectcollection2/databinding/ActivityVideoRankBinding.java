/*
 * Gives typed access to the activity_video_rank layout: a back icon, the llList container and two
 * tab groups, koubei and rebo, each made of a LinearLayout, a TextView and a View named viewLine.
 * inflate builds the tree and passes its root to bind, which checks all eight IDs in field order
 * and returns a binding only when every one is present. The two tab groups are separate fields and
 * share no state in this class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;

public final class ActivityVideoRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llTabKoubei;

  @NonNull
  public final LinearLayout llTabRebo;

  @NonNull
  public final TextView tvTabKoubei;

  @NonNull
  public final TextView tvTabRebo;

  @NonNull
  public final View viewLineKoubei;

  @NonNull
  public final View viewLineRebo;

  /**
   * Several parameters share a type (three LinearLayouts, two TextViews, two Views), so a swapped
   * argument still compiles but puts the koubei and rebo views in the wrong fields.
   */
  private ActivityVideoRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llList, @NonNull LinearLayout llTabKoubei,
      @NonNull LinearLayout llTabRebo, @NonNull TextView tvTabKoubei, @NonNull TextView tvTabRebo,
      @NonNull View viewLineKoubei, @NonNull View viewLineRebo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llList = llList;
    this.llTabKoubei = llTabKoubei;
    this.llTabRebo = llTabRebo;
    this.tvTabKoubei = tvTabKoubei;
    this.tvTabRebo = tvTabRebo;
    this.viewLineKoubei = viewLineKoubei;
    this.viewLineRebo = viewLineRebo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRankBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_list;
      // Each lookup sets id just before its call, so a break always leaves id on the ID that just
      // failed.
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_tab_koubei;
      LinearLayout llTabKoubei = ViewBindings.findChildViewById(rootView, id);
      if (llTabKoubei == null) {
        break missingId;
      }

      id = R.id.ll_tab_rebo;
      LinearLayout llTabRebo = ViewBindings.findChildViewById(rootView, id);
      if (llTabRebo == null) {
        break missingId;
      }

      id = R.id.tv_tab_koubei;
      TextView tvTabKoubei = ViewBindings.findChildViewById(rootView, id);
      if (tvTabKoubei == null) {
        break missingId;
      }

      id = R.id.tv_tab_rebo;
      TextView tvTabRebo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabRebo == null) {
        break missingId;
      }

      id = R.id.view_line_koubei;
      // Declared as View, so any class of view with this ID is accepted.
      View viewLineKoubei = ViewBindings.findChildViewById(rootView, id);
      if (viewLineKoubei == null) {
        break missingId;
      }

      id = R.id.view_line_rebo;
      View viewLineRebo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineRebo == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new ActivityVideoRankBinding((LinearLayout) rootView, ivBack, llList, llTabKoubei,
          llTabRebo, tvTabKoubei, tvTabRebo, viewLineKoubei, viewLineRebo);
    }
    // Example: if view_line_koubei is missing, the first six lookups pass, view_line_rebo is never
    // checked, and the message names view_line_koubei.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
