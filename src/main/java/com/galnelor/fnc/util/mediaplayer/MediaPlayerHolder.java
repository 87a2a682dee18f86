/*
 * Wraps one MediaPlayer. loadMedia releases any previous player and prepares the new URL
 * asynchronously, and play starts it and posts mPositionTask. That task reposts itself on a
 * main-thread Handler every 500 ms while playing. stop and release tear the player down and remove
 * the task. mPlayer is shared with the task without synchronization, so the public methods belong
 * on the main thread.
 */
package com.galnelor.fnc.util.mediaplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * Plays one audio URL at a time. The listener hears onDurationChanged and onPrepared once the
 * media is ready, onPositionChanged(duration, position) in ms while playing, onPlaybackCompleted
 * at the end, and onStateChanged(STATE_STOPPED) when a loaded clip is stopped.
 */
public class MediaPlayerHolder {
    /**
     * Value passed to onStateChanged after stop releases a loaded player.
     */
    public static final int STATE_STOPPED = 6;
    private static final int POSITION_INTERVAL_MS = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private PlaybackInfoListener mListener;

    /**
     * Reposts itself only while playing, so a pause or the end of the clip lets it lapse; the
     * completion listener removes it as well.
     */
    private final Runnable mPositionTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPlayer.isPlaying()) {
                if (mListener != null) {
                    mListener.onPositionChanged(mPlayer.getDuration(), mPlayer.getCurrentPosition());
                }
                mHandler.postDelayed(this, POSITION_INTERVAL_MS);
            }
        }
    };

    public void setPlaybackInfoListener(PlaybackInfoListener listener) {
        mListener = listener;
    }

    /** Prepares the URL in the background; play() belongs in onPrepared. */
    public void loadMedia(String url) {
        // Releasing first leaves only one player, and no callbacks from the old source reach the
        // listener.
        release();
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(mp -> {
            // With no listener set at this point, nothing is told that the media is ready.
            if (mListener != null) {
                mListener.onDurationChanged(mp.getDuration());
                mListener.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mPositionTask);
            if (mListener != null) {
                mListener.onPlaybackCompleted();
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    public void play() {
        // The isPlaying check keeps a second play from posting a second position task; the player
        // must already be prepared, so this belongs in onPrepared or later.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            mHandler.post(mPositionTask);
        }
    }

    public void stop() {
        // Stopping with no player loaded sends no state change.
        if (mPlayer != null) {
            release();
            if (mListener != null) {
                mListener.onStateChanged(STATE_STOPPED);
            }
        }
    }

    public void release() {
        mHandler.removeCallbacks(mPositionTask);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
