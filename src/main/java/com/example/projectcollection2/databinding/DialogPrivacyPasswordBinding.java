/*
 * Gives typed access to the password dialog layout, whose root is a LinearLayout. Both inflate
 * overloads build the tree from R.layout.dialog_privacy_password and pass it to bind. bind looks
 * up seven required children by id and hands them to the private constructor. An instance
 * therefore exists only when all seven views were found, and its fields never change after
 * construction.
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

public final class DialogPrivacyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPasswordCancel;

  @NonNull
  public final TextView btnPasswordConfirm;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final TextView tvPasswordHint;

  @NonNull
  public final TextView tvPasswordTitle;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has returned
   * non-null.
   */
  private DialogPrivacyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPasswordCancel, @NonNull TextView btnPasswordConfirm,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
      @NonNull TextView tvPasswordError, @NonNull TextView tvPasswordHint,
      @NonNull TextView tvPasswordTitle) {
    this.rootView = rootView;
    this.btnPasswordCancel = btnPasswordCancel;
    this.btnPasswordConfirm = btnPasswordConfirm;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.tvPasswordError = tvPasswordError;
    this.tvPasswordHint = tvPasswordHint;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true. The parent only
    // supplies layout parameters here, and attaching happens once, through addView below. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_privacy_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores its id before searching, so after a break the id still names the view
      // that was missing. For example, if the first five lookups succeed and tv_password_hint is
      // absent, id is left at R.id.tv_password_hint.
      id = R.id.btn_password_cancel;
      TextView btnPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordCancel == null) {
        break missingId;
      }

      id = R.id.btn_password_confirm;
      TextView btnPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_password_hint;
      TextView tvPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      id = R.id.tv_password_title;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new DialogPrivacyPasswordBinding((LinearLayout) rootView, btnPasswordCancel,
          btnPasswordConfirm, etConfirmPassword, etPassword, tvPasswordError, tvPasswordHint,
          tvPasswordTitle);
    }
    // Reached only through a break, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
