// Stand-in for the Agora RTC SDK 3.x (not served without its native libraries): the camera, microphone
// and channel service are devices and a host not present here. Joining a channel succeeds with
// this device alone in it: no other user ever joins, so no remote video is reported.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {
    private static RtcEngine sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler mHandlerCallbacks;
    private boolean mJoined;
    private long mJoinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        mHandlerCallbacks = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (sInstance == null) {
            sInstance = new RtcEngine(handler);
        }
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.mHandler.removeCallbacksAndMessages(null);
            sInstance = null;
        }
    }

    /** A surface for a video; nothing is drawn on it here. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, final int uid) {
        final long start = SystemClock.elapsedRealtime();
        mJoined = true;
        mJoinedAt = start;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHandlerCallbacks.onJoinChannelSuccess(channelName, uid, (int) (SystemClock.elapsedRealtime() - start));
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (!mJoined) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        mJoined = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHandlerCallbacks.onLeaveChannel(stats);
            }
        });
        return 0;
    }
}
