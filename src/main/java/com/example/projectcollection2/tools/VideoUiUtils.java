/*
 * Converts dp to pixels for views built in code, and opens the detail screen for an EnumVideoBean
 * ordinal.
 */
package com.example.projectcollection2.tools;

import android.content.Context;
import android.content.Intent;

import com.example.projectcollection2.activity.VideoDetailActivity;

/**
 * Small helpers shared by the video screens.
 */
public class VideoUiUtils {
    /**
     * Intent extra of the detail screen: the EnumVideoBean ordinal, as an int.
     */
    public static final String EXTRA_ORDINAL = "ordinal";

    public static int dp(Context context, int dp) {
        // Scales by the display density and rounds to the nearest pixel. For example, 12 dp at
        // density 2.75 is 33 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void startDetail(Context context, int ordinal) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(EXTRA_ORDINAL, ordinal);
        // The detail screen starts with only the ordinal extra. No flags are added to the intent.
        context.startActivity(intent);
    }
}
