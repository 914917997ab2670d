package com.example.projectcollection2.activity;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.databinding.ActivityVideoDetailBinding;

public class VideoDetailActivity extends ADActivity2<ActivityVideoDetailBinding> {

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
