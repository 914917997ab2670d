package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent (YLH / GDT) ad SDK's native express ad view: a plain FrameLayout.
 * The stand-in loader never produces one.
 */
public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
        // Here it only asks for a relayout; the SDK draws the ad.
        requestLayout();
    }

    public void destroy() {
        removeAllViews();
    }
}
