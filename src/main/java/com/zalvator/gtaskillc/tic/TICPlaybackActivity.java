/*
 * Plays a single video URL from the intent in full screen with the Tencent VOD player. onCreate
 * reads the URL and title, builds views and gesture handling, starts playback, and listens to
 * phone call state so audio is muted during calls. Player progress events drive the seek bar and
 * time labels, while taps, double taps, drags and the play button drive the player and the top and
 * bottom control bars, which hide again after a delay through a handler-posted task. onPause and
 * onResume pause and resume the player, and onDestroy stops it and removes the phone listener.
 */
package com.zalvator.gtaskillc.tic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvator.gtaskillc.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Locale;

import me.jessyan.autosize.internal.CancelAdapt;

public class TICPlaybackActivity extends AppCompatActivity implements View.OnClickListener, ITXVodPlayListener, CancelAdapt {
    private TXVodPlayer player;
    /**
     * One config object is reused by every call to startPlayback.
     */
    private TXVodPlayConfig playConfig = new TXVodPlayConfig();
    private String videoUrl = "";
    private String videoTitle = "";
    private boolean isStarted;
    /**
     * True while the user drags the seek bar; progress events are ignored then so the thumb is not
     * pulled away under the finger.
     */
    private boolean isSeeking;
    /**
     * Tracks only pauses made by the user; onResume checks it so a video the user paused stays
     * paused after returning to the app.
     */
    private boolean isPaused;
    private TXCloudVideoView videoView;
    private ImageView playButton;
    private TextView currentTimeView;
    private TextView durationView;
    private SeekBar progressBar;
    /**
     * Time of the last progress update, used to apply at most one update per 500 ms.
     */
    private long lastUpdateTime;
    private TextView titleView;
    private LinearLayout topControls;
    private LinearLayout bottomControls;
    private boolean controlsShown;
    private WeakHandler handler;
    private GestureDetector gestureDetector;
    /**
     * Used by the tap paths; onTouchEvent posts the hide task with its own literal 5000, so
     * changing this field does not change that path.
     */
    private long hideDelayMillis = 5000;
    private HideControlsTask hideControlsTask;
    private PhoneStateListener phoneListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags and requestWindowFeature must come before setContentView, as Android
        // rejects a feature request after the content is set.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tic_playback);
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("tic_live_record_url");
        videoTitle = intent.getStringExtra("tic_live_record_title");
        // The player must exist before initView and startPlayback, since the seek bar listener and
        // the playback setup both use it.
        player = new TXVodPlayer(this);
        initView();
        startPlayback();
        listenPhoneState();
    }

    private void initView() {
        videoView = (TXCloudVideoView) findViewById(R.id.videoView);
        currentTimeView = (TextView) findViewById(R.id.currentTime);
        durationView = (TextView) findViewById(R.id.duration);
        playButton = (ImageView) findViewById(R.id.imageViewPlay);
        progressBar = (SeekBar) findViewById(R.id.playSeekBar);
        topControls = (LinearLayout) findViewById(R.id.layoutTit);
        bottomControls = (LinearLayout) findViewById(R.id.layoutControls);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(TextUtils.isEmpty(videoTitle) ? "暂无标题" : videoTitle);
        handler = new WeakHandler(this);
        hideControlsTask = new HideControlsTask(this);
        findViewById(R.id.imageViewClose).setOnClickListener(this);
        playButton.setOnClickListener(this);
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent point) {
                toggleControls();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
                return event1 != null && event2 != null;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // A double tap toggles playback, keeps the controls visible and restarts the hide
                // timer.
                togglePlay();
                showControls();
                if (hideControlsTask != null) {
                    handler.removeCallbacks(hideControlsTask);
                    handler.postDelayed(hideControlsTask, hideDelayMillis);
                }
                return true;
            }
        });

        gestureDetector.setIsLongpressEnabled(false);

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                // Seek bar units are seconds, matching the max set from the player duration and
                // the h:m:s formatting.
                player.seek(arg0.getProgress());
                // Setting the update time here makes the 500 ms throttle skip progress events that
                // arrive just after the seek, which could still report the old position.
                lastUpdateTime = System.currentTimeMillis();
                isSeeking = false;
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
                isSeeking = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (currentTimeView != null) {
                    // For example, progress 3725 gives 3725/3600 = 1 hour, 125/60 = 2 minutes and
                    // 5 seconds, shown as 01:02:05.
                    currentTimeView.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", progress / 3600, progress %
                            3600 / 60, progress % 3600 % 60));
                }
                if (durationView != null) {
                    durationView.setText(String
                            .format(Locale.CHINA, "%02d:%02d:%02d", seekBar.getMax() / 3600, seekBar.getMax() % 3600 /
                                    60, seekBar.getMax() % 3600 % 60));
                }
            }
        });
    }

    /**
     * 处理电话接入情况，通话期间静音播放
     */
    private void listenPhoneState() {
        // The listener holds the player only weakly, so it cannot keep the player alive after the
        // activity is gone.
        phoneListener = new PhoneCallListener(player);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(
                Context.TELEPHONY_SERVICE);
        tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    private void startPlayback() {
        // The external files directory can be null when storage is unavailable; playback then runs
        // without a cache folder.
        File cacheRoot = getExternalFilesDir(null);
        if (cacheRoot != null) {
            playConfig.setCacheFolderPath(cacheRoot.getAbsolutePath() + "/xzbcache");
        }
        playConfig.setMaxCacheItems(3);
        player.setPlayerView(videoView);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        player.setVodListener(this);
        player.setConfig(playConfig);
        player.setAutoPlay(true);
        // A result of 0 means playback started; -1 gets its own log message and any other value
        // the generic one.
        int result = player.startPlay(videoUrl);
        if (result != 0) {
            Intent in = new Intent();
            if (-1 == result) {
                Log.d("TICPlaybackActivity", "非腾讯云链接，若要放开限制请联系腾讯云商务团队");
            } else {
                Log.d("TICPlaybackActivity", "视频流播放失败，Error:");
            }
            // On failure the player is stopped, a toast is shown and the activity closes.
            stopPlayer(true);
            Toast.makeText(this, "视频流播放失败", Toast.LENGTH_LONG).show();
            finish();
        } else {
            isStarted = true;
            // controlsShown starts false, so the first start shows the controls and schedules
            // their auto-hide.
            toggleControls();
        }
    }

    /**
     * When started, flips between pause and resume; when stopped after an end or error, restarts
     * from the URL.
     */
    private void togglePlay() {
        if (isStarted) {
            if (!isPaused) {
                player.pause();
                if (playButton != null) {
                    playButton.setBackgroundResource(R.drawable.btn_bofang);
                }
            } else {
                player.resume();
                if (playButton != null) {
                    playButton.setBackgroundResource(R.drawable.btn_zanting);
                }
            }
            isPaused = !isPaused;
        } else {
            if (playButton != null) {
                playButton.setBackgroundResource(R.drawable.btn_zanting);
            }
            // stopPlayer removed the VOD listener, and startPlayback sets it again.
            startPlayback();
        }
        // Controls are shown in both cases, but the hide timer is not rescheduled here.
        showControls();
    }

    private void toggleControls() {
        if (controlsShown) {
            hideControls();
        } else {
            showControls();
            if (hideControlsTask != null) {
                // Removing any pending hide first keeps only one hide task queued.
                handler.removeCallbacks(hideControlsTask);
                handler.postDelayed(hideControlsTask, hideDelayMillis);
            }
        }
    }

    private void stopPhoneListener() {
        TelephonyManager mgr = (TelephonyManager) getApplicationContext().getSystemService(
                Context.TELEPHONY_SERVICE);
        // LISTEN_NONE stops call-state callbacks for this listener.
        mgr.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        phoneListener = null;
    }

    public void hideControls() {
        controlsShown = false;
        topControls.setVisibility(View.GONE);
        bottomControls.setVisibility(View.GONE);
    }

    public void showControls() {
        controlsShown = true;
        topControls.setVisibility(View.VISIBLE);
        bottomControls.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewClose:
                finish();
                break;
            case R.id.imageViewPlay:
                togglePlay();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isPaused)
            player.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isPaused is left unchanged here, so onResume resumes playback unless the user had paused
        // it.
        player.pause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            // Gestures are processed first; then a touch down cancels the pending hide and a touch
            // up schedules it again, so controls stay visible while a finger is down.
            gestureDetector.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(hideControlsTask);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            handler.postDelayed(hideControlsTask, 5000);
        }
        // Every touch is consumed so the detector receives the whole sequence.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped before the field is cleared, because stopPlayer does nothing once
        // player is null.
        stopPlayer(true);
        player = null;
        stopPhoneListener();
    }

    private void showError(String msg) {
        // Stopping clears isStarted, so the next play tap restarts through startPlayback.
        stopPlayer(true);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
        //是否横屏
        if (status.getInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH) > status.getInt(TXLiveConstants
                .NET_STATUS_VIDEO_HEIGHT)) {
            this.player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_LANDSCAPE);
        } else {
            this.player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                if (isSeeking) {
                    return;
                }
                int progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                int duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                long currentTime = System.currentTimeMillis();
                // Updates less than 500 ms apart are dropped; the absolute value also covers a
                // clock that moved backwards.
                if (Math.abs(currentTime - lastUpdateTime) < 500) {
                    return;
                }
                lastUpdateTime = currentTime;
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
                if (currentTimeView != null) {
                    currentTimeView.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", progress / 3600, progress %
                            3600 / 60, progress % 3600 % 60));
                }
                if (durationView != null) {
                    durationView.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", duration / 3600, duration % 3600 /
                            60, duration % 3600 % 60));
                }
                if (progressBar != null) {
                    progressBar.setMax(duration);
                }
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                showError("网络异常，请检查网络");
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // The end of the video resets the labels, seek bar and play icon, and clears
                // isStarted so the next play tap starts over from the beginning.
                stopPlayer(false);
                isPaused = false;
                if (currentTimeView != null) {
                    currentTimeView.setText(String.format(Locale.CHINA, "%s", "00:00:00"));
                }
                if (durationView != null) {
                    durationView.setText(String.format(Locale.CHINA, "%s", "00:00:00"));
                }
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
                if (playButton != null) {
                    playButton.setBackgroundResource(R.drawable.btn_bofang);
                }
                break;
        }
    }

    private void stopPlayer(boolean clear) {
        if (player != null) {
            // The listener is detached first, so no events from the stopped player reach this
            // activity.
            player.setVodListener(null);
            player.stopPlay(clear);
            isStarted = false;
        }
    }

    /**
     * Holds the activity weakly so a pending hide does not keep a destroyed activity alive; it
     * does nothing once the activity is collected.
     */
    private static class HideControlsTask implements Runnable {
        private WeakReference<TICPlaybackActivity> activityRef;

        @Override
        public void run() {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().hideControls();
            }
        }

        private HideControlsTask(TICPlaybackActivity activity) {
            activityRef = new WeakReference<TICPlaybackActivity>(activity);
        }
    }

    /**
     * Used only to post and remove the hide task; messages fall through to the default Handler
     * behaviour.
     */
    private static class WeakHandler extends Handler {
        WeakHandler(TICPlaybackActivity activity) {
            WeakReference<TICPlaybackActivity> actRef = new WeakReference<TICPlaybackActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    private static class PhoneCallListener extends PhoneStateListener {
        WeakReference<TXVodPlayer> playerRef;

        public PhoneCallListener(TXVodPlayer player) {
            playerRef = new WeakReference<TXVodPlayer>(player);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXVodPlayer player = playerRef.get();
            switch (state) {
                // Sound returns when the line is idle and is muted while a call rings or is
                // active; nothing happens once the player has been collected.
                case TelephonyManager.CALL_STATE_IDLE:
                    if (player != null)
                        player.setMute(false);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
            }
        }
    }

}
