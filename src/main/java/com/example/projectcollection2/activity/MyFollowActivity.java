/*
 * Lists every catalogue video whose follow flag is set, using the same grid helper as the other
 * poster screens. The list is rebuilt in onResume, not in init, so flags toggled on a detail
 * screen show up on return.
 */
package com.example.projectcollection2.activity;

import android.view.View;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.bean.EnumVideoBean;
import com.example.projectcollection2.databinding.ActivityMyFollowBinding;
import com.example.projectcollection2.tools.PosterGridUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The followed videos (see VideoDetailActivity), rebuilt each time the screen shows, so a change
 * made on a detail opened from here is seen on return.
 */
public class MyFollowActivity extends ADActivity2<ActivityMyFollowBinding> {

    @Override
    protected void init() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole catalogue is scanned in declaration order, reading each flag through
        // VideoDetailActivity.isFollowed. The count and the empty hint follow the filtered list;
        // for example, none followed gives 共追 0 部 with the hint shown.
        List<EnumVideoBean> list = new ArrayList<>();
        for (EnumVideoBean bean : EnumVideoBean.values()) {
            if (VideoDetailActivity.isFollowed(bean)) {
                list.add(bean);
            }
        }
        PosterGridUtils.fill(this, binding.llGrid, list);
        binding.tvFollowCount.setText("共追 " + list.size() + " 部");
        binding.tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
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
