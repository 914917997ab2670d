package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * Stand-in for the bytedance ad SDK's feed (flow) ad. The stand-in loaders never produce one.
 */
public interface TTFeedAd {
    View getAdView();

    void destroy();
}
