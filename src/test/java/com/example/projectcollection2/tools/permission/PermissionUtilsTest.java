/*
 * Drives PermissionUtils under Robolectric through its dialogs and the emulated permission
 * request. Each test starts a flow, clicks buttons on the latest MyDialog with click, and plays
 * the system's answer to the pending request with answer. It then checks which dialog is showing,
 * which settings page nextStarted finds, and what the listener logged. JUnit makes a new instance
 * per test, so activity and log start fresh each time. The permission tip is closed after every
 * test.
 */
package com.example.projectcollection2.tools.permission;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.example.projectcollection2.App;
import com.example.projectcollection2.R;
import com.example.projectcollection2.dialog.MyDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    /**
     * The activity is built fully set up, so it can show dialogs and issue permission requests.
     */
    private final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    private final List<String> log = new ArrayList<>();
    /**
     * The camera list is expected to be exactly what each request asks for; answer asserts this.
     */
    private final List<String> camera = PermissionUtils.camera();

    @After
    public void hideTip() {
        // hidePermissionTip is a static call, so the tip is not tied to one test's activity and is
        // closed here after each test.
        MyDialog.hidePermissionTip();
    }

    private static MyDialog click(int button) {
        // Assumes the most recent dialog is a MyDialog; any other kind would fail the cast.
        MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        // The dialog is returned so callers can check whether the click closed it.
        return dialog;
    }

    /** Answers the pending request as the system would, granting or denying the camera. */
    private void answer(boolean grant) {
        // Fails with a null request if no permission request is pending.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(camera, List.of(request.requestedPermissions));
        // The grant goes into the emulated package state before the result is delivered. A handler
        // that re-reads permissions through checkSelfPermission, as the XXPermissions stub does,
        // would otherwise still see the camera as denied.
        if (grant) shadowOf(App.app).grantPermissions(CAMERA);
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    private Intent nextStarted(String action) {
        Intent intent = shadowOf(App.app).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        // The data must be package:<this app>, so the settings page opens for this app and not a
        // general one.
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
        return intent;
    }

    @Test
    public void permissionListsForThisPlatform() {
        // READ_MEDIA_VISUAL_USER_SELECTED and POST_NOTIFICATIONS exist only from API 34 and 33, so
        // these expected lists presume the SDK level Robolectric runs here.
        assertEquals(List.of(MANAGE_EXTERNAL_STORAGE, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO,
                READ_MEDIA_VISUAL_USER_SELECTED), PermissionUtils.media());
        assertEquals(List.of(READ_MEDIA_IMAGES, READ_MEDIA_VISUAL_USER_SELECTED), PermissionUtils.albumImage());
        assertEquals(List.of(MANAGE_EXTERNAL_STORAGE, READ_MEDIA_AUDIO), PermissionUtils.media_audio());
        assertEquals(List.of(RECORD_AUDIO, MANAGE_EXTERNAL_STORAGE), PermissionUtils.voice(true));
        assertEquals(List.of(CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), PermissionUtils.getClockPermissionList());
        assertEquals(List.of(POST_NOTIFICATIONS), PermissionUtils.notification());
        // A null list counts as granted.
        assertTrue(PermissionUtils.isGranted(activity, null));
        // The saveImageToAlbum list already counts as granted, although this test grants nothing.
        assertTrue(PermissionUtils.isGranted(activity, PermissionUtils.saveImageToAlbum()));
    }

    @Test
    public void checkPermissionsAsksAfterTheTipsAndCallsBackOnceGranted() {
        assertFalse(PermissionUtils.isGranted(activity, camera));
        PermissionUtils.checkPermissions(activity, "需要相机", camera, os -> log.add("ok"));
        // Nothing is requested while the tips dialog is up; the request waits for the confirm
        // button.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // tv_right confirms the tips dialog. The click closes it and issues the request.
        MyDialog tips = click(R.id.tv_right);
        assertEquals("需要相机", ((TextView) tips.findViewById(R.id.tv_text)).getText().toString());
        assertFalse(tips.isShowing());
        // The listener has not run yet, because the system has not answered.
        assertTrue(log.isEmpty());
        answer(true);
        assertEquals(List.of("ok"), log);
        assertTrue(PermissionUtils.isGranted(activity, camera));

        // Granted already: no dialog, the listener runs at once.
        PermissionUtils.checkPermissions(activity, "需要相机", camera, os -> log.add("again"));
        assertEquals(List.of("ok", "again"), log);
        // The latest dialog is still the old tips dialog, which shows no new dialog was created.
        assertSame(tips, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPermanentDenialLeadsToTheSettingsPage() {
        PermissionUtils.checkPermissions(activity, "需要相机", camera, os -> log.add("ok"));
        click(R.id.tv_right);
        // Robolectric's shouldShowRequestPermissionRationale is false unless set, so this single
        // denial already counts as permanent.
        answer(false);
        // The permanent denial brings up a second dialog. Confirming it closes that dialog and
        // opens the app's details settings.
        assertFalse(click(R.id.tv_right).isShowing());
        nextStarted(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The listener never runs on a denial.
        assertTrue(log.isEmpty());
    }

    @Test
    public void checkPermissionsWithExplainRequestsOnConfirmOnly() {
        PermissionUtils.checkPermissionsWithExplain(activity, "相机", "拍照", "扫码", "无法拍照", camera, os -> log.add("ok"));
        // Cancelling the explain dialog ends the flow without any request.
        click(R.id.tv_cancel);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        PermissionUtils.checkPermissionsWithExplain(activity, "相机", "拍照", "扫码", "无法拍照", camera, os -> log.add("ok"));
        MyDialog explain = click(R.id.tv_confirm);
        // Unlike the tips dialog, the explain dialog stays up while the request is pending and
        // closes only once the answer arrives.
        assertTrue(explain.isShowing());
        answer(true);
        assertFalse(explain.isShowing());
        assertEquals(List.of("ok"), log);

        // The permission is now granted, so the listener runs at once and the empty texts are
        // never shown.
        PermissionUtils.checkPermissionsWithExplain(activity, "相机", "", "", "", camera, os -> log.add("granted"));
        assertEquals(List.of("ok", "granted"), log);
    }

    @Test
    public void exactAlarmPermissionOpensItsSettingsUntilAllowed() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        PermissionUtils.requestExactAlarmPermission(activity, "需要闹钟", os -> log.add("ok"));
        click(R.id.tv_right);
        nextStarted(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        // With the application context no tip appears, and the settings page opens straight away
        // without a click.
        PermissionUtils.requestExactAlarmPermission(App.app, "需要闹钟", os -> log.add("ok"));
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
        // activity.
        assertTrue((nextStarted(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The Context overload hands an activity to the tips-dialog path.
        PermissionUtils.requestExactAlarmPermission((android.content.Context) activity, "经由页面", os -> log.add("ok"));
        assertEquals("经由页面", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString());
        // While exact alarms are not allowed, no path calls the listener, whatever was clicked.
        assertTrue(log.isEmpty());

        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        PermissionUtils.requestExactAlarmPermission(activity, "需要闹钟", os -> log.add("activity"));
        PermissionUtils.requestExactAlarmPermission(App.app, "需要闹钟", os -> log.add("context"));
        // Once exact alarms are allowed, both overloads call the listener immediately, in call
        // order, with no dialog.
        assertEquals(List.of("activity", "context"), log);
    }
}
