// Stand-in for the Tencent video render view: no video is decoded here, so the view only shows a
// plain dark fill while a camera preview or a player draws into it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private String userId;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /** Called by the camera and the player while they draw into this view. */
    public void setStreaming(boolean on) {
        setBackgroundColor(on ? Color.DKGRAY : Color.TRANSPARENT);
    }
}
