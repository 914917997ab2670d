/*
 * Builds one system-UI flag set from two booleans and applies it to the decor view, replacing all
 * flags set there before. The two layout flags are always included, so content always lies behind
 * the bars.
 */
package com.example.projectcollection2.tools;

import android.app.Activity;
import android.view.View;

/**
 * Status bar and navigation bar visibility through the decor view's system UI flags, the same
 * flags the screens set when they show the bars again.
 */
public class StatusbarUtils {

    /**
     * Lays the content out behind the system bars and hides each bar that is not to be shown.
     * A hidden bar comes back for a moment on a swipe from the edge.
     */
    @SuppressWarnings("deprecation")
    public static void setFullscreen(Activity activity, boolean showStatusBar, boolean showNavigationBar) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (!showStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (!showNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        // For example, hiding only the status bar gives LAYOUT_STABLE, LAYOUT_FULLSCREEN,
        // FULLSCREEN and IMMERSIVE_STICKY. Showing both bars leaves only the two layout flags.
        if (!showStatusBar || !showNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
