package com.example.projectcollection2.activity;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.databinding.ActivityVideoCategoryBinding;

public class VideoCategoryActivity extends ADActivity2<ActivityVideoCategoryBinding> {

    @Override
    protected void init() {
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
