/*
 * An audio clip's URL and duration; the duration is a long whose unit the code does not state.
 */
package com.galnelor.fnc.entity.response;

public class AudioInfo {
    private long duration;
    private String url;

    public long getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }
}
