/*
 * Builds dialogs in the MyDialog style, sized from the screen width, and shows a tip banner at the
 * top of an activity. initDia creates the dialog, adds the content view and sizes the window to
 * match. The openTips variants all inflate dia_tips and differ in which buttons are shown, what
 * argument the listener gets, and whether the dialog is dismissed before the listener runs.
 * showPermissionTip and hidePermissionTip share two static fields holding the banner view and its
 * WindowManager, so at most one banner exists and a hide must come before another show can take
 * effect.
 */
package com.example.projectcollection2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.DiaPermissionExplainBinding;
import com.example.projectcollection2.databinding.DiaTipsBinding;
import com.example.projectcollection2.databinding.LayoutPermissionTipBinding;
import com.example.projectcollection2.listener.OnCustomListener;
import com.example.projectcollection2.tools.AppUtils;
import com.example.projectcollection2.tools.ViewUtils;

/**
 * 公用弹窗类
 */
public class MyDialog extends Dialog {

    /**
     * Non-null only while a banner is added; showPermissionTip uses it to refuse a second banner
     * and hidePermissionTip clears it.
     */
    private static View permissionTipView;
    /**
     * Kept so the banner is removed through the same WindowManager it was added to.
     */
    private static WindowManager permissionWindowManager;


    public MyDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    /**
     * 初始化对话框
     *
     * @param context 上下文
     * @param width   弹窗宽
     * @param height  弹窗高
     * @param view    目标布局view
     * @return 弹窗
     */
    public static MyDialog initDia(Context context, int width, int height, View view) {
        MyDialog dia = new MyDialog(context);
        //设置对话框布局
        dia.addContentView(view, new LinearLayout.LayoutParams(width, height));
        //通过window设置宽高
        dia.setWindowLayout(width, height);
        return dia;
    }

