/*
 * Shows one image resource, passed in by its caller, full screen under a title bar whose back
 * arrow closes the screen.
 */
package com.example.projectcollection2.activity;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.R;
import com.example.projectcollection2.databinding.ActivityImagePreViewBinding;

/**
 * Shows the image resource given in EXTRA_IMAGE_RES.
 */
public class ImagePreViewActivity extends ADActivity2<ActivityImagePreViewBinding> {

    public static final String EXTRA_IMAGE_RES = "image_res";

    @Override
    protected void init() {
        binding.tbTitle.addDefaultLeftBack(R.drawable.default_back);
        binding.tbTitle.leftImg.setOnClickListener(v -> finish());
        // When the extra is missing, the default 0 is passed to the ImageView as it is.
        binding.ivImage.setImageResource(getIntent().getIntExtra(EXTRA_IMAGE_RES, 0));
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
