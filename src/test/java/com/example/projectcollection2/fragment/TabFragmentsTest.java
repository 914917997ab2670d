/*
 * Launches MainActivity, switches tabs by clicking items of its navigation RecyclerView, and
 * clicks the entries of the four tab fragments. The Intent each click starts is read from the
 * activity's shadow to check its target class and extras. The age flag and quiz stats are written
 * through MMKVUtils before use and removed after every test, so tests don't see each other's
 * values. The home test also advances virtual time to watch the banner change page and its dots
 * follow.
 */
package com.example.projectcollection2.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.example.projectcollection2.App;
import com.example.projectcollection2.R;
import com.example.projectcollection2.activity.AudioPlaybackActivity;
import com.example.projectcollection2.activity.LocalPlayActivity;
import com.example.projectcollection2.activity.MainActivity;
import com.example.projectcollection2.activity.MyFollowActivity;
import com.example.projectcollection2.activity.QuizActivity;
import com.example.projectcollection2.activity.SearchActivity;
import com.example.projectcollection2.activity.VideoCategoryActivity;
import com.example.projectcollection2.activity.VideoDetailActivity;
import com.example.projectcollection2.activity.VideoEncryptionActivity;
import com.example.projectcollection2.activity.VideoRankActivity;
import com.example.projectcollection2.activity.VideoToolActivity;
import com.example.projectcollection2.activity.WTFKActivity;
import com.example.projectcollection2.bean.EnumVideoBean;
import com.example.projectcollection2.databinding.FragmentPage1Binding;
import com.example.projectcollection2.databinding.FragmentPage2Binding;
import com.example.projectcollection2.databinding.FragmentPage3Binding;
import com.example.projectcollection2.tools.MMKVUtils;
import com.example.projectcollection2.tools.VideoUiUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Each tab of the main screen starts the right screen with the right extras. */
@RunWith(RobolectricTestRunner.class)
public class TabFragmentsTest {
    /**
     * Quiz stat keys that the second tab reads (answered, correct, longest streak); forget removes
     * them after each test.
     */
    private static final String[] STATS = {QuizActivity.KEY_STAT_ANSWERED, QuizActivity.KEY_STAT_CORRECT,
            QuizActivity.KEY_STAT_MAX_STREAK};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // Stored before launch, so MainActivity always starts with the age flag set to true.
        MMKVUtils.getInstance().encodeBoolean("age", true, null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void forget() {
        MMKVUtils.getInstance().removeKey("age");
        for (String key : STATS) MMKVUtils.getInstance().removeKey(key);
    }

    private static void idle() {
        // Runs every task already due on the main looper without advancing virtual time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The unchecked cast lets each caller assign the fragment to its own type.
     */
    @SuppressWarnings("unchecked")
    private <F> F tab(int index) {
        // The tab index is the navigation item's position, and the fragment is found by the tag
        // fragment_pager_ followed by that index.
        activity.getBinding().rvRecyclerNavigation.getChildAt(index).performClick();
        idle();
        return (F) activity.getSupportFragmentManager().findFragmentByTag("fragment_pager_" + index);
    }

    /** Clicks the view and returns the intent it started, checked against the expected screen. */
    private Intent click(View view, Class<?> expected) {
        view.performClick();
        // getNextStartedActivity consumes the intent, so each click is matched with the start it
        // caused.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static boolean drawn(View view, int res) {
        Drawable expected = App.app.getDrawable(res);
        // Drawables loaded from one resource share a ConstantState, so equal states mean the
        // view's background came from res.
        return view.getBackground().getConstantState() == expected.getConstantState();
    }

    @Test
    public void homeEntriesBannerAndHotPosters() {
        FragmentPage1Binding b = ((Page1Fragment) tab(0)).binding;
        click(b.llSearch, SearchActivity.class);
        click(b.ivEntry1, VideoCategoryActivity.class);
        assertEquals(VideoRankActivity.TYPE_KOUBEI, click(b.ivEntry2, VideoRankActivity.class)
                .getIntExtra(VideoRankActivity.EXTRA_RANK_TYPE, -1));
        assertEquals(VideoRankActivity.TYPE_REBO, click(b.ivEntry3, VideoRankActivity.class)
                .getIntExtra(VideoRankActivity.EXTRA_RANK_TYPE, -1));
        click(b.ivEntry4, MyFollowActivity.class);
        assertEquals(QuizActivity.TYPE_DAILY, click(b.llChallenge, QuizActivity.class)
                .getIntExtra(QuizActivity.EXTRA_QUIZ_TYPE, -1));

        // There is one dot per banner page, and the first dot is lit at start.
        assertEquals(b.vfBanner.getChildCount(), b.llDots.getChildCount());
        assertEquals(true, drawn(b.llDots.getChildAt(0), R.drawable.bg_banner_dot_on));
        // Three virtual seconds move the banner to its second page, and the lit dot follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, b.vfBanner.getDisplayedChild());
        assertEquals(true, drawn(b.llDots.getChildAt(0), R.drawable.bg_banner_dot_off));
        assertEquals(true, drawn(b.llDots.getChildAt(1), R.drawable.bg_banner_dot_on));
        // The page now shown opens the detail screen for VIDEO2, passed as its enum ordinal.
        assertEquals(EnumVideoBean.VIDEO2.ordinal(), click(b.vfBanner.getCurrentView(), VideoDetailActivity.class)
                .getIntExtra(VideoUiUtils.EXTRA_ORDINAL, -1));

        EnumVideoBean hottest = EnumVideoBean.VIDEO1;
        for (EnumVideoBean bean : EnumVideoBean.values()) {
            // Hot values are numeric strings; the strict comparison keeps the earliest bean on a
            // tie, and the first hot row must open that bean.
            if (Integer.parseInt(bean.getHot()) > Integer.parseInt(hottest.getHot())) hottest = bean;
        }
        assertEquals(hottest.ordinal(), click(b.llHot.getChildAt(0), VideoDetailActivity.class)
                .getIntExtra(VideoUiUtils.EXTRA_ORDINAL, -1));
    }

    @Test
    public void quizShowsStoredStatsAgainAndStartsEachType() {
        MMKVUtils mmkv = MMKVUtils.getInstance();
        // Answered 8, correct 6 and streak 4, so the accuracy is 6 / 8 = 75%.
        int[] values = {8, 6, 4};
        for (int i = 0; i < STATS.length; i++) mmkv.encodeInt(STATS[i], values[i], null);
        FragmentPage2Binding b = ((Page2Fragment) tab(1)).binding;
        assertEquals("8", b.tvStatTotal.getText().toString());
        assertEquals("75%", b.tvStatAccuracy.getText().toString());
        assertEquals("4", b.tvStatStreak.getText().toString());

        mmkv.encodeInt(QuizActivity.KEY_STAT_ANSWERED, 9, null);
        // Raising answered to 9 and resuming shows 9 and 6 / 9 as 66%, so stats reload on resume
        // and the percentage is truncated, not rounded.
        controller.pause().resume();
        assertEquals("9", b.tvStatTotal.getText().toString());
        assertEquals("66%", b.tvStatAccuracy.getText().toString());

        View[] funcs = {b.ivFunc1, b.ivFunc2, b.ivFunc3, b.ivFunc4, b.ivFunc5};
        // Function tiles 1 to 5 start quiz types 0 to 4 in order.
        for (int type = 0; type < funcs.length; type++) {
            assertEquals(type, click(funcs[type], QuizActivity.class).getIntExtra(QuizActivity.EXTRA_QUIZ_TYPE, -1));
        }
    }

    @Test
    public void toolsStartEachModeAndThePlayers() {
        FragmentPage3Binding b = ((Page3Fragment) tab(2)).binding;
        View[] rows = {b.llVideoEdit, b.llVideoSplice, b.llVideoSize, b.llVideoSpeed, b.llVideoReverse,
                b.llVideoRotate, b.llVideoWatermark, b.llVideoDoodle, b.llVideoCompress, b.llVideoSticker,
                b.llQualityOptimize};
        // Rows and modes pair by index, and each row starts VideoToolActivity with its mode in
        // EXTRA_MODE.
        int[] modes = {VideoToolActivity.MODE_TRIM, VideoToolActivity.MODE_STITCH, VideoToolActivity.MODE_SIZE,
                VideoToolActivity.MODE_SPEED, VideoToolActivity.MODE_REVERSE, VideoToolActivity.MODE_ROTATION,
                VideoToolActivity.MODE_WATERMARK, VideoToolActivity.MODE_GRAFFITI, VideoToolActivity.MODE_COMPRESS,
                VideoToolActivity.MODE_STICKER, VideoToolActivity.MODE_QUALITY};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(modes[i], click(rows[i], VideoToolActivity.class).getIntExtra(VideoToolActivity.EXTRA_MODE, -1));
        }
        // The three cards start LocalPlayActivity, AudioPlaybackActivity and
        // VideoEncryptionActivity.
        click(b.cvLocalPlay, LocalPlayActivity.class);
        click(b.cvAudioPlay, AudioPlaybackActivity.class);
        click(b.cvPrivateVideo, VideoEncryptionActivity.class);
    }

    @Test
    public void myRowsStartFollowsAndFeedback() {
        PageMyFragment my = tab(3);
        // The list has exactly two rows: MyFollowActivity first, then WTFKActivity.
        assertEquals(2, my.binding.rvRecyclerFunc.getChildCount());
        click(my.binding.rvRecyclerFunc.getChildAt(0), MyFollowActivity.class);
        click(my.binding.rvRecyclerFunc.getChildAt(1), WTFKActivity.class);
    }
}
