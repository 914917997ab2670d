package com.umeng.union;

import android.app.Activity;

/**
 * Stand-in for the Umeng union ad SDK's interstitial ad. The stand-in loaders never produce one.
 */
public interface UMInterstitialAD {
    void show(Activity activity);
}
