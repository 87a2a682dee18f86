/*
 * Callback interface through which playback reports duration, position with percent, state,
 * preparation and completion.
 */
package com.galnelor.fnc.util.mediaplayer;

public interface PlaybackInfoListener {
    void onDurationChanged(int duration);
    void onPositionChanged(int position, int percent);
    void onStateChanged(int state);
    void onPrepared();
    void onPlaybackCompleted();
}
