/*
 * Shadows VideoView so its own code runs, and when the view is attached it reports the surface as
 * created to every registered SurfaceHolder callback.
 */
package com.example.projectcollection2.activity;

import android.view.SurfaceHolder;
import android.widget.VideoView;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

/**
 * Robolectric's own VideoView shadow only records calls. This one lets VideoView run its own code over
 * Robolectric's MediaPlayer and, as a window does, gives it its surface when the view is attached.
 */
@Implements(VideoView.class)
public class VideoViewShadow extends ShadowSurfaceView {
    @Override
    protected void onAttachedToWindow() {
        FakeSurfaceHolder holder = getFakeSurfaceHolder();
        // Iterates over a copy so that callbacks which add or remove themselves during the loop
        // don't disturb it.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }
}
