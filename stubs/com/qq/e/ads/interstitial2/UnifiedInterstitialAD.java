package com.qq.e.ads.interstitial2;

import android.app.Activity;

/**
 * Stand-in for the Tencent (YLH / GDT) ad SDK's interstitial ad: there is no ad network here, so
 * every load answers "no ad" through the listener's onNoAD and there is never anything to show.
 */
public class UnifiedInterstitialAD {
    public static final int ERROR_NO_AD = 5004;
    private final Listener listener;

    public interface Listener {
        void onNoAD(int code, String message);

        void onADReceive();
    }

    public UnifiedInterstitialAD(Listener listener) {
        this.listener = listener;
    }

    public void loadAD(boolean fullScreen) {
        // Answers before returning, while the real SDK calls back after a network request.
        listener.onNoAD(ERROR_NO_AD, "no ad");
    }

    /** Nothing is ever loaded here, so there is nothing to show. */
    public void show(Activity activity) {
    }
}
