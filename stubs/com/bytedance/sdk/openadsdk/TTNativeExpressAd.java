package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the bytedance ad SDK's express ad (banner or interstitial). The stand-in loaders
 * never produce one.
 */
public interface TTNativeExpressAd {
    View getExpressAdView();

    void showInteractionExpressAd(Activity activity);

    void destroy();
}
