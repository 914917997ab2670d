/*
 * Each public method here starts one asynchronous load on one ad SDK and answers the caller
 * through its OnCustomListener from that SDK's callback. Every failure goes through fail, which
 * logs the SDK's code and message and reports false. Interstitials are shown on the inherited
 * activity before the listener hears of them, so they hand back no view to place. Banners and flow
 * ads are handed back for the caller to put in a container. A UMENG native ad must also be passed
 * to UMENG_bindNativeAd before it appears. clearAndHideAdContainer empties a container again.
 */
package com.example.projectcollection2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.projectcollection2.listener.OnCustomListener;
import com.example.projectcollection2.tools.LogUtils;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.umeng.union.UMInterstitialAD;
import com.umeng.union.UMNativeAD;
import com.umeng.union.UMUnionSdk;
import com.umeng.union.widget.UMNativeLayout;
import com.umeng.union.widget.UMVideoView;

import java.util.Collections;
import java.util.List;

/**
 * Asks the three ad platforms (CSJ, YLH, UMENG) for banners, flow ads and interstitials. Every
 * answer goes to the listener as os[0] success (Boolean); on success os[1] is the ad view (for
 * UMENG banner and flow ads the UMNativeAD to bind) and os[2] the ad object.
 */
public abstract class ADActivity<T extends ViewBinding> extends BaseActivity<T> {

    /**
     * Packages whose ads are shown without a close button. None is listed.
     */
    private static final List<String> WHITE_LIST = Collections.emptyList();

    protected boolean banner;
    protected boolean flow;
    protected boolean halfVideo;
    protected boolean fullVideo;

    /**
     * This is the shared failure path. It logs the platform label with the SDK's code and message,
     * then reports a bare false, so a failed answer is a one-element array.
     */
    private void fail(String what, int code, String message, OnCustomListener listener) {
        LogUtils.d(what + " failed: " + code + " " + message);
        listener.OnCustom(false);
    }

