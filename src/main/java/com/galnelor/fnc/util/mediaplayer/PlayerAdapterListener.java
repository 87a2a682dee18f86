/*
 * Declares player control calls: loading a URL, playback controls, seeking to a position and a
 * playing-state query.
 */
package com.galnelor.fnc.util.mediaplayer;

public interface PlayerAdapterListener {
    void loadMedia(String url);

    void medisaPreparedCompled();

    void play();

    void reset();

    void pause();

    void stop();

    void release();

    void seekTo(int position);

    boolean isPlaying();
}
