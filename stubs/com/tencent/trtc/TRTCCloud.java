// Stand-in for Tencent TRTC (real-time audio/video). There is no camera, microphone or media
// cloud here: it keeps the device state (preview view, front or back camera, microphone) and
// answers entering and leaving a room through its listener as the cloud would, reporting this
// device's network as excellent. Nothing goes over the network.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

public class TRTCCloud {
    private static TRTCCloud instance;
    private TRTCCloudListener listener = new TRTCCloudListener() {
    };
    private TXCloudVideoView previewView;
    private boolean frontCamera;
    private boolean audioOn;
    private TRTCCloudDef.TRTCParams room;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener != null ? listener : new TRTCCloudListener() {
        };
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        previewView = view;
        view.setStreaming(true);
    }

    public void stopLocalPreview() {
        if (previewView != null) previewView.setStreaming(false);
        previewView = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void startLocalAudio() {
        audioOn = true;
    }

    public void stopLocalAudio() {
        audioOn = false;
    }

    public boolean isPreviewing() {
        return previewView != null;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isAudioOn() {
        return audioOn;
    }

    /** -3316: no room id; otherwise the room is entered and the local quality reported. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params.roomId <= 0) {
            listener.onError(-3316, "invalid room id", null);
            return;
        }
        room = params;
        listener.onEnterRoom(0);
        TRTCCloudDef.TRTCQuality local = new TRTCCloudDef.TRTCQuality();
        local.userId = params.userId;
        local.quality = TRTCCloudDef.TRTC_QUALITY_Excellent;
        listener.onNetworkQuality(local, new ArrayList<TRTCCloudDef.TRTCQuality>());
    }

    public void exitRoom() {
        if (room != null) {
            room = null;
            listener.onExitRoom(0);
        }
    }
}
