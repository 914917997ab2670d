/*
 * Opens each MyDialog helper on a bare Robolectric activity, clicks its buttons, and checks what
 * the listener receives and whether the dialog stays open. Every listener call appends its
 * argument array to calls, so tests pop entries in order, and an empty list shows that a button
 * sent nothing. The permission tip test counts views in the activity's window manager instead of
 * looking at dialogs.
 */
package com.example.projectcollection2.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.projectcollection2.R;
import com.example.projectcollection2.listener.OnCustomListener;
import com.example.projectcollection2.tools.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDialogTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own activity and an empty
     * call list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object[]> calls = new ArrayList<>();

    private interface Opener {
        void open(Activity a, String text, String button, OnCustomListener l);
    }

    /**
     * The view with that id must be a TextView.
     */
    private static String text(MyDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens a tips dialog, checks its texts and clicks one of its buttons. */
    private MyDialog click(Opener opener, int button) {
        // The text and button label are the same every time; the listener stores its varargs array
        // as one entry.
        opener.open(activity, "正文", "好的", os -> calls.add(os));
        MyDialog dialog = (MyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Checks the body text followed by the right button's label in one comparison.
        assertEquals("正文好的", text(dialog, R.id.tv_text) + text(dialog, R.id.tv_right));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_title).getVisibility());
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void tipsDialogsReportTheirButtons() {
        // On openTipsDialog the left button closes the dialog with no callback; the right button
        // is blue and closes it with a callback that has no arguments.
        MyDialog d = click(MyDialog::openTipsDialog, R.id.tv_left);
        assertEquals(AppUtils.getColor(R.color.blue), ((TextView) d.findViewById(R.id.tv_right)).getCurrentTextColor());
        assertFalse(d.isShowing());
        assertTrue(calls.isEmpty());
        assertFalse(click(MyDialog::openTipsDialog, R.id.tv_right).isShowing());
        assertArrayEquals(new Object[0], calls.remove(0));

        // openTipsDialog1 calls back for both buttons, with 0 for the left and 1 for the right.
        assertFalse(click(MyDialog::openTipsDialog1, R.id.tv_left).isShowing());
        assertFalse(click(MyDialog::openTipsDialog1, R.id.tv_right).isShowing());
        assertArrayEquals(new Object[]{0}, calls.remove(0));
        assertArrayEquals(new Object[]{1}, calls.remove(0));

        // openTipsDialog2: the right button hands the open dialog over; cancel only closes it.
        d = click(MyDialog::openTipsDialog2, R.id.tv_right);
        assertTrue(d.isShowing());
        assertSame(d, calls.remove(0)[0]);
        // A second dismiss on a dismissed dialog must not throw.
        d.dismiss();
        d.dismiss();
        assertFalse(click(MyDialog::openTipsDialog2, R.id.tv_left).isShowing());
        assertTrue(calls.isEmpty());

        // openTipsDialog3 shows only the right button, hiding the left one and its divider, and
        // passes the dialog itself when it closes.
        d = click(MyDialog::openTipsDialog3, R.id.tv_right);
        assertEquals(View.GONE, d.findViewById(R.id.tv_left).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.v_line2).getVisibility());
        assertFalse(d.isShowing());
        assertSame(d, calls.remove(0)[0]);
    }

    @Test
    public void permissionExplainDialogConfirmsOrCancels() {
        MyDialog.openPermissionExplainDialog(activity, "相机", "拍照", "扫码", "无法拍照", os -> calls.add(os));
        MyDialog d = (MyDialog) ShadowDialog.getLatestDialog();
        assertEquals("相机拍照扫码无法拍照", text(d, R.id.tv_permission_name) + text(d, R.id.tv_permission_purpose)
                + text(d, R.id.tv_permission_reason) + text(d, R.id.tv_permission_impact));
        d.findViewById(R.id.tv_confirm).performClick();
        // Confirm keeps the dialog open and sends 1 with the dialog; cancel closes it and sends 0.
        assertTrue(d.isShowing());
        assertArrayEquals(new Object[]{1, d}, calls.remove(0));
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        assertArrayEquals(new Object[]{0}, calls.remove(0));
    }

    @Test
    public void permissionTipIsAddedOnceAndRemoved() {
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getWindowManager());
        // Views already attached to the window are counted first, so only the tip is measured.
        int before = wm.getViews().size();
        MyDialog.showPermissionTip(activity, "正在申请相机...");
        // A second show while the tip is up adds no view and keeps the first text.
        MyDialog.showPermissionTip(activity, "again");
        assertEquals(before + 1, wm.getViews().size());
        TextView tip = wm.getViews().get(before).findViewById(R.id.tv_permission_tip);
        assertEquals("正在申请相机...", tip.getText().toString());
        MyDialog.hidePermissionTip();
        // Hiding twice is harmless, and the tip can be shown again afterwards.
        MyDialog.hidePermissionTip();
        assertEquals(before, wm.getViews().size());
        MyDialog.showPermissionTip(activity, "again");
        assertEquals(before + 1, wm.getViews().size());
        MyDialog.hidePermissionTip();
    }
}
