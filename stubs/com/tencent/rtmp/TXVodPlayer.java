// Stand-in for the Tencent VOD player. It decodes nothing: a media address names its length in
// seconds in a "duration" query parameter, and the player plays that span on the main thread's
// clock, reporting progress every second and the end, as the real player reports them. Pause,
// resume, seek and mute act on that span.
package com.tencent.rtmp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private TXVodPlayConfig config;
    private boolean autoPlay = true;
    private boolean playing;
    private boolean mute;
    private int renderRotation;
    private int renderMode;
    private String url;
    private int duration;
    private int position;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            if (position >= duration) {
                playing = false;
                event(TXLiveConstants.PLAY_EVT_PLAY_END);
                return;
            }
            position++;
            event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
            handler.postDelayed(this, 1000);
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** 0 when started; -1 for no address; -2 when the address names no length. */
    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.isEmpty()) return -1;
        String d = Uri.parse(playUrl).getQueryParameter("duration");
        if (d == null || !d.matches("\\d+")) return -2;
        stopPlay(true);
        url = playUrl;
        duration = Integer.parseInt(d);
        position = 0;
        if (view != null) view.setStreaming(true);
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        if (listener != null) {
            Bundle status = new Bundle();
            status.putInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH, 1280);
            status.putInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT, 720);
            listener.onNetStatus(this, status);
        }
        if (autoPlay) resume();
        return 0;
    }

    public void seek(int seconds) {
        position = Math.max(0, Math.min(seconds, duration));
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (url == null || playing) return;
        playing = true;
        handler.postDelayed(tick, 1000);
    }

    public void stopPlay(boolean clearLastFrame) {
        pause();
        url = null;
        if (clearLastFrame && view != null) view.setStreaming(false);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getPlayUrl() {
        return url;
    }

    private void event(int code) {
        if (listener == null) return;
        Bundle param = new Bundle();
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, position);
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION, duration);
        listener.onPlayEvent(this, code, param);
    }
}
