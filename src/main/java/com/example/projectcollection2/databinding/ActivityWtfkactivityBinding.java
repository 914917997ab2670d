/*
 * View binding for activity_wtfkactivity: three EditTexts, a TitleBar and a result TextView under
 * a LinearLayout root. Both inflate paths end in bind, which looks up each child by id in a fixed
 * order and builds the binding only if all five are present. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.example.projectcollection2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.projectcollection2.R;
import com.example.projectcollection2.view.TitleBar;

public final class ActivityWtfkactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvResult;

  private ActivityWtfkactivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etTel, @NonNull EditText etText, @NonNull TitleBar titleBar,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etTel = etTel;
    this.etText = etText;
    this.titleBar = titleBar;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWtfkactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWtfkactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_wtfkactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWtfkactivityBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block breaks out at the first lookup that returns null, leaving id set to that
    // view's id for the error message.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new ActivityWtfkactivityBinding((LinearLayout) rootView, etEmail, etTel, etText,
          titleBar, tvResult);
    }
    // This is reached only after a failed lookup. The resource name of the missing id goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
