package com.umeng.union;

import android.view.View;

import com.umeng.union.widget.UMNativeLayout;

/**
 * Stand-in for the Umeng union ad SDK's native ad: its texts, whether its media is a video, and
 * binding it to the views that show it. The stand-in loaders never produce one.
 */
public interface UMNativeAD {
    String getTitle();

    String getContent();

    boolean isVideo();

    void bindView(UMNativeLayout layout, View mediaView);

    void destroy();
}