    /**
     * 初始化对话框
     *
     * @param context 上下文
     * @param width   弹窗宽
     * @param view    目标布局view
     * @return 弹窗
     */
    public static MyDialog initDia(Context context, int width, View view) {
        MyDialog dia = new MyDialog(context);
        // The size is applied twice: the layout params size the content view inside the window,
        // and setWindowLayout sizes the window itself.
        dia.addContentView(view, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        dia.setWindowLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dia;
    }

    /**
     * 强制设置窗口尺寸
     */
    private void setWindowLayout(int width, int height) {
        Window window = getWindow();
        // Dialog.getWindow can return null, in which case resizing is skipped and the style's
        // window size remains.
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @Override
    public void show() {
        // Calling show on a visible dialog is ignored, and dismiss on a hidden one is ignored
        // below, so button handlers can dismiss without checking state.
        if (isShowing()) return;
        super.show();
    }

    @Override
    public void dismiss() {
        if (!isShowing()) return;
        super.dismiss();
    }

    /**
     * 信息提示弹窗
     *
     * @param context      上下文
     * @param text         需要展示的文本
     * @param butStr       右侧按钮文本
     * @param onCustomListener 确认监听
     */
    public static void openTipsDialog(Activity context, String text, String butStr,
                                      OnCustomListener onCustomListener) {
        DiaTipsBinding contentBinding = ViewUtils.getViewBinding(context,R.layout.dia_tips);
        // Width is four fifths of AppUtils.getMaxPx_Width(), multiplied before the integer
        // division; for example, 1080 gives 1080 * 4 / 5 = 864. The three-argument initDia leaves
        // the height as wrap content.
        MyDialog dialog = initDia(context, AppUtils.getMaxPx_Width() * 4 / 5,
                contentBinding.getRoot());
        // Outside touches do not close the dialog; cancelable is not changed, so the back key
        // still can.
        dialog.setCanceledOnTouchOutside(false);
        contentBinding.tvTitle.setVisibility(View.GONE);
        contentBinding.tvText.setText(text);
        contentBinding.tvLeft.setText("取消");
        contentBinding.tvLeft.setOnClickListener(view -> {
            dialog.dismiss();
        });
        contentBinding.tvRight.setText(butStr);
        // Only this variant recolors the confirm button blue.
        contentBinding.tvRight.setTextColor(AppUtils.getColor(R.color.blue));
        contentBinding.tvRight.setOnClickListener(view -> {
            // The dialog is closed first, then the no-argument OnCustom callback runs.
            dialog.dismiss();
            if (onCustomListener != null) {
                onCustomListener.OnCustom();
            }
        });
        dialog.show();
    }

    /**
     * 信息提示弹窗
     *
     * @param context      上下文
     * @param text         需要展示的文本
     * @param butStr       右侧按钮文本
     * @param onCustomListener 确认监听
     */
    public static void openTipsDialog1(Activity context, String text, String butStr,
                                      OnCustomListener onCustomListener) {
        DiaTipsBinding contentBinding = ViewUtils.getViewBinding(context,R.layout.dia_tips);
        MyDialog dialog = initDia(context, AppUtils.getMaxPx_Width() * 4 / 5,
                contentBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        contentBinding.tvTitle.setVisibility(View.GONE);
        contentBinding.tvText.setText(text);
        contentBinding.tvLeft.setText("取消");
        contentBinding.tvLeft.setOnClickListener(view -> {
            // Both buttons dismiss and then report which was pressed: 0 for the left cancel
            // button, 1 for the right button.
            dialog.dismiss();
            if (onCustomListener != null) {
                onCustomListener.OnCustom(0);
            }
        });
        contentBinding.tvRight.setText(butStr);
        contentBinding.tvRight.setOnClickListener(view -> {
            dialog.dismiss();
            if (onCustomListener != null) {
                onCustomListener.OnCustom(1);
            }
        });
        dialog.show();
    }

    /**
     * 信息提示弹窗，对话框手动控制
     *
     * @param context      上下文
     * @param text         需要展示的文本
     * @param butStr       右侧按钮文本
     * @param onCustomListener 确认监听
     */
    public static void openTipsDialog2(Activity context, String text, String butStr,
                                       OnCustomListener onCustomListener) {
        DiaTipsBinding contentBinding = ViewUtils.getViewBinding(context,R.layout.dia_tips);
        MyDialog dialog = initDia(context, AppUtils.getMaxPx_Width() * 4 / 5,
                contentBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        contentBinding.tvTitle.setVisibility(View.GONE);
        contentBinding.tvText.setText(text);
        contentBinding.tvLeft.setText("取消");
        contentBinding.tvLeft.setOnClickListener(view -> {
            dialog.dismiss();
        });
        contentBinding.tvRight.setText(butStr);
        // The right button does not dismiss; the listener receives the dialog, and the dialog
        // stays open until the listener closes it.
        contentBinding.tvRight.setOnClickListener(view -> {
            if (onCustomListener != null) {
                onCustomListener.OnCustom(dialog);
            }
        });
        dialog.show();
    }

    /**
     * 信息提示弹窗，只有右侧按钮
     *
     * @param context      上下文
     * @param text         需要展示的文本
     * @param butStr       右侧按钮文本
     * @param onCustomListener 确认监听
     */
    public static void openTipsDialog3(Activity context, String text, String butStr,
                                       OnCustomListener onCustomListener) {
        DiaTipsBinding contentBinding = ViewUtils.getViewBinding(context,R.layout.dia_tips);
        MyDialog dialog = initDia(context, AppUtils.getMaxPx_Width() * 4 / 5,
                contentBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        contentBinding.tvTitle.setVisibility(View.GONE);
        contentBinding.tvText.setText(text);
        // Hiding the left button and the vLine2 divider leaves a single full button.
        contentBinding.tvLeft.setVisibility(View.GONE);
        contentBinding.vLine2.setVisibility(View.GONE);
        contentBinding.tvRight.setText(butStr);
        contentBinding.tvRight.setOnClickListener(view -> {
            // Unlike openTipsDialog2, the dialog is already dismissed when the listener receives
            // it.
            dialog.dismiss();
            if (onCustomListener != null) {
                onCustomListener.OnCustom(dialog);
            }
        });
        dialog.show();
    }

    /**
     * 权限说明弹窗
     *
     * @param context    上下文
     * @param permission 权限名称
     * @param purpose    权限用途
     * @param reason     需要此权限的原因
     * @param impact     不授予此权限的影响
     * @param onCustomListener listener
     */
    public static void openPermissionExplainDialog(Activity context, String permission, String purpose,
                                                   String reason, String impact,
                                                   OnCustomListener onCustomListener) {
        DiaPermissionExplainBinding binding = ViewUtils.getViewBinding(context, R.layout.dia_permission_explain);
        MyDialog dialog = initDia(context, AppUtils.getMaxPx_Width() * 4 / 5,
                binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        binding.tvPermissionName.setText(permission);
        binding.tvPermissionPurpose.setText(purpose);
        binding.tvPermissionReason.setText(reason);
        binding.tvPermissionImpact.setText(impact);
        // Cancel closes the dialog and reports 0.
        binding.tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (onCustomListener != null) {
                onCustomListener.OnCustom(0);
            }
        });
        // Confirm does not close the dialog; it reports 1 along with the dialog, so the caller
        // decides when to dismiss it.
        binding.tvConfirm.setOnClickListener(view -> {
            if (onCustomListener != null) {
                onCustomListener.OnCustom(1, dialog);
            }
        });
        dialog.show();
    }

    /**
     * 使用 WindowManager 添加悬浮窗口来显示权限开启提示信息
     */
    public static void showPermissionTip(Activity activity, String tipText) {
        // While a banner is showing, further calls return here, so a new tipText is not applied
        // until hidePermissionTip runs.
        if (permissionTipView!= null) return;
        // 为给定的上下文创建视图绑定
        LayoutPermissionTipBinding binding = ViewUtils.getViewBinding(activity, R.layout.layout_permission_tip);
        // 设置提示文本
        binding.tvPermissionTip.setText(tipText);
        // 将根视图赋值给全局变量
        permissionTipView = binding.getRoot();
        // 获取 WindowManager 实例并赋值给全局变量
        permissionWindowManager = activity.getWindowManager();
        // 创建窗口布局参数
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Full width, content height and top gravity make the banner a strip across the top of the
        // screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.TOP;
        // Not focusable and not touch modal, so key input and touches outside the strip still
        // reach the activity's own window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // A panel window tied to the activity's window rather than a system overlay.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // 添加视图到 WindowManager
        permissionWindowManager.addView(permissionTipView, layoutParams);
    }

    /**
     * 隐藏权限开启提示信息
     */
    public static void hidePermissionTip() {
        if (permissionTipView != null && permissionWindowManager != null) {
            // 从 WindowManager 中移除视图
            permissionWindowManager.removeView(permissionTipView);
            // Both fields are reset after removal so that a later showPermissionTip can add a
            // fresh banner; calling this with no banner shown does nothing.
            permissionTipView = null;
            permissionWindowManager = null;
        }
    }
}
