// Stand-in for Tencent TRTC (real-time audio/video): the value types this app uses.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTC_QUALITY_Excellent = 1;

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
    }
}
