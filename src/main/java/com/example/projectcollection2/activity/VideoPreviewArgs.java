/*
 * Holds the intent extra keys that VideoPreviewActivity reads for the video path, resource id,
 * title and finish-after-playback flag; the class cannot be instantiated.
 */
package com.example.projectcollection2.activity;

public final class VideoPreviewArgs {
    public static final String EXTRA_VIDEO_PATH = "video_path";
    public static final String EXTRA_VIDEO_RES_ID = "video_res_id";
    public static final String EXTRA_VIDEO_TITLE = "video_title";
    public static final String EXTRA_FINISH_WHEN_COMPLETE = "finish_when_complete";

    private VideoPreviewArgs() {
    }
}
