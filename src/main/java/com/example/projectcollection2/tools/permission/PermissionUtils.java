/*
 * Builds Android permission lists that change with the OS level, checks them through
 * XXPermissions, and wraps the request in a MyDialog flow. A caller passes a list from one of the
 * builder methods to checkPermissions or checkPermissionsWithExplain. If every entry is already
 * granted, the OnCustomListener fires at once; otherwise a prompt dialog leads to reQuest, which
 * fires the listener only when the system reports a full grant. A permanent denial opens a second
 * dialog that sends the user to the app's permission settings page. Exact-alarm access takes its
 * own path through AlarmManager and a settings intent, and every builder returns a new ArrayList,
 * so no state is shared.
 */
package com.example.projectcollection2.tools.permission;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.example.projectcollection2.dialog.MyDialog;
import com.example.projectcollection2.listener.OnCustomListener;
import com.example.projectcollection2.tools.AppUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

//权限申请工具类
public class PermissionUtils {

    /**
     * 判断权限是否全部授予了
     *
     * @param permissions   需要判断的权限列表
     * @return      已全部授予返回true，否则返回false
     */
    public static boolean isGranted(Context context, List<String> permissions){
        // A null or empty list counts as fully granted, so the empty list from saveImageToAlbum,
        // or from notification below API 33, makes the check methods call the listener straight
        // away with no prompt.
        if(permissions == null || permissions.isEmpty()){ //为空则表示没有运行时权限存在
            return true;
        }else{ //否则判断列表中的每一个权限是否全部被允许了
            // Returns true only if every entry in the list is granted; a single missing permission
            // gives false.
            return XXPermissions.isGranted(context, permissions);
        }
    }


