/*
 * Reads the stored "ad_platform" label and places ads when the activity is created, using the
 * UMENG_, YLH_ or CSJ_ loaders of the parent class. The main screen gets a banner, a feed ad and a
 * half-screen interstitial. Every other screen gets a full-screen interstitial only. The banner,
 * flow, halfVideo and fullVideo flags from the parent are checked before each request, so a kind
 * already marked is not asked for again. Each loaded banner or feed view is wrapped with a close
 * button whose click destroys the SDK object and then clears the wrapper.
 */
package com.example.projectcollection2;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.example.projectcollection2.activity.MainActivity;
import com.example.projectcollection2.databinding.ActivityMainBinding;
import com.example.projectcollection2.listener.OnCustomListener;
import com.example.projectcollection2.tools.LogUtils;
import com.example.projectcollection2.tools.MMKVUtils;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.umeng.union.UMNativeAD;
import com.umeng.union.widget.UMNativeLayout;
import com.umeng.union.widget.UMVideoView;

/**
 * Generic over the binding type so subclasses keep a typed binding. A subclass counts as the main
 * screen only when its class name contains MainActivity's full name.
 */
public abstract class ADActivity2<T extends ViewBinding> extends ADActivity<T> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The dispatch below uses binding and activity, so the parent setup has to run first.
        super.onCreate(savedInstanceState);
        // A missing value, or any label other than the two checked below, ends in the CSJ branch.
        // The equals calls are made on the literals, so null is handled.
        String platform = MMKVUtils.getInstance().getString("ad_platform");
        // contains rather than equals also matches any class whose full name begins with
        // MainActivity's, such as a nested class.
        if (getClass().getName().contains(MainActivity.class.getName())) {
            dispatchMainAd(platform);
        } else {
            dispatchOtherAd(platform);
        }
    }

    private void dispatchMainAd(String platform) {
        // A null binding also fails instanceof, so nothing is placed and the method returns.
        if (!(binding instanceof ActivityMainBinding)) return;
        ActivityMainBinding mainBinding = (ActivityMainBinding) binding;
        if ("友盟".equals(platform)) {
            LogUtils.d("ADActivity2:main:umeng");
            dispatchUmengMainAd(mainBinding);
        } else if ("优量汇".equals(platform)) {
            LogUtils.d("ADActivity2:main:ylh");
            dispatchYlhMainAd(mainBinding);
        } else {
            LogUtils.d("ADActivity2:main:csj");
            dispatchCsjMainAd(mainBinding);
        }
    }

    private void dispatchOtherAd(String platform) {
        if ("友盟".equals(platform)) {
            LogUtils.d("ADActivity2:other:umeng");
            // fullVideo is set whenever the callback fires, whatever its arguments, so later calls
            // skip the request once any callback has come back.
            if (!fullVideo) UMENG_openChaPing_FullScreen(false, os -> fullVideo = true);
        } else if ("优量汇".equals(platform)) {
            LogUtils.d("ADActivity2:other:ylh");
            if (!fullVideo) YLH_openChaPing_FullScreen(false, os -> fullVideo = true);
        } else {
            LogUtils.d("ADActivity2:other:csj");
            if (!fullVideo) CSJ_openChaPing_FullScreen(false, os -> fullVideo = true);
        }
    }

    /**
     * Callbacks read os[0] as a Boolean success flag and os[1] as the ad view. os[2], when
     * present, is the SDK object later passed to releaseAdResource; a missing os[2] becomes null,
     * which releaseAdResource ignores.
     */
    private void dispatchCsjMainAd(ActivityMainBinding mainBinding) {
        if (!banner) {
            CSJ_openBabber(os -> {
                if ((Boolean) os[0]) {
                    View adView = (View) os[1];
                    Object adObject = os.length > 2 ? os[2] : null;
                    mainBinding.clBabber.setVisibility(View.VISIBLE);
                    // Old children are removed first, so a repeated load replaces the ad instead
                    // of stacking a second one.
                    mainBinding.clBabber.removeAllViews();
                    mainBinding.clBabber.addView(wrapAdViewWithClose(adView, adObject, true));
                    // banner is set only on success, so a failed load leaves it false and the next
                    // dispatch requests again.
                    banner = true;
                }
            });
        }
        if (!flow) {
            CSJ_openFlowAD(os -> {
                if ((Boolean) os[0]) {
                    View adView = (View) os[1];
                    Object adObject = os.length > 2 ? os[2] : null;
                    mainBinding.clFlow.setVisibility(View.VISIBLE);
                    mainBinding.clFlow.removeAllViews();
                    mainBinding.clFlow.addView(wrapAdViewWithClose(adView, adObject, false));
                    flow = true;
                }
            });
        }
        // halfVideo is set whenever the callback fires, whatever its result. The true argument is
        // used here, while other screens pass false.
        if (!halfVideo) CSJ_openChaPing_FullScreen(true, os -> halfVideo = true);
    }

    /**
     * Same placement steps as the CSJ path, using the YLH loaders.
     */
    private void dispatchYlhMainAd(ActivityMainBinding mainBinding) {
        if (!banner) {
            YLH_openBabber(os -> {
                if ((Boolean) os[0]) {
                    View adView = (View) os[1];
                    Object adObject = os.length > 2 ? os[2] : null;
                    mainBinding.clBabber.setVisibility(View.VISIBLE);
                    mainBinding.clBabber.removeAllViews();
                    mainBinding.clBabber.addView(wrapAdViewWithClose(adView, adObject, true));
                    banner = true;
                }
            });
        }
        if (!flow) {
            YLH_openFlowAD(os -> {
                if ((Boolean) os[0]) {
                    View adView = (View) os[1];
                    Object adObject = os.length > 2 ? os[2] : null;
                    mainBinding.clFlow.setVisibility(View.VISIBLE);
                    mainBinding.clFlow.removeAllViews();
                    mainBinding.clFlow.addView(wrapAdViewWithClose(adView, adObject, false));
                    flow = true;
                }
            });
        }
        if (!halfVideo) YLH_openChaPing_FullScreen(true, os -> halfVideo = true);
    }

    /**
     * Here the callback delivers a UMNativeAD instead of a view. The view is built locally, and
     * the ad object itself is kept so it can be released on close.
     */
    private void dispatchUmengMainAd(ActivityMainBinding mainBinding) {
        if (!banner) {
            UMENG_openBabber(os -> {
                // If the array has fewer than two elements or the flag is false, the container
                // stays untouched and the flag stays false.
                if (os.length < 2 || !(Boolean) os[0]) return;
                UMNativeAD nativeAd = (UMNativeAD) os[1];
                View adView = createUmengNativeAdView(nativeAd, true);
                mainBinding.clBabber.setVisibility(View.VISIBLE);
                mainBinding.clBabber.removeAllViews();
                mainBinding.clBabber.addView(wrapAdViewWithClose(adView, nativeAd, true));
                banner = true;
            });
        }
        if (!flow) {
            UMENG_openFlowAD(os -> {
                if (os.length < 2 || !(Boolean) os[0]) return;
                UMNativeAD nativeAd = (UMNativeAD) os[1];
                View adView = createUmengNativeAdView(nativeAd, false);
                mainBinding.clFlow.setVisibility(View.VISIBLE);
                mainBinding.clFlow.removeAllViews();
                mainBinding.clFlow.addView(wrapAdViewWithClose(adView, nativeAd, false));
                flow = true;
            });
        }
        if (!halfVideo) UMENG_openChaPing_FullScreen(true, os -> halfVideo = true);
    }

    /**
     * Builds a vertical card inside a UMNativeLayout with a title, a description, a CENTER_CROP
     * image and a video view, all handed to UMENG_bindNativeAd. The banner flag shrinks text
     * (14/12 sp against 16/14 sp) and media height (120 dp against 180 dp). The parameter shadows
     * the banner field, so the field is neither read nor changed here.
     */
    private View createUmengNativeAdView(UMNativeAD display, boolean banner) {
        UMNativeLayout nativeLayout = new UMNativeLayout(activity);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rootParams.gravity = Gravity.CENTER;
        // Gives the card a 12 dp margin outside on every side and 12 dp padding inside.
        int margin = dp(12);
        rootParams.setMargins(margin, margin, margin, margin);
        nativeLayout.setLayoutParams(rootParams);
        nativeLayout.setPadding(dp(12), dp(12), dp(12), dp(12));

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        TextView title = new TextView(activity);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, banner ? 14 : 16);
        title.setTextColor(0xFF222222);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        title.setLayoutParams(titleParams);

        TextView desc = new TextView(activity);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        descParams.topMargin = dp(6);
        desc.setLayoutParams(descParams);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, banner ? 12 : 14);
        desc.setTextColor(0xFF666666);

        ImageView icon = new ImageView(activity);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                banner ? dp(120) : dp(180)
        );
        iconParams.topMargin = dp(8);
        icon.setLayoutParams(iconParams);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);

        UMVideoView videoView = new UMVideoView(activity);
        LinearLayout.LayoutParams videoParam = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                banner ? dp(120) : dp(180)
        );
        videoParam.topMargin = dp(8);
        videoView.setLayoutParams(videoParam);
        // Starts GONE while the image takes the slot; both views are passed to the bind call
        // below.
        videoView.setVisibility(View.GONE);

        content.addView(title);
        content.addView(desc);
        content.addView(icon);
        content.addView(videoView);
        nativeLayout.addView(content);
        // Children are attached before binding, so the bind call receives the finished view tree.
        UMENG_bindNativeAd(display, nativeLayout, icon, videoView, title, desc);
        return nativeLayout;
    }

    /**
     * Returns the ad view unchanged when isCurrentPackageInWhiteList is true. Otherwise it adds a
     * 35 dp close button: in a FrameLayout at the top-end corner for banners, or in a
     * ConstraintLayout placed by bias for feed ads.
     */
    private View wrapAdViewWithClose(View adView, Object adObject, boolean banner) {
        if (isCurrentPackageInWhiteList()) {
            return adView;
        }
        ImageView closeButton = new ImageView(activity);
        closeButton.setBackgroundResource(R.drawable.ad_close_circle_bg);
        closeButton.setImageResource(R.drawable.default_close);
        closeButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        if (banner) {
            FrameLayout container = new FrameLayout(activity);
            container.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            // The ad view's params are rebuilt as FrameLayout params so that width, height and
            // margins carry over into the new parent.
            adView.setLayoutParams(createFrameLayoutParams(adView.getLayoutParams()));
            container.addView(adView);

            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dp(35), dp(35));
            closeParams.gravity = Gravity.TOP | Gravity.END;
            closeButton.setLayoutParams(closeParams);
            // The click handler captures this wrapper, so clearAdContainer receives the wrapper
            // rather than the screen's outer container.
            closeButton.setOnClickListener(v -> clearAdContainer(container, adObject));
            container.addView(closeButton);
            return container;
        }
        ConstraintLayout container = new ConstraintLayout(activity);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // ConstraintLayout resolves constraints by view id, so both children get generated ids
        // before they are added.
        adView.setId(View.generateViewId());
        adView.setLayoutParams(createConstraintLayoutParams(adView.getLayoutParams()));
        container.addView(adView);

        closeButton.setId(View.generateViewId());
        ConstraintLayout.LayoutParams closeParams = new ConstraintLayout.LayoutParams(dp(35), dp(35));
        closeParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        closeParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        closeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        closeParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // Constraints to all four parent edges make the biases take effect. A horizontal bias near
        // 1 and a vertical bias near 0 put the button near the end and top edges.
        closeParams.horizontalBias = 0.97723824f;
        closeParams.verticalBias = 0.059859157f;
        closeButton.setLayoutParams(closeParams);
        closeButton.setOnClickListener(v -> clearAdContainer(container, adObject));
        container.addView(closeButton);
        return container;
    }

    /**
     * The SDK object is released before the views are cleared.
     */
    private void clearAdContainer(ViewGroup container, Object adObject) {
        releaseAdResource(adObject);
        clearAndHideAdContainer(container);
    }

    /**
     * Copies only width, height and margins. For example, the Umeng card's params give
     * MATCH_PARENT by WRAP_CONTENT with 12 dp margins, and its CENTER gravity is not carried over.
     * Null params give MATCH_PARENT by WRAP_CONTENT.
     */
    private FrameLayout.LayoutParams createFrameLayoutParams(ViewGroup.LayoutParams src) {
        if (src instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) src;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(mp.width, mp.height);
            lp.setMargins(mp.leftMargin, mp.topMargin, mp.rightMargin, mp.bottomMargin);
            return lp;
        }
        return src == null ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new FrameLayout.LayoutParams(src.width, src.height);
    }

    private ConstraintLayout.LayoutParams createConstraintLayoutParams(ViewGroup.LayoutParams src) {
        ConstraintLayout.LayoutParams lp;
        if (src instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) src;
            lp = new ConstraintLayout.LayoutParams(mp.width, mp.height);
            lp.setMargins(mp.leftMargin, mp.topMargin, mp.rightMargin, mp.bottomMargin);
        } else {
            lp = src == null ? new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    : new ConstraintLayout.LayoutParams(src.width, src.height);
        }
        // The ad view is tied to all four parent edges, so it is centred inside the wrapper.
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        return lp;
    }

    /**
     * Destroys the passed object if it is one of the five listed SDK types. Null or any other type
     * does nothing, which covers callbacks that sent no third element.
     */
    private void releaseAdResource(Object adObject) {
        if (adObject instanceof TTFeedAd) {
            ((TTFeedAd) adObject).destroy();
        } else if (adObject instanceof TTNativeExpressAd) {
            ((TTNativeExpressAd) adObject).destroy();
        } else if (adObject instanceof NativeExpressADView) {
            ((NativeExpressADView) adObject).destroy();
        } else if (adObject instanceof UnifiedBannerView) {
            ((UnifiedBannerView) adObject).destroy();
        } else if (adObject instanceof UMNativeAD) {
            ((UMNativeAD) adObject).destroy();
        }
    }

    private int dp(int value) {
        // Converts dp to pixels using the screen density and truncates the result. At density
        // 2.75, dp(12) gives 33 px and dp(35) gives 96 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The listener receives the Intent before startActivity, so any extras it adds reach the new
     * screen. A null listener skips that step.
     */
    public void start(Class<?> clss, OnCustomListener onCustomListener) {
        Intent intent = new Intent(activity, clss);
        if (onCustomListener != null) onCustomListener.OnCustom(intent);
        startActivity(intent);
    }
}
