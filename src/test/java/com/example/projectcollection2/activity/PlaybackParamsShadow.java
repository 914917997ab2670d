/*
 * Replaces MediaPlayer's playback-params getter and setter in tests that name this class in
 * @Config, so that params set through setPlaybackParams are read back; before any set, the speed
 * is 1.
 */
package com.example.projectcollection2.activity;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Robolectric's MediaPlayer keeps no playback params (the native call answers null); this one keeps them. */
@Implements(MediaPlayer.class)
public class PlaybackParamsShadow extends ShadowMediaPlayer {
    private PlaybackParams params = new PlaybackParams().setSpeed(1f);

    @Implementation
    protected PlaybackParams getPlaybackParams() {
        return params;
    }

    @Implementation
    protected void setPlaybackParams(PlaybackParams params) {
        this.params = params;
    }
}
