/*
 * Binds the "my" page layout, rooted in a RelativeLayout, to three required children: a
 * LinearLayout, an ImageView and a RecyclerView. The inflate overloads create
 * R.layout.fragment_page_my and delegate to bind. bind either returns an instance holding all
 * three views or throws, naming the first missing one.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;

public final class FragmentPageMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final RecyclerView rvRecyclerFunc;

  private FragmentPageMyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout head,
      @NonNull ImageView headImg, @NonNull RecyclerView rvRecyclerFunc) {
    this.rootView = rootView;
    this.head = head;
    this.headImg = headImg;
    this.rvRecyclerFunc = rvRecyclerFunc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. Attachment happens only through addView when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search, so a break leaves it naming the missing view. If head is
      // found but head_img is not, the error reports head_img.
      id = R.id.head;
      LinearLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.rv_recycler_func;
      RecyclerView rvRecyclerFunc = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerFunc == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching getRoot's return type.
      return new FragmentPageMyBinding((RelativeLayout) rootView, head, headImg, rvRecyclerFunc);
    }
    // Runs only after a break, so at least one of the three views was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
