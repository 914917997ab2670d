/*
 * Hooks each tool row to VideoToolActivity with its own mode in EXTRA_MODE. The three cards open
 * the local play, audio play and VideoEncryptionActivity screens. Nothing else is set up.
 */
package com.example.projectcollection2.fragment;

import android.view.View;

import com.example.projectcollection2.BaseFragment;
import com.example.projectcollection2.activity.AudioPlaybackActivity;
import com.example.projectcollection2.activity.LocalPlayActivity;
import com.example.projectcollection2.activity.VideoEncryptionActivity;
import com.example.projectcollection2.activity.VideoToolActivity;
import com.example.projectcollection2.databinding.FragmentPage3Binding;

/**
 * Tools tab: the eleven video tools, local play, audio play and private videos.
 */
public class Page3Fragment extends BaseFragment<FragmentPage3Binding> {

    @Override
    protected void init() {
        // Rows and modes are paired only here, so a new tool needs a row in the layout and a tool
        // call with its mode.
        tool(binding.llVideoEdit, VideoToolActivity.MODE_TRIM);
        tool(binding.llVideoSplice, VideoToolActivity.MODE_STITCH);
        tool(binding.llVideoSize, VideoToolActivity.MODE_SIZE);
        tool(binding.llVideoSpeed, VideoToolActivity.MODE_SPEED);
        tool(binding.llVideoReverse, VideoToolActivity.MODE_REVERSE);
        tool(binding.llVideoRotate, VideoToolActivity.MODE_ROTATION);
        tool(binding.llVideoWatermark, VideoToolActivity.MODE_WATERMARK);
        tool(binding.llVideoDoodle, VideoToolActivity.MODE_GRAFFITI);
        tool(binding.llVideoCompress, VideoToolActivity.MODE_COMPRESS);
        tool(binding.llVideoSticker, VideoToolActivity.MODE_STICKER);
        tool(binding.llQualityOptimize, VideoToolActivity.MODE_QUALITY);
        // These cards start their activity with no extras.
        binding.cvLocalPlay.setOnClickListener(v -> start(LocalPlayActivity.class, null));
        binding.cvAudioPlay.setOnClickListener(v -> start(AudioPlaybackActivity.class, null));
        binding.cvPrivateVideo.setOnClickListener(v -> start(VideoEncryptionActivity.class, null));
    }

    /**
     * The lambda captures mode, so each row keeps the mode from its own call; for example,
     * llVideoSplice sends MODE_STITCH.
     */
    private void tool(View row, int mode) {
        row.setOnClickListener(v -> startWithIntent(VideoToolActivity.class,
                intent -> intent.putExtra(VideoToolActivity.EXTRA_MODE, mode)));
    }
}
