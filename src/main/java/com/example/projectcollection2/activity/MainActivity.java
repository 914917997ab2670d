package com.example.projectcollection2.activity;

import com.example.projectcollection2.ADActivity2;
import com.example.projectcollection2.databinding.ActivityMainBinding;

/**
 * The main screen: title bar, tab fragments and the bottom navigation.
 */
public class MainActivity extends ADActivity2<ActivityMainBinding> {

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
