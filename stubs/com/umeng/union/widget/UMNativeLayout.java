package com.umeng.union.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Umeng union ad SDK's native ad container: a plain FrameLayout.
 */
public class UMNativeLayout extends FrameLayout {
    public UMNativeLayout(Context context) {
        super(context);
    }
}
