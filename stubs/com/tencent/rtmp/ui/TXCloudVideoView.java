// Stand-in for the Tencent TRTC SDK (not served without its native libraries): the view a video
// stream is drawn in. No stream reaches it here, so it shows its background only.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Names the user whose stream the view is for; no stream is drawn here. */
    public void setUserId(String userId) {
    }
}
