/*
 * Shows a ranking screen with two tabs, each listing at most ten EnumVideoBean entries. Both lists
 * are built once in init from every enum constant: the first tab's order is a random shuffle and
 * the second is sorted by hot count, highest first. A tab switch repaints the tab headers and
 * rebuilds the whole list in code. Tapping a row opens the detail screen with the entry's enum
 * ordinal.
 */
package com.example.projectcollection2.activity;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.bean.EnumVideoBean;
import com.example.projectcollection2.databinding.ActivityVideoRankBinding;
import com.example.projectcollection2.tools.VideoUiUtils;
import com.example.projectcollection2.view.round.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoRankActivity extends ADActivity2<ActivityVideoRankBinding> {

    /**
     * Callers pass TYPE_KOUBEI or TYPE_REBO here. A missing extra opens the shuffled tab, and any
     * other int shows the sorted list in renderList, with the tab headers styled as if the second
     * tab were selected.
     */
    public static final String EXTRA_RANK_TYPE = "rank_type";
    public static final int TYPE_KOUBEI = 0;
    public static final int TYPE_REBO = 1;
    private static final int RANK_COUNT = 10;

    private int currentType = TYPE_KOUBEI;

    private List<EnumVideoBean> koubeiList = new ArrayList<>();
    private List<EnumVideoBean> reboList = new ArrayList<>();

    @Override
    protected void init() {
        currentType = getIntent().getIntExtra(EXTRA_RANK_TYPE, TYPE_KOUBEI);

        binding.ivBack.setOnClickListener(v -> finish());

        buildLists();

        binding.llTabKoubei.setOnClickListener(v -> switchTab(TYPE_KOUBEI));
        binding.llTabRebo.setOnClickListener(v -> switchTab(TYPE_REBO));

        refreshTabs();
        renderList();
    }

    private void buildLists() {
        List<EnumVideoBean> all = new ArrayList<>();
        Collections.addAll(all, EnumVideoBean.values());

        // Both lists are separate copies of the same values, so shuffling or sorting one leaves
        // the other as it is. The shuffle runs on each creation, so the first tab's order changes
        // on every open.
        koubeiList = new ArrayList<>(all);
        Collections.shuffle(koubeiList);

        reboList = new ArrayList<>(all);
        Collections.sort(reboList, new Comparator<EnumVideoBean>() {
            @Override
            public int compare(EnumVideoBean o1, EnumVideoBean o2) {
                // getHot is parsed as an int, so a non-numeric value throws NumberFormatException.
                // Subtracting o1 from o2 sorts in descending order: with hot values 500 and 1200,
                // compare returns 700, which puts 1200 first.
                return Integer.parseInt(o2.getHot()) - Integer.parseInt(o1.getHot());
            }
        });

        trimList(koubeiList);
        trimList(reboList);
    }

    private void trimList(List<EnumVideoBean> list) {
        if (list.size() > RANK_COUNT) {
            // Clearing the subList removes everything from index 10 on from the backing list in
            // place. Lists of ten or fewer are left untouched.
            list.subList(RANK_COUNT, list.size()).clear();
        }
    }

    private void switchTab(int type) {
        // Tapping the tab already shown does nothing, which avoids rebuilding identical rows.
        if (currentType == type) {
            return;
        }
        currentType = type;
        refreshTabs();
        renderList();
    }

    private void refreshTabs() {
        boolean koubei = currentType == TYPE_KOUBEI;
        // The selected tab gets the accent color, bold text and a visible underline, and the other
        // tab gets the reverse. Only the current type decides these, so the two headers always
        // mirror each other.
        binding.tvTabKoubei.setTextColor(koubei ? 0xFFFFC928 : 0xFF333333);
        binding.tvTabKoubei.setTypeface(null, koubei ? Typeface.BOLD : Typeface.NORMAL);
        binding.viewLineKoubei.setVisibility(koubei ? View.VISIBLE : View.INVISIBLE);

        binding.tvTabRebo.setTextColor(koubei ? 0xFF333333 : 0xFFFFC928);
        binding.tvTabRebo.setTypeface(null, koubei ? Typeface.NORMAL : Typeface.BOLD);
        binding.viewLineRebo.setVisibility(koubei ? View.INVISIBLE : View.VISIBLE);
    }

    private void renderList() {
        // The list is rebuilt from scratch on every call, so old rows are removed first to avoid
        // duplicates.
        binding.llList.removeAllViews();
        List<EnumVideoBean> list = currentType == TYPE_KOUBEI ? koubeiList : reboList;

        for (int i = 0; i < list.size(); i++) {
            EnumVideoBean bean = list.get(i);

            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, VideoUiUtils.dp(this, 12), 0, VideoUiUtils.dp(this, 12));
            // Each row's lambda keeps its own bean, so a tap opens that entry's detail by its enum
            // ordinal.
            row.setOnClickListener(v -> VideoUiUtils.startDetail(this, bean.ordinal()));
            binding.llList.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView tvRank = new TextView(this);
            // Ranks are zero-padded to two digits: index 0 shows 01 and index 9 shows 10. The
            // first three ranks are drawn in the accent color.
            tvRank.setText(String.format("%02d", i + 1));
            tvRank.setTextColor(i + 1 <= 3 ? 0xFFFFC928 : 0xFFCCCCCC);
            tvRank.setTextSize(20);
            tvRank.setTypeface(null, Typeface.BOLD);
            row.addView(tvRank, new LinearLayout.LayoutParams(VideoUiUtils.dp(this, 44), LinearLayout.LayoutParams.WRAP_CONTENT));

            RoundImageView cover = new RoundImageView(this);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cover.setCornerRadius(VideoUiUtils.dp(this, 12));
            cover.setImageResource(bean.getRes());
            LinearLayout.LayoutParams coverLp = new LinearLayout.LayoutParams(VideoUiUtils.dp(this, 90), VideoUiUtils.dp(this, 120));
            coverLp.leftMargin = VideoUiUtils.dp(this, 4);
            row.addView(cover, coverLp);

            LinearLayout info = new LinearLayout(this);
            info.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams infoLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            infoLp.leftMargin = VideoUiUtils.dp(this, 12);
            row.addView(info, infoLp);

            TextView title = new TextView(this);
            title.setText(bean.getTitle());
            title.setTextColor(0xFF333333);
            title.setTextSize(16);
            title.setTypeface(null, Typeface.BOLD);
            title.setMaxLines(1);
            info.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView type = new TextView(this);
            type.setText(bean.getType());
            type.setTextColor(0xFF999999);
            type.setTextSize(13);
            LinearLayout.LayoutParams typeLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            typeLp.topMargin = VideoUiUtils.dp(this, 6);
            info.addView(type, typeLp);

            // Dividers go only between rows, so ten rows get nine one-pixel lines and none follows
            // the last.
            if (i + 1 < list.size()) {
                View line = new View(this);
                line.setBackgroundColor(0xFFF0F0F0);
                binding.llList.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }
}
