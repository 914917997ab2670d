/*
 * Takes the video's ordinal from the intent and closes at once if it is missing or out of range.
 * Otherwise it fills the cover, title and intro, and wires the follow button and the
 * related-poster grid. The follow state lives only in MMKV. The button writes it, and
 * refreshFollow re-reads it for the button's look. isFollowed is static, so other screens read the
 * same key.
 */
package com.example.projectcollection2.activity;


import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.R;
import com.example.projectcollection2.bean.EnumVideoBean;
import com.example.projectcollection2.databinding.ActivityVideoDetailBinding;
import com.example.projectcollection2.tools.MMKVUtils;
import com.example.projectcollection2.tools.PosterGridUtils;
import com.example.projectcollection2.tools.VideoUiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail of one EnumVideoBean, given by its ordinal (VideoUiUtils.EXTRA_ORDINAL): cover, name,
 * type and hot value, the follow toggle (MMKV key FOLLOW_KEY_PREFIX + the constant's name) and
 * the other videos of the same type.
 */
public class VideoDetailActivity extends ADActivity2<ActivityVideoDetailBinding> {

    public static final String FOLLOW_KEY_PREFIX = "follow_";

    private EnumVideoBean bean;

    @Override
    protected void init() {
        binding.ivBack.setOnClickListener(v -> finish());

        // -1 stands for a missing extra and fails the range check with any out-of-range value. The
        // return stops init before bean is used.
        int ordinal = getIntent().getIntExtra(VideoUiUtils.EXTRA_ORDINAL, -1);
        if (ordinal < 0 || ordinal >= EnumVideoBean.values().length) {
            finish();
            return;
        }
        bean = EnumVideoBean.values()[ordinal];

        binding.tvTitle.setText("影片详情");
        binding.ivCover.setImageResource(bean.getRes());
        // Tapping the cover opens the preview with the same poster resource.
        binding.ivCover.setOnClickListener(v -> startWithIntent(ImagePreViewActivity.class,
                intent -> intent.putExtra(ImagePreViewActivity.EXTRA_IMAGE_RES, bean.getRes())));
        binding.tvName.setText(bean.getTitle());
        binding.tvIntro.setText(bean.getType() + " · 热度 " + bean.getHot());

        binding.btnFollow.setOnClickListener(v -> {
            // Toggles by writing the negation of the stored flag, then re-reads it so the button
            // shows what was stored.
            MMKVUtils.getInstance().encodeBoolean(FOLLOW_KEY_PREFIX + bean.name(), !isFollowed(bean), null);
            refreshFollow();
        });
        refreshFollow();

        List<EnumVideoBean> related = new ArrayList<>();
        for (EnumVideoBean other : EnumVideoBean.values()) {
            // The identity check leaves the video itself out. The others of the same type come in
            // catalogue order.
            if (other != bean && other.getType().equals(bean.getType())) {
                related.add(other);
            }
        }
        PosterGridUtils.fill(this, binding.llRelated, related);
    }

    /**
     * The key is built from the constant's name, for example VIDEO6 gives follow_VIDEO6, so
     * renaming a constant orphans its stored flag.
     */
    public static boolean isFollowed(EnumVideoBean bean) {
        return MMKVUtils.getInstance().getBoolean(FOLLOW_KEY_PREFIX + bean.name());
    }

    private void refreshFollow() {
        boolean followed = isFollowed(bean);
        binding.btnFollow.setText(followed ? "已追剧" : "+ 追剧");
        binding.btnFollow.setTextColor(followed ? 0xFF999999 : 0xFFFFFFFF);
        binding.btnFollow.setBackgroundResource(followed ? R.drawable.bg_follow_selected : R.drawable.bg_follow_normal);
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
