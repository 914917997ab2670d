/*
 * Builds the category chips once from the catalogue. The chips are added to llChips in the same
 * order as types, and select depends on that order. select restyles all chips and refills the grid
 * with the chosen type's posters in catalogue order. The first type is selected when the screen
 * opens.
 */
package com.example.projectcollection2.activity;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.R;
import com.example.projectcollection2.bean.EnumVideoBean;
import com.example.projectcollection2.databinding.ActivityVideoCategoryBinding;
import com.example.projectcollection2.tools.PosterGridUtils;
import com.example.projectcollection2.tools.VideoUiUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One chip per type of the catalogue, in the order the types first appear; the grid shows the
 * posters of the selected type.
 */
public class VideoCategoryActivity extends ADActivity2<ActivityVideoCategoryBinding> {

    /**
     * Index i of this list is also the index of chip i in llChips. select relies on that to match
     * chips to types.
     */
    private final List<String> types = new ArrayList<>();

    @Override
    protected void init() {
        binding.ivBack.setOnClickListener(v -> finish());

        // LinkedHashSet drops repeated types but keeps their first-appearance order. For example,
        // 古装 from VIDEO1 comes first, then 剧情 from VIDEO2, then 奇幻 from VIDEO4.
        Set<String> set = new LinkedHashSet<>();
        for (EnumVideoBean bean : EnumVideoBean.values()) {
            set.add(bean.getType());
        }
        types.addAll(set);

        for (int i = 0; i < types.size(); i++) {
            String type = types.get(i);
            TextView chip = new TextView(this);
            chip.setText(type);
            chip.setTextSize(14);
            chip.setGravity(Gravity.CENTER);
            chip.setPadding(VideoUiUtils.dp(this, 16), VideoUiUtils.dp(this, 6), VideoUiUtils.dp(this, 16), VideoUiUtils.dp(this, 6));
            chip.setOnClickListener(v -> select(type));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only chips after the first get a left margin, so the 10dp gaps fall between chips
            // and not before the row.
            if (i > 0) {
                lp.leftMargin = VideoUiUtils.dp(this, 10);
            }
            binding.llChips.addView(chip, lp);
        }

        // This needs at least one type, so the catalogue must not be empty.
        select(types.get(0));
    }

    private void select(String type) {
        // Every chip is restyled, not only the old and new ones. A type's chip is found by
        // position, which assumes llChips holds only the chips added in init.
        for (int i = 0; i < binding.llChips.getChildCount(); i++) {
            TextView chip = (TextView) binding.llChips.getChildAt(i);
            boolean on = types.get(i).equals(type);
            chip.setBackgroundResource(on ? R.drawable.bg_category_chip_on : R.drawable.bg_category_chip_off);
            chip.setTextColor(on ? 0xFFFFFFFF : 0xFF333333);
        }

        List<EnumVideoBean> list = new ArrayList<>();
        for (EnumVideoBean bean : EnumVideoBean.values()) {
            if (bean.getType().equals(type)) {
                list.add(bean);
            }
        }
        PosterGridUtils.fill(this, binding.llGrid, list);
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
