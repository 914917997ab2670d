/*
 * Checks the video catalogue screens under Robolectric against EnumVideoBean, so expected titles
 * are computed from the enum rather than written out. open builds and sets up an activity, then
 * idles the main looper so posted work has run. binding reaches the typed view binding through
 * BaseActivity. Grids are read as LinearLayout rows of LinearLayout cells, with the title as each
 * cell's second child. assertOpensDetail links every screen to VideoDetailActivity through the
 * bean ordinal in the started intent. Follow state is kept in MMKV under FOLLOW_KEY_PREFIX plus
 * the enum name.
 */
package com.example.projectcollection2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.projectcollection2.App;
import com.example.projectcollection2.BaseActivity;
import com.example.projectcollection2.bean.EnumVideoBean;
import com.example.projectcollection2.databinding.ActivityImagePreViewBinding;
import com.example.projectcollection2.databinding.ActivityMyFollowBinding;
import com.example.projectcollection2.databinding.ActivitySearchBinding;
import com.example.projectcollection2.databinding.ActivityVideoCategoryBinding;
import com.example.projectcollection2.databinding.ActivityVideoDetailBinding;
import com.example.projectcollection2.databinding.ActivityVideoRankBinding;
import com.example.projectcollection2.databinding.ActivityWtfkactivityBinding;
import com.example.projectcollection2.tools.MMKVUtils;
import com.example.projectcollection2.tools.VideoUiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Search, category, detail with follow and image preview, my follows, rank and feedback. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueScreensTest {

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The cast is unchecked: the caller picks the binding type through its variable, and a wrong
     * choice throws ClassCastException at that assignment.
     */
    @SuppressWarnings("unchecked")
    private static <B> B binding(Activity activity) {
        return (B) ((BaseActivity<?>) activity).getBinding();
    }

    private static Intent detail(EnumVideoBean bean) {
        // The detail screen takes the enum ordinal, so reordering EnumVideoBean changes which
        // video a given ordinal opens.
        return new Intent(App.app, VideoDetailActivity.class).putExtra(VideoUiUtils.EXTRA_ORDINAL, bean.ordinal());
    }

    /** The poster cells of a grid, in order (empty filler cells left out). */
    private static List<LinearLayout> cells(LinearLayout grid) {
        List<LinearLayout> cells = new ArrayList<>();
        for (int r = 0; r < grid.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                // Only LinearLayout children count as cells, so any other child of a row is
                // skipped.
                if (row.getChildAt(c) instanceof LinearLayout) cells.add((LinearLayout) row.getChildAt(c));
            }
        }
        return cells;
    }

    private static List<String> titles(LinearLayout grid) {
        List<String> titles = new ArrayList<>();
        // Child 1 of each cell must be the title TextView, or the cast throws.
        for (LinearLayout cell : cells(grid)) titles.add(((TextView) cell.getChildAt(1)).getText().toString());
        return titles;
    }

    private static void assertOpensDetail(Activity from, View poster, EnumVideoBean bean) {
        poster.performClick();
        // Reads the start recorded on from's shadow, so from must be the screen that owns the
        // poster.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bean.ordinal(), next.getIntExtra(VideoUiUtils.EXTRA_ORDINAL, -1));
    }

    @Test
    public void searchShowsMatchingTitlesAndEmptyHint() {
        SearchActivity activity = open(SearchActivity.class, new Intent(App.app, SearchActivity.class));
        ActivitySearchBinding b = binding(activity);
        // With nothing typed the empty hint is showing.
        assertEquals(View.VISIBLE, b.tvEmpty.getVisibility());

        // Filtering runs on each text change without a submit, and only VIDEO8 matches this query.
        b.etSearch.setText("毛球");
        assertEquals(View.GONE, b.tvEmpty.getVisibility());
        assertEquals(List.of(EnumVideoBean.VIDEO8.getTitle()), titles(b.llGrid));
        assertOpensDetail(activity, cells(b.llGrid).get(0), EnumVideoBean.VIDEO8);

        b.etSearch.setText("没有这部片");
        assertEquals(View.VISIBLE, b.tvEmpty.getVisibility());
        assertTrue(cells(b.llGrid).isEmpty());
        // A blank query is handled like no query: the hint shows and the grid stays empty.
        b.etSearch.setText(" ");
        assertEquals(View.VISIBLE, b.tvEmpty.getVisibility());
        assertTrue(cells(b.llGrid).isEmpty());
    }

    @Test
    public void categoryChipFiltersTheGrid() {
        VideoCategoryActivity activity = open(VideoCategoryActivity.class, new Intent(App.app, VideoCategoryActivity.class));
        ActivityVideoCategoryBinding b = binding(activity);
        List<String> types = new ArrayList<>();
        // Types are collected in first-appearance order with duplicates dropped, giving the count
        // and order the chips are expected to follow.
        for (EnumVideoBean bean : EnumVideoBean.values()) if (!types.contains(bean.getType())) types.add(bean.getType());
        assertEquals(types.size(), b.llChips.getChildCount());

        // Only the first and last chips are checked; for each, the grid must list exactly the
        // beans of that type in enum order.
        for (int i : new int[]{0, types.size() - 1}) {
            b.llChips.getChildAt(i).performClick();
            List<String> expected = new ArrayList<>();
            for (EnumVideoBean bean : EnumVideoBean.values()) if (bean.getType().equals(types.get(i))) expected.add(bean.getTitle());
            assertEquals(types.get(i), ((TextView) b.llChips.getChildAt(i)).getText().toString());
            assertEquals(expected, titles(b.llGrid));
        }
        // valueOf throws if VIDEO72 is absent; the last cell under its type's chip must open it,
        // so it must be the last bean of that type.
        EnumVideoBean last = EnumVideoBean.valueOf("VIDEO72");
        b.llChips.getChildAt(types.indexOf(last.getType())).performClick();
        List<LinearLayout> cells = cells(b.llGrid);
        assertOpensDetail(activity, cells.get(cells.size() - 1), last);
    }

    @Test
    public void followOnDetailShowsInMyFollowsAndUnfollowRemovesIt() {
        EnumVideoBean bean = EnumVideoBean.VIDEO3;
        // Clearing every follow key gives the follows screen a known empty start, whatever earlier
        // tests did.
        for (EnumVideoBean each : EnumVideoBean.values()) MMKVUtils.getInstance().removeKey(VideoDetailActivity.FOLLOW_KEY_PREFIX + each.name());
        ActivityController<MyFollowActivity> follows = Robolectric.buildActivity(MyFollowActivity.class).setup();
        ActivityMyFollowBinding fb = binding(follows.get());
        assertEquals(View.VISIBLE, fb.tvEmpty.getVisibility());
        // The follows screen is paused while the detail screen is used and resumed afterwards, so
        // its list must refresh on resume.
        follows.pause();

        VideoDetailActivity activity = open(VideoDetailActivity.class, detail(bean));
        ActivityVideoDetailBinding b = binding(activity);
        assertEquals(bean.getTitle(), b.tvName.getText().toString());
        assertTrue(b.tvIntro.getText().toString().contains(bean.getType()));
        assertTrue(b.tvIntro.getText().toString().contains(bean.getHot()));
        // The related list includes VIDEO1 and leaves out the video being shown.
        assertTrue(titles(b.llRelated).contains(EnumVideoBean.VIDEO1.getTitle()));
        assertTrue(!titles(b.llRelated).contains(bean.getTitle()));
        // The first click follows; the second click, made later, unfollows.
        b.btnFollow.performClick();

        follows.resume();
        assertEquals(View.GONE, fb.tvEmpty.getVisibility());
        // Only checks that the count text contains "1", not its exact wording.
        assertTrue(fb.tvFollowCount.getText().toString().contains("1"));
        assertEquals(List.of(bean.getTitle()), titles(fb.llGrid));
        assertOpensDetail(follows.get(), cells(fb.llGrid).get(0), bean);
        follows.pause();

        b.btnFollow.performClick();
        follows.resume();
        assertEquals(View.VISIBLE, fb.tvEmpty.getVisibility());
        assertTrue(cells(fb.llGrid).isEmpty());
    }

    @Test
    public void detailCoverOpensPreviewWithThePoster() {
        EnumVideoBean bean = EnumVideoBean.VIDEO15;
        VideoDetailActivity activity = open(VideoDetailActivity.class, detail(bean));
        ActivityVideoDetailBinding b = binding(activity);
        b.ivCover.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreViewActivity.class.getName(), next.getComponent().getClassName());
        // The preview receives the drawable resource id, and getCreatedFromResId confirms the
        // image view was filled from that same id.
        assertEquals(bean.getRes(), next.getIntExtra(ImagePreViewActivity.EXTRA_IMAGE_RES, 0));

        ImagePreViewActivity preview = open(ImagePreViewActivity.class, next);
        ActivityImagePreViewBinding pb = binding(preview);
        assertNotNull(pb.ivImage.getDrawable());
        assertEquals(bean.getRes(), shadowOf(pb.ivImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rankRowOpensItsDetail() {
        VideoRankActivity activity = open(VideoRankActivity.class, new Intent(App.app, VideoRankActivity.class)
                .putExtra(VideoRankActivity.EXTRA_RANK_TYPE, VideoRankActivity.TYPE_REBO));
        ActivityVideoRankBinding b = binding(activity);
        EnumVideoBean hottest = EnumVideoBean.VIDEO1;
        // Picks the bean with the highest hot value parsed as an integer, and the earlier bean
        // wins a tie because the comparison is strict. parseInt throws on any non-numeric hot
        // value.
        for (EnumVideoBean bean : EnumVideoBean.values()) {
            if (Integer.parseInt(bean.getHot()) > Integer.parseInt(hottest.getHot())) hottest = bean;
        }
        assertOpensDetail(activity, b.llList.getChildAt(0), hottest);
    }

    @Test
    public void feedbackRefusesEmptyTextAndClearsFieldsOnSubmit() {
        WTFKActivity activity = open(WTFKActivity.class, new Intent(App.app, WTFKActivity.class));
        // A dialog is already showing as soon as the feedback screen opens.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ActivityWtfkactivityBinding b = binding(activity);
        b.etEmail.setText("a@b.c");
        // Submitting with only an email filled in is refused, and the typed email is kept.
        b.tvResult.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals("a@b.c", b.etEmail.getText().toString());

        b.etText.setText("播放卡顿");
        b.etTel.setText("13800000000");
        b.tvResult.performClick();
        assertEquals("反馈内容已提交！", ShadowToast.getTextOfLatestToast());
        // Concatenating the three fields and comparing the result with an empty string checks that
        // all three were cleared in one assertion.
        assertEquals("", b.etText.getText().toString() + b.etEmail.getText() + b.etTel.getText());
    }
}
