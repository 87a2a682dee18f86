package com.galnelor.fnc.entity.event;

/**
 * Update download state, sent with event code 65284: STARTED, DOWNLOADING (with progress 0-100),
 * FINISHED or FAILED.
 */
public class DownStatusEvent {

    public static final int STARTED = 65281;
    public static final int DOWNLOADING = 65282;
    public static final int FINISHED = 65283;
    public static final int FAILED = 65285;

    private final int status;
    private final int progress;

    public DownStatusEvent(int status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }
}