    public void CSJ_openBabber(OnCustomListener listener) {
        TTAdSdk.loadBannerExpressAd(new TTAdSdk.ExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                fail("CSJ banner", code, message, listener);
            }

            @Override
            public void onExpressAdLoad(TTNativeExpressAd ad) {
                // The express view the SDK built goes in os[1] for the caller to attach, and the
                // TTNativeExpressAd itself goes in os[2].
                listener.OnCustom(true, ad.getExpressAdView(), ad);
            }
        });
    }

    public void CSJ_openFlowAD(OnCustomListener listener) {
        TTAdSdk.loadFeedAd(new TTAdSdk.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                fail("CSJ flow", code, message, listener);
            }

            @Override
            public void onFeedAdLoad(TTFeedAd ad) {
                // The answer has the same shape as the banner's, but carries the feed ad's own
                // view.
                listener.OnCustom(true, ad.getAdView(), ad);
            }
        });
    }

    /**
     * half is passed straight to the SDK's load call. On load the ad is shown on this activity
     * first and only then reported.
     */
    public void CSJ_openChaPing_FullScreen(boolean half, OnCustomListener listener) {
        TTAdSdk.loadInteractionExpressAd(half, new TTAdSdk.ExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                fail("CSJ interstitial", code, message, listener);
            }

            @Override
            public void onExpressAdLoad(TTNativeExpressAd ad) {
                ad.showInteractionExpressAd(activity);
                listener.OnCustom(true, ad.getExpressAdView(), ad);
            }
        });
    }

    public void YLH_openBabber(OnCustomListener listener) {
        // The banner view exists before loading starts. onADReceive has no argument, so the same
        // view is returned as both os[1] and os[2].
        UnifiedBannerView bannerView = new UnifiedBannerView(activity);
        bannerView.loadAD(new UnifiedBannerView.Listener() {
            @Override
            public void onNoAD(int code, String message) {
                fail("YLH banner", code, message, listener);
            }

            @Override
            public void onADReceive() {
                listener.OnCustom(true, bannerView, bannerView);
            }
        });
    }

    public void YLH_openFlowAD(OnCustomListener listener) {
        new NativeExpressAD(new NativeExpressAD.Listener() {
            @Override
            public void onNoAD(int code, String message) {
                fail("YLH flow", code, message, listener);
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                // loadAD(1) asks for one ad, so only the first of the list is taken. It is
                // rendered before it is handed over.
                NativeExpressADView adView = ads.get(0);
                adView.render();
                listener.OnCustom(true, adView, adView);
            }
        }).loadAD(1);
    }

    public void YLH_openChaPing_FullScreen(boolean half, OnCustomListener listener) {
        // A one-slot array lets the listener, which is built before the ad exists, reach the ad
        // after the constructor returns. A plain local variable would not be effectively final at
        // that point.
        UnifiedInterstitialAD[] ad = new UnifiedInterstitialAD[1];
        ad[0] = new UnifiedInterstitialAD(new UnifiedInterstitialAD.Listener() {
            @Override
            public void onNoAD(int code, String message) {
                fail("YLH interstitial", code, message, listener);
            }

            @Override
            public void onADReceive() {
                ad[0].show(activity);
                // The ad is already shown, so os[1] is null and only the ad object is returned.
                listener.OnCustom(true, null, ad[0]);
            }
        });
        ad[0].loadAD(!half);
    }

    public void UMENG_openBabber(OnCustomListener listener) {
        UMUnionSdk.loadBannerAd(umengNativeListener("UMENG banner", listener));
    }

    public void UMENG_openFlowAD(OnCustomListener listener) {
        UMUnionSdk.loadFeedAd(umengNativeListener("UMENG flow", listener));
    }

    /**
     * Banner and flow ads share this listener. On success the UMNativeAD fills both os[1] and
     * os[2], and nothing is on screen until the caller passes it to UMENG_bindNativeAd.
     */
    private UMUnionSdk.LoadListener<UMNativeAD> umengNativeListener(String what, OnCustomListener listener) {
        return new UMUnionSdk.LoadListener<UMNativeAD>() {
            @Override
            public void onSuccess(UMNativeAD ad) {
                listener.OnCustom(true, ad, ad);
            }

            @Override
            public void onFailure(int code, String message) {
                fail(what, code, message, listener);
            }
        };
    }

    /**
     * As with the other interstitials, the ad is shown before the listener is told, and os[1] is
     * null.
     */
    public void UMENG_openChaPing_FullScreen(boolean half, OnCustomListener listener) {
        UMUnionSdk.loadInterstitialAd(half, new UMUnionSdk.LoadListener<UMInterstitialAD>() {
            @Override
            public void onSuccess(UMInterstitialAD ad) {
                ad.show(activity);
                listener.OnCustom(true, null, ad);
            }

            @Override
            public void onFailure(int code, String message) {
                fail("UMENG interstitial", code, message, listener);
            }
        });
    }

    /**
     * Fills the card's texts and shows the ad's media in the video view or the image, whichever
     * it has; the other one is hidden.
     */
    public void UMENG_bindNativeAd(UMNativeAD ad, UMNativeLayout layout, ImageView icon, UMVideoView videoView,
                                   TextView title, TextView desc) {
        title.setText(ad.getTitle());
        desc.setText(ad.getContent());
        boolean video = ad.isVideo();
        // Visibility is set before binding, so the view handed to bindView is always the one left
        // visible. For example, a video ad binds videoView and hides icon.
        videoView.setVisibility(video ? View.VISIBLE : View.GONE);
        icon.setVisibility(video ? View.GONE : View.VISIBLE);
        ad.bindView(layout, video ? videoView : icon);
    }

    /**
     * WHITE_LIST is empty, so this always returns false.
     */
    public boolean isCurrentPackageInWhiteList() {
        return WHITE_LIST.contains(getPackageName());
    }

    public void clearAndHideAdContainer(ViewGroup container) {
        // Removing the children drops any ad view left from an earlier load. GONE, rather than
        // INVISIBLE, makes the container take no layout space.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
