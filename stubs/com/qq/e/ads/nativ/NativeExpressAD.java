package com.qq.e.ads.nativ;

import java.util.List;

/**
 * Stand-in for the Tencent (YLH / GDT) ad SDK's native express (flow) ad loader: there is no ad
 * network here, so every load answers "no ad" through the listener's onNoAD.
 */
public class NativeExpressAD {
    public static final int ERROR_NO_AD = 5004;
    private final Listener listener;

    public interface Listener {
        void onNoAD(int code, String message);

        void onADLoaded(List<NativeExpressADView> ads);
    }

    public NativeExpressAD(Listener listener) {
        this.listener = listener;
    }

    public void loadAD(int count) {
        // The count is ignored; the real SDK requests up to that many ads, asynchronously.
        listener.onNoAD(ERROR_NO_AD, "no ad");
    }
}
