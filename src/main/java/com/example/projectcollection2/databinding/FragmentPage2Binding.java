/*
 * Binds the second page's ScrollView layout to eight required children: five ImageView fields and
 * three TextView fields. The inflate overloads create R.layout.fragment_page_2 and delegate to
 * bind. bind searches for each child in a fixed order and either builds the instance through the
 * private constructor or throws, naming the first child it could not find.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;

public final class FragmentPage2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivFunc1;

  @NonNull
  public final ImageView ivFunc2;

  @NonNull
  public final ImageView ivFunc3;

  @NonNull
  public final ImageView ivFunc4;

  @NonNull
  public final ImageView ivFunc5;

  @NonNull
  public final TextView tvStatAccuracy;

  @NonNull
  public final TextView tvStatStreak;

  @NonNull
  public final TextView tvStatTotal;

  private FragmentPage2Binding(@NonNull ScrollView rootView, @NonNull ImageView ivFunc1,
      @NonNull ImageView ivFunc2, @NonNull ImageView ivFunc3, @NonNull ImageView ivFunc4,
      @NonNull ImageView ivFunc5, @NonNull TextView tvStatAccuracy, @NonNull TextView tvStatStreak,
      @NonNull TextView tvStatTotal) {
    this.rootView = rootView;
    this.ivFunc1 = ivFunc1;
    this.ivFunc2 = ivFunc2;
    this.ivFunc3 = ivFunc3;
    this.ivFunc4 = ivFunc4;
    this.ivFunc5 = ivFunc5;
    this.tvStatAccuracy = tvStatAccuracy;
    this.tvStatStreak = tvStatStreak;
    this.tvStatTotal = tvStatTotal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, it is added once through
    // addView, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_page_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPage2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before the search keeps it pointing at the view being looked for. If
      // iv_func_1 through iv_func_5 are found but tv_stat_accuracy is not, id ends as
      // R.id.tv_stat_accuracy when the block is left.
      id = R.id.iv_func_1;
      ImageView ivFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunc1 == null) {
        break missingId;
      }

      id = R.id.iv_func_2;
      ImageView ivFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunc2 == null) {
        break missingId;
      }

      id = R.id.iv_func_3;
      ImageView ivFunc3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunc3 == null) {
        break missingId;
      }

      id = R.id.iv_func_4;
      ImageView ivFunc4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunc4 == null) {
        break missingId;
      }

      id = R.id.iv_func_5;
      ImageView ivFunc5 = ViewBindings.findChildViewById(rootView, id);
      if (ivFunc5 == null) {
        break missingId;
      }

      // The view found under this id is cast to TextView at assignment, so a view of another type
      // fails here with ClassCastException.
      id = R.id.tv_stat_accuracy;
      TextView tvStatAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvStatAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_stat_streak;
      TextView tvStatStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStatStreak == null) {
        break missingId;
      }

      id = R.id.tv_stat_total;
      TextView tvStatTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatTotal == null) {
        break missingId;
      }

      // Runs only when all eight lookups returned non-null, so no field of the new instance is
      // null.
      return new FragmentPage2Binding((ScrollView) rootView, ivFunc1, ivFunc2, ivFunc3, ivFunc4,
          ivFunc5, tvStatAccuracy, tvStatStreak, tvStatTotal);
    }
    // The labeled block ends either in the return above or in a break, so this line runs only when
    // a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
