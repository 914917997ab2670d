/*
 * Builds a two-button confirmation dialog from a view binding. It sets the title, message and
 * button texts, wires cancel and confirm, and then shows the dialog.
 */
package com.example.projectcollection2.tools;

import android.app.Activity;

import com.example.projectcollection2.databinding.DialogConfirmActionBinding;
import com.example.projectcollection2.dialog.MyDialog;

/**
 * Asks the user to confirm an action. Cancel only closes the dialog; confirm closes it and then
 * runs the action.
 */
public class ConfirmActionDialog {

    public static void show(Activity activity, String title, String message, String confirm,
                            Runnable onConfirm) {
        DialogConfirmActionBinding binding = DialogConfirmActionBinding.inflate(activity.getLayoutInflater());
        // The dialog is four fifths of the width AppUtils reports as the maximum, for example 1080
        // * 4 / 5 = 864 px.
        MyDialog dialog = MyDialog.initDia(activity, AppUtils.getMaxPx_Width() * 4 / 5, binding.getRoot());
        binding.tvDialogTitle.setText(title);
        binding.tvDialogMessage.setText(message);
        binding.btnDialogConfirm.setText(confirm);
        binding.btnDialogCancel.setText("取消");
        binding.btnDialogCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btnDialogConfirm.setOnClickListener(v -> {
            // The dialog is dismissed before the action runs. A null onConfirm makes confirm
            // behave exactly like cancel.
            dialog.dismiss();
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
        dialog.show();
    }
}