    /**
     * 重新申请权限
     *
     * @param dialog                    要关闭的对话框
     * @param activity                  activity容器
     * @param permissions               需要重新申请的权限
     * @param listener                  全部同意后的点击回调
     */
    public static void reQuest(MyDialog dialog, Activity activity, List<String> permissions, final OnCustomListener listener){
        // The dialog must be non-null, because onGranted dismisses it without a check; the same
        // dialog object is the one passed in by checkPermissions or the explain dialog.
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // A partial grant (allGranted false) does nothing here: the listener is
                        // not called, and the denied entries reach onDenied.
                        if (allGranted) {
                            //关闭对话框
                            dialog.dismiss();

                            //点击回调
                            if(listener != null){
                                listener.OnCustom();
                            }

                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // Runs the interface's default denial handling first, then adds the
                        // settings guidance below.
                        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);

                        // Only a permanent denial gets the settings dialog; an ordinary denial
                        // ends silently, and the caller can start the check again later.
                        if(doNotAskAgain){
                            //当权限获取失败，且不再提示时调用此函数。此时需要跳转到系统权限设置页手动开启

                            //系统不再弹出权限申请，只能手动进入设置项中开启
                            MyDialog.openTipsDialog2(activity, "该功能所需权限已被禁止申请，导致该功能无法正常使用，如需使用，请前往应用详情页面手动开启权限再尝试使用该功能", "去开启", (args) -> {
                                //关闭当前对话框
                                ((MyDialog) args[0]).dismiss();

                                //跳转到权限设置界面去
                                XXPermissions.startPermissionActivity(activity);

                            });
                        }

                    }
                });
    }


    /**
     * 检查权限，未全部授予时弹出提示后申请
     *
     * @param activity              activity容器
     * @param tips                  提示内容
     * @param permissions           需要的权限列表
     * @param listener              点击回调
     */
    public static void checkPermissions(Activity activity, String tips, List<String> permissions, final OnCustomListener listener){
        // When already granted, the listener runs synchronously and no dialog is created.
        if(isGranted(activity, permissions)){
            //已取得权限

            //已有点击回调
            if(listener != null){
                listener.OnCustom();
            }

        }else{

            //弹出提示对话框（该方法传入带回调的对话框）
            MyDialog.openTipsDialog2(activity, tips, "去开启", (args) -> {
                //使对话框消失
                MyDialog dialog = (MyDialog) args[0];
                // The prompt is dismissed before the system request is made, and reQuest dismisses
                // this same dialog again after a full grant.
                dialog.dismiss();

                //点击按钮后重新申请
                reQuest(dialog, activity, permissions, listener);

            });
        }
    }


    /**
     * 调用权限组的方法，获取适当权限列表
     *
     */
    //获取读写外部存储权限
    public static List<String> storage(){
        List<String> permissions = new ArrayList<String>();

        // When isLargeSdk(R) is true the result holds only MANAGE_EXTERNAL_STORAGE; otherwise it
        // holds the read and write pair, so the list always has one or two entries.
        if(AppUtils.isLargeSdk(Build.VERSION_CODES.R)){
            //安卓11中，申请外部存储权限，必须使用MANAGE_EXTERNAL_STORAGE权限
            permissions.add(permission.MANAGE_EXTERNAL_STORAGE);

            return permissions;
        }else{
            permissions.add(permission.READ_EXTERNAL_STORAGE);
            permissions.add(permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissions;
    }

    /**
     * The empty list makes isGranted return true, so any check with it goes straight to the
     * listener.
     */
    public static List<String> saveImageToAlbum(){
        //保存图片到相册不需要权限
        List<String> permissions = new ArrayList<String>();
        return permissions;
    }

    public static List<String> media(){
        // Appends to the new list that storage() returns. For example, if isLargeSdk is true for
        // R, TIRAMISU and UPSIDE_DOWN_CAKE, the result is MANAGE_EXTERNAL_STORAGE plus images,
        // video, audio and visual-user-selected, five entries in all.
        List<String> permissions = storage();

        if(AppUtils.isLargeSdk(Build.VERSION_CODES.TIRAMISU)){
            permissions.add(permission.READ_MEDIA_IMAGES);
            permissions.add(permission.READ_MEDIA_VIDEO);
            permissions.add(permission.READ_MEDIA_AUDIO);
        }

        if(AppUtils.isLargeSdk(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)){
            //仅允许已选中相片这一选项
            permissions.add(permission.READ_MEDIA_VISUAL_USER_SELECTED);
        }

        return permissions;
    }

    public static List<String> media_image(){
        // Same pattern as media but adds only the image entry, so at most three entries when all
        // three level checks pass.
        List<String> permissions = storage();

        if(AppUtils.isLargeSdk(Build.VERSION_CODES.TIRAMISU)){
            permissions.add(permission.READ_MEDIA_IMAGES);
        }

        if(AppUtils.isLargeSdk(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)){
            //仅允许已选中相片这一选项
            permissions.add(permission.READ_MEDIA_VISUAL_USER_SELECTED);
        }

        return permissions;
    }

    public static List<String> albumImage(){
        List<String> permissions = new ArrayList<String>();

        // Compares Build.VERSION.SDK_INT directly instead of using isLargeSdk. Exactly one of the
        // two read permissions is chosen: API 34 gives READ_MEDIA_IMAGES plus
        // READ_MEDIA_VISUAL_USER_SELECTED, and API 32 gives only READ_EXTERNAL_STORAGE.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            permissions.add(permission.READ_MEDIA_IMAGES);
        }else{
            permissions.add(permission.READ_EXTERNAL_STORAGE);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            //仅允许已选中项目这一选项
            permissions.add(permission.READ_MEDIA_VISUAL_USER_SELECTED);
        }

        return permissions;
    }

    public static List<String> albumVideo(){
        List<String> permissions = new ArrayList<String>();

        // Mirrors albumImage with the video permission; at most two entries.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            permissions.add(permission.READ_MEDIA_VIDEO);
        }else{
            permissions.add(permission.READ_EXTERNAL_STORAGE);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            //仅允许已选中项目这一选项
            permissions.add(permission.READ_MEDIA_VISUAL_USER_SELECTED);
        }

        return permissions;
    }

    public static List<String> albumAudio(){
        List<String> permissions = new ArrayList<String>();

        // Unlike the image and video builders, this never adds READ_MEDIA_VISUAL_USER_SELECTED, so
        // the result always has exactly one entry.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            permissions.add(permission.READ_MEDIA_AUDIO);
        }else{
            permissions.add(permission.READ_EXTERNAL_STORAGE);
        }

        return permissions;
    }

    public static List<String> media_video(){
        List<String> permissions = storage();

        if(AppUtils.isLargeSdk(Build.VERSION_CODES.TIRAMISU)){
            permissions.add(permission.READ_MEDIA_VIDEO);
        }

        if(AppUtils.isLargeSdk(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)){
            //仅允许已选中相片这一选项
            permissions.add(permission.READ_MEDIA_VISUAL_USER_SELECTED);
        }

        return permissions;
    }

    public static List<String> media_audio(){
        // At most two entries: the storage() result plus READ_MEDIA_AUDIO when the TIRAMISU check
        // passes.
        List<String> permissions = storage();

        if(AppUtils.isLargeSdk(Build.VERSION_CODES.TIRAMISU)){
            permissions.add(permission.READ_MEDIA_AUDIO);
        }

        return permissions;
    }

    public static List<String> camera(){
        List<String> permissions = new ArrayList<String>();
        permissions.add(permission.CAMERA);
        return permissions;
    }

    public static List<String> window(){
        List<String> permissions = new ArrayList<String>();
        permissions.add(permission.SYSTEM_ALERT_WINDOW);
        return permissions;
    }

    public static List<String> voice(boolean isStorage){
        //语音输入权限
        List<String> permissions = new ArrayList<String>();
        permissions.add(permission.RECORD_AUDIO);

        // With isStorage true, the storage() entries come after RECORD_AUDIO, giving two or three
        // entries depending on the R check.
        if(isStorage){
            //语音存储权限
            permissions.addAll(PermissionUtils.storage());
        }

        return permissions;
    }

    public static List<String> schedule(){
        //需要日程表权限
        List<String> permissions = new ArrayList<String>();
        permissions.add(permission.READ_CALENDAR);
        permissions.add(permission.WRITE_CALENDAR);
        return permissions;
    }
    public static List<String> location(){
        //需要位置信息权限
        List<String> permissions = new ArrayList<String>();

        //声明位置信息权限
        //ACCESS_FINE_LOCATION是高精度定位权限，该权限被授权后，将能获取到GPS定位+基站定位+网络定位
        permissions.add(permission.ACCESS_FINE_LOCATION);
        //ACCESS_COARSE_POSITION是低精度定位权限，该权限只能获取到基站定位+网络定位
        permissions.add(permission.ACCESS_COARSE_LOCATION);

        return permissions;
    }
    public static List<String> getClockPermissionList(){
        List<String> permissionList = new ArrayList<>();

        // Always three entries in this order: CAMERA, ACCESS_FINE_LOCATION,
        // ACCESS_COARSE_LOCATION.
        permissionList.add(permission.CAMERA);
        permissionList.addAll(PermissionUtils.location());

        return permissionList;
    }

    public static List<String> notification(){
        List<String> permissions = new ArrayList<String>();

        //通知权限
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            permissions.add(permission.POST_NOTIFICATIONS);
        }

        return permissions;
    }

    //判断准确闹钟权限是否打开；android12及以上才能使用
    public static boolean canScheduleExactAlarms(Context context){
        // Below API 31 this returns true without asking the system, so both request methods go
        // directly to the listener.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
            //android12以下，默认开启准确闹钟权限
            return true;
        }else{
            //获取闹钟管理类
            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            if(alarmManager != null){
                //返回准确闹钟权限是否已开启
                return alarmManager.canScheduleExactAlarms();
            }else{
                // A missing AlarmManager is reported as not allowed, which sends the request
                // methods to the settings path.
                return false;
            }
        }
    }

    //申请准确闹钟权限
    public static void requestExactAlarmPermission(Activity activity, String tips, final OnCustomListener listener){

        // The listener runs only when access is already there; the dialog path opens settings and
        // never calls it, so the caller has to check canScheduleExactAlarms again afterwards.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !canScheduleExactAlarms(activity)){
            //android12及以上，且未开启准确闹钟权限，则引导用户前去设置

            //弹出提示对话框（该方法传入带回调的对话框）
            MyDialog.openTipsDialog2(activity, tips, "去开启", (args) -> {
                ((MyDialog) args[0]).dismiss();

                //跳转到权限设置界面
                Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM); //弹出开启闹钟权限界面
                // The package URI points the settings screen at this app's own entry.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);

            });

        }else{
            //已有权限

            //已有点击回调
            if(listener != null){
                listener.OnCustom();
            }

        }
    }

    //申请准确闹钟权限
    public static void requestExactAlarmPermission(Context context, String tips, final OnCustomListener listener){

        // Activity contexts are sent to the dialog version, so only non-Activity contexts reach
        // the direct launch below, which has no prompt.
        if(context instanceof Activity){
            requestExactAlarmPermission((Activity) context, tips, listener);
            return;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !canScheduleExactAlarms(context)){
            //android12及以上，且未开启准确闹钟权限，则直接跳转到设置

            //跳转到权限设置界面
            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM); //弹出开启闹钟权限界面
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // A context that is not an Activity has no task of its own, and Android requires this
            // flag to start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //允许该启动行为在新任务栈中

            context.startActivity(intent);

        }else{
            //已有权限

            //已有点击回调
            if(listener != null){
                // As in the Activity overload, the listener fires only when access already exists
                // or the API level is below 31.
                listener.OnCustom();
            }

        }
    }

    //申请权限前配置权限说明项，适用于敏感权限申请之前，也可单独用
    public static void checkPermissionsWithExplain(Activity activity, String permissionName, String purpose, String reason, String impact, List<String> permissions, final OnCustomListener listener){
        // Same granted shortcut as checkPermissions: the listener runs at once and no explanation
        // dialog appears.
        if(PermissionUtils.isGranted(activity, permissions)){
            //已取得权限

            //已有点击回调
            if(listener != null){
                listener.OnCustom();
            }

        }else{
            //弹出权限说明对话框，允许后再使用申请权限对话框

            MyDialog.openPermissionExplainDialog(activity, permissionName, purpose, reason, impact, (args) -> {
                // args[0] carries an int flag and args[1] the dialog; any flag other than 1 closes
                // the flow without a request, so the listener is never called on that path.
                int flag = (int) args[0];
                if(flag == 1){
                    //点击了确定按钮
                    MyDialog dialog = (MyDialog) args[1];

                    //申请权限
                    MyDialog.showPermissionTip(activity, "正在申请" + permissionName + "...");
                    // A tip naming the permission is shown first, then the system request starts;
                    // reQuest dismisses args[1] only after every permission is granted.
                    reQuest(dialog, activity, permissions, listener);
                }
            });

        }
    }

}
