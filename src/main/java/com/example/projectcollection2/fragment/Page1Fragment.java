/*
 * Sets up the home tab once in init. Each entry view opens its activity, some with an extra naming
 * the rank or quiz type, and then the banner and hot rows are filled from EnumVideoBean.values().
 * Posters and dots are added in one loop, so child i of the flipper and dot i belong together. The
 * flip runnable advances the flipper, recolors the dots and reposts itself on mainHandler until
 * onDestroyView removes it.
 */
package com.example.projectcollection2.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.projectcollection2.BaseFragment;
import com.example.projectcollection2.R;
import com.example.projectcollection2.activity.MyFollowActivity;
import com.example.projectcollection2.activity.QuizActivity;
import com.example.projectcollection2.activity.SearchActivity;
import com.example.projectcollection2.activity.VideoCategoryActivity;
import com.example.projectcollection2.activity.VideoRankActivity;
import com.example.projectcollection2.bean.EnumVideoBean;
import com.example.projectcollection2.databinding.FragmentPage1Binding;
import com.example.projectcollection2.tools.PosterGridUtils;
import com.example.projectcollection2.tools.VideoUiUtils;
import com.example.projectcollection2.view.round.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home tab: search bar, poster banner with its dots, the four entries, the daily challenge and
 * the hottest posters.
 */
public class Page1Fragment extends BaseFragment<FragmentPage1Binding> {

    private static final int BANNER_COUNT = 5;
    private static final int HOT_COUNT = 6;
    /**
     * Milliseconds between flips, used for the first post and for every repost.
     */
    private static final long FLIP_INTERVAL = 3000;

    /**
     * Shows the next banner poster and moves the dot with it, every FLIP_INTERVAL.
     */
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            // When binding is null the run returns without reposting, which ends the flip loop.
            if (binding == null) return;
            binding.vfBanner.showNext();
            updateDots();
            // Reposting the same runnable keeps the cycle going, and removeCallbacks(flip) cancels
            // whichever post is pending.
            mainHandler.postDelayed(this, FLIP_INTERVAL);
        }
    };

    @Override
    protected void init() {
        binding.llSearch.setOnClickListener(v -> start(SearchActivity.class, null));
        binding.ivEntry1.setOnClickListener(v -> start(VideoCategoryActivity.class, null));
        binding.ivEntry2.setOnClickListener(v -> startWithIntent(VideoRankActivity.class,
                intent -> intent.putExtra(VideoRankActivity.EXTRA_RANK_TYPE, VideoRankActivity.TYPE_KOUBEI)));
        binding.ivEntry3.setOnClickListener(v -> startWithIntent(VideoRankActivity.class,
                intent -> intent.putExtra(VideoRankActivity.EXTRA_RANK_TYPE, VideoRankActivity.TYPE_REBO)));
        binding.ivEntry4.setOnClickListener(v -> start(MyFollowActivity.class, null));
        binding.llChallenge.setOnClickListener(v -> startWithIntent(QuizActivity.class,
                intent -> intent.putExtra(QuizActivity.EXTRA_QUIZ_TYPE, QuizActivity.TYPE_DAILY)));

        initBanner();
        initHot();
    }

    private void initBanner() {
        EnumVideoBean[] beans = EnumVideoBean.values();
        // Takes at most BANNER_COUNT beans in enum order. With 3 values only 3 posters and 3 dots
        // are made; with 8 values only the first 5.
        for (int i = 0; i < BANNER_COUNT && i < beans.length; i++) {
            EnumVideoBean bean = beans[i];
            RoundImageView poster = new RoundImageView(context());
            poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
            poster.setCornerRadius(VideoUiUtils.dp(context(), 12));
            poster.setImageResource(bean.getRes());
            // bean is a new local on each pass, so each poster opens the detail for its own
            // ordinal.
            poster.setOnClickListener(v -> VideoUiUtils.startDetail(context(), bean.ordinal()));
            binding.vfBanner.addView(poster);

            View dot = new View(context());
            int size = VideoUiUtils.dp(context(), 7);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMarginStart(VideoUiUtils.dp(context(), 3));
            lp.setMarginEnd(VideoUiUtils.dp(context(), 3));
            binding.llDots.addView(dot, lp);
        }
        // Colors the dots for the first poster before any flip happens.
        updateDots();
        mainHandler.postDelayed(flip, FLIP_INTERVAL);
    }

    private void updateDots() {
        // Dot i is on only when i equals the displayed child index, which works because posters
        // and dots were added in the same order.
        int current = binding.vfBanner.getDisplayedChild();
        for (int i = 0; i < binding.llDots.getChildCount(); i++) {
            binding.llDots.getChildAt(i).setBackgroundResource(
                    i == current ? R.drawable.bg_banner_dot_on : R.drawable.bg_banner_dot_off);
        }
    }

    /**
     * The HOT_COUNT posters with the highest hot values, highest first.
     */
    private void initHot() {
        List<EnumVideoBean> beans = new ArrayList<>(Arrays.asList(EnumVideoBean.values()));
        // Sorts a copy by hot parsed as an integer, largest first: hot values 80, 250 and 120 come
        // out as 250, 120, 80. A hot string that is not a decimal integer makes parseInt throw.
        beans.sort((o1, o2) -> Integer.parseInt(o2.getHot()) - Integer.parseInt(o1.getHot()));
        // Math.min keeps subList in range when there are fewer than HOT_COUNT beans.
        for (EnumVideoBean bean : beans.subList(0, Math.min(HOT_COUNT, beans.size()))) {
            LinearLayout item = PosterGridUtils.poster(context(), bean);
            LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(
                    VideoUiUtils.dp(context(), 100), LinearLayout.LayoutParams.WRAP_CONTENT);
            itemLp.setMarginEnd(VideoUiUtils.dp(context(), 10));
            binding.llHot.addView(item, itemLp);

            TextView hot = new TextView(context());
            // The hot label is added to the poster item after the item is placed in llHot, so it
            // follows the item's own children.
            hot.setText("热度 " + bean.getHot());
            hot.setTextColor(0xFFFF8F00);
            hot.setTextSize(11);
            hot.setGravity(Gravity.START);
            item.addView(hot);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending flip before the views are torn down.
        mainHandler.removeCallbacks(flip);
        super.onDestroyView();
    }
}
