package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent (YLH / GDT) ad SDK's banner view: a plain FrameLayout. There is no ad
 * network here, so every load answers "no ad" through the listener's onNoAD.
 */
public class UnifiedBannerView extends FrameLayout {
    public static final int ERROR_NO_AD = 5004;

    public interface Listener {
        void onNoAD(int code, String message);

        void onADReceive();
    }

    public UnifiedBannerView(Context context) {
        super(context);
    }

    public void loadAD(Listener listener) {
        // Answers before returning, while the real SDK calls back after a network request.
        listener.onNoAD(ERROR_NO_AD, "no ad");
    }

    public void destroy() {
        removeAllViews();
    }
}
