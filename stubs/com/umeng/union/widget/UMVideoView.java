package com.umeng.union.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Umeng union ad SDK's native ad video view: a plain FrameLayout.
 */
public class UMVideoView extends FrameLayout {
    public UMVideoView(Context context) {
        super(context);
    }
}
