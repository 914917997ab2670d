package com.umeng.union;

/**
 * Stand-in for the Umeng union ad SDK's loaders: there is no ad network here, so every load
 * answers "no ad" through the listener's onFailure.
 */
public final class UMUnionSdk {
    public static final int ERROR_NO_AD = 5001;
    private static final String NO_AD = "no ad";

    public interface LoadListener<A> {
        void onSuccess(A ad);

        void onFailure(int code, String message);
    }

    public static void loadBannerAd(LoadListener<UMNativeAD> listener) {
        // Answers before returning, while the real SDK calls back after a network request.
        listener.onFailure(ERROR_NO_AD, NO_AD);
    }

    public static void loadFeedAd(LoadListener<UMNativeAD> listener) {
        listener.onFailure(ERROR_NO_AD, NO_AD);
    }

    public static void loadInterstitialAd(boolean halfScreen, LoadListener<UMInterstitialAD> listener) {
        listener.onFailure(ERROR_NO_AD, NO_AD);
    }
}
