/*
 * Handles a dialog button click in one of two ways chosen by mode. A nonzero mode dismisses the
 * dialog and starts an activity from an intent built from StringCipher strings plus this app's
 * package name, showing a toast if that fails. Mode zero marks the popup handled and hidden in
 * shared AppState flags, dismisses the dialog, and then steps through a hash-keyed loop that can
 * show a toast depending on BuildInfo.isDebug.
 */
package java.ux.mynv.mini.dialogs.apis;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Activity activity;

    public DialogButtonListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Any nonzero mode takes the intent path; the clicked button index i is never read.
        if (mode != 0) {
            dialog.dismiss();
            try {
                Intent intent = new Intent(StringCipher.decrypt("", ""));
                // The package name is appended after the decoded prefix, so the URI names this
                // app.
                intent.setData(Uri.parse(StringCipher.decrypt("", "") + activity.getPackageName()));
                activity.startActivity(intent);
                return;
            } catch (Exception e) {
                // Any exception from parsing or starting the intent becomes a short toast instead
                // of propagating.
                Toast.makeText(activity, ErrorMessageBuilder.buildMessage("", "", new StringBuilder(), e), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The flags are set before dismissing, so any code reading AppState sees the popup as
        // handled and no longer visible.
        AppState.popupHandled = true;
        AppState.popupVisible = false;
        dialog.dismiss();
        // String-keyed state machine: each state's hash selects the next step
        String decrypt = true ? "" : "";
        dispatch:
        while (true) {
            // Each pass XORs the state's hash with a constant, and the matching case either sets
            // the next state, shows a toast, or leaves.
            switch (decrypt.hashCode() ^ 0x62485a26) {
                case -707092015:
                    {
                        String debugState = "";
                        while (true) {
                            switch (debugState.hashCode() ^ 0xef9d86c6) {
                                case -1460363864:
                                    decrypt = "";
                                    continue dispatch;
                                case -837554105:
                                    decrypt = "";
                                    continue dispatch;
                                case 1419917830:
                                    // Here the next inner state depends on whether BuildInfo
                                    // reports a debug build.
                                    debugState = BuildInfo.isDebug() ? "" : "";
                                    continue;
                                case 1509700693:
                                    debugState = "";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case -132351135:
                    Toast.makeText(activity, StringCipher.decrypt("", ""), Toast.LENGTH_SHORT).show();
                    break;
                case 1000216041:
                    break;
                case 1353687686:
                    decrypt = "";
                    continue;
                default:
                    continue;
            }
            // Reached only from the two break cases above, which ends the handler.
            break;
        }
    }
}
