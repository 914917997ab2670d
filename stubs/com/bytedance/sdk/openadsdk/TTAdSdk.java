package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the bytedance (Pangle / CSJ) ad SDK's loaders: there is no ad network here, so
 * every load answers "no ad" through the listener's onError.
 */
public final class TTAdSdk {
    public static final int ERROR_NO_AD = 20001;
    private static final String NO_AD = "no ad";

    public interface ExpressAdListener {
        void onError(int code, String message);

        void onExpressAdLoad(TTNativeExpressAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(TTFeedAd ad);
    }

    /**
     * This answers onError before returning, whereas the real SDK reports a load later, once its
     * network request finishes.
     */
    public static void loadBannerExpressAd(ExpressAdListener listener) {
        listener.onError(ERROR_NO_AD, NO_AD);
    }

    public static void loadFeedAd(FeedAdListener listener) {
        listener.onError(ERROR_NO_AD, NO_AD);
    }

    public static void loadInteractionExpressAd(boolean halfScreen, ExpressAdListener listener) {
        listener.onError(ERROR_NO_AD, NO_AD);
    }
}
