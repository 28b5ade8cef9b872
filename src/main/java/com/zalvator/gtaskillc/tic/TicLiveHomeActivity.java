/*
 * Runs the anchor's side of a live room. It reads the room and live ids from the intent, logs into
 * IM and creates the room, then starts a local preview once camera and microphone permission is
 * granted. The preview's dropdown menu enters the room and turns on audio. Entering starts a
 * one-second timer, loads members with type 3 and reports status 1; confirming leave reports 2 and
 * opens the finish screen. Join, quit and group-text callbacks feed a capped chat list and an
 * audience counter, and network quality drives a signal icon.
 */
package com.zalvator.gtaskillc.tic;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.base.BaseActivity;
import com.zalvator.baselibrary.dialog.ADialogs;
import com.zalvator.baselibrary.dialog.ADialogsConvertListener;
import com.zalvator.baselibrary.dialog.DialogHolder;
import com.zalvator.baselibrary.dialog.Dialogs;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.wechat.WxShareHelper;
import com.zalvator.gtaskillc.tic.adapter.ChatMessageAdapter;
import com.zalvator.gtaskillc.tic.adapter.TICUserAvatarListAdapter;
import com.zalvator.gtaskillc.tic.adapter.TicLiveHomeMembersAdapter;
import com.zalvator.gtaskillc.tic.classroom.EnterRoomRequest;
import com.zalvator.gtaskillc.tic.classroom.LiveRoomListeners;
import com.zalvator.gtaskillc.tic.bean.TCChatEntity;
import com.zalvator.gtaskillc.tic.bean.TICLiveUserInfo;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.tic.widget.DropdownMenu;
import com.zalvator.gtaskillc.util.PermissionHelper;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.api.ApiService;
import com.zalvator.network.HttpManager;
import com.zalvator.network.error.ApiError;
import com.zalvator.network.util.RequestParamEncoder;
import com.zalvator.network.BaseApiManager;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主播直播间 Activity
 * 本地预览推流、成员列表与聊天消息
 */

public class TicLiveHomeActivity extends BaseActivity implements View.OnClickListener,
        LiveRoomListeners.MessageListener, LiveRoomListeners.StreamListener, LiveRoomListeners.ClassroomListener {
    private TXCloudVideoView videoView;
    private TRTCCloud trtcCloud;
    private TextView anchorView;
    private TextView elapsedView;
    private ImageView avatarImage;
    private ImageView signalImage;
    private ListView chatListView;
    private ImageView switchCameraButton;
    private ImageView exitButton;
    private ImageView shareButton;
    private TextView titleView;
    private boolean cameraFront = true;

    private int roomId;
    private int liveId;
    private String liveTitle;
    private long joinCount = 0;
    /**
     * Package-visible so GroupProfilesCallback can overwrite it. It starts at 1, rises with each
     * accepted join and falls with each quit, but never goes below 0.
     */
    long audienceCount = 1;
    TextView audienceCountView;
    private ArrayList<TCChatEntity> chatEntities;
    private ChatMessageAdapter chatAdapter;

    /**
     * Cached login user read in initListener. Its login name identifies the local stream and is
     * filtered out of join, quit and signal events; its nick name and user id go into
     * addAnchorDetail.
     */
    TicCheckUserBean checkUser;
    private TicUserInfoEntity userInfo;
    private RecyclerView avatarListView;
    /**
     * Package-visible so GroupProfilesCallback can add rows when members load with type 3.
     */
    TICUserAvatarListAdapter avatarAdapter;
    private LiveRoomListeners liveManager;

    /**
     * Daemon Timer created by startElapsedTimer; the null check there stops a second call from
     * scheduling another task.
     */
    private Timer elapsedTimer;
    private ElapsedTimerTask elapsedTimerTask;
    /**
     * Seconds since entering the room. It is incremented on the timer thread and formatted on the
     * UI thread.
     */
    protected long elapsedSeconds = 0;
    /**
     * Holds the members list popup. It is built on the first showMembersPopup call and reused
     * while it, membersAdapter and membersView all exist.
     */
    private PopupWindow sharePopup;
    private TextView membersCountView;
    private TicLiveHomeMembersAdapter membersAdapter;
    private View membersView;
    /**
     * Maps a quality value from 1 to 6 to a drawable; initSignalIcons fills it and
     * updateSignalLevel reads it.
     */
    private SparseIntArray signalIcons = null;
    private String livePhoto;
    private String createTime;
    /**
     * Server base URL followed by live/file/; livePhoto is appended to it for the share thumbnail.
     */
    private String fileBaseUrl;

    public TicLiveHomeActivity() {
        new RxPermissions(this);
    }

    /**
     * Clears the cached live id, stops preview and audio, exits and destroys the room, then
     * detaches the permission and room callbacks. It is called from onDestroy, so it also runs
     * after openFinishActivity or a dialog calls finish.
     */
    private void releaseResources() {
        CacheStore.getInstance().put("tic_live_id", "");
        stopPreview();
        leaveRoom();
        PermissionHelper.getInstance().clearCallback();
        liveManager.setRoomCallback(null);
    }

    /**
     * Reports stop (2) to both endpoints, then starts the finish screen with the live id and
     * finishes this activity.
     */
    private void openFinishActivity() {
        updateLiveStatus(2);
        addAnchorDetail(2);

        Intent intent = new Intent(TicLiveHomeActivity.this, TicLiveFinishActivity.class);
        intent.putExtra("tic_live_id", liveId);
        startActivity(intent);
        finish();
    }

    /**
     * The share, QR-code and cancel buttons each dismiss and destroy the dialog after acting. The
     * QR-code screen receives the create time and live id, and tapping outside also closes the
     * dialog.
     */
    private void showShareDialog() {
        Dialogs.newInstance().setLayoutRes(R.layout.dialog_share_live).setConvertListener(new ADialogsConvertListener() {
            @Override
            protected void convert(DialogHolder holder, ADialogs dialog) {
                holder.getView(R.id.live_share_wechat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareToWeChat();

                        dialog.dismiss();
                        dialog.onDestroy();
                    }
                });
                holder.getView(R.id.live_share_qrcode).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 二维码
                        Intent intent = new Intent(TicLiveHomeActivity.this, TicLiveQRCodeActivity.class);
                        intent.putExtra("tic_live_create_time", createTime);
                        intent.putExtra("tic_live_id", liveId);
                        startActivity(intent);

                        dialog.dismiss();
                        dialog.onDestroy();
                    }
                });

                holder.getView(R.id.live_share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dialog.onDestroy();
                    }
                });
            }
        }).setCanceledOnTouchOutside(true).show(getSupportFragmentManager());
    }

    /**
     * Loads the cover from fileBaseUrl + livePhoto. On success it shares a web page for this live
     * id with a thumbnail; if loading fails it shares the same page, title and text with no image.
     */
    private void shareToWeChat() {
        // 微信分享
        Glide.with(TicLiveHomeActivity.this).load(fileBaseUrl + livePhoto).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Only a BitmapDrawable supplies a bitmap; other drawables share without one. The
                // bitmap is then compressed to a 32 KB target, presumably for the share thumbnail.
                Bitmap bitmap1 = resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap() : null;
                if (bitmap1 != null) {
                    bitmap1 = UiUtils.compressBitmap(bitmap1, 32 * 1024);
                }
                String appid = "YOUR_WECHAT_APP_ID";
                // 待分享的网页地址
                String url = "https://live.example/glive/app/#/livedetail/" + liveId;
                // 分享的标题
                String title = liveTitle;
                // 分享的内容
                String content = getString(R.string.string_join_live_now);
                // 分享的图片
                WxShareHelper.shareWebpage(TicLiveHomeActivity.this, appid, url, title, content, bitmap1);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // 待分享的网页地址
                String appid = "YOUR_WECHAT_APP_ID";
                String url = "https://live.example/glive/app/#/livedetail/" + liveId;
                // 分享的标题
                String title = liveTitle;
                // 分享的内容
                String content = getString(R.string.string_join_live_now);

                WxShareHelper.shareWebpage(TicLiveHomeActivity.this, appid, url, title, content, null);
            }
        });
    }

    /**
     * Binds the video view to the login name and starts the front-camera preview. The room is
     * entered only when the DropdownMenu item is clicked, and that click also starts local audio.
     */
    private void startLocalPreview() {
        // 开启本地预览
        trtcCloud = liveManager.getTrtcCloud();
        videoView.setUserId(checkUser.getLoginName());
        trtcCloud.startLocalPreview(true, videoView);

        // 创建 DropdownMenu
        DropdownMenu menu = new DropdownMenu(anchorView);
        menu.setListener(new DropdownMenu.DropdownMenuListener() {
            @Override
            public void onItemClick(DropdownMenu dropdownMenu) {
                enterRoom();
                setAudioEnabled(true);
            }
        });
        menu.show();
    }

    /**
     * The first tick comes one second after scheduling, then one tick follows every second.
     */
    private void startElapsedTimer() {
        if (elapsedTimer == null) {
            elapsedTimer = new Timer(true);
            elapsedTimerTask = new ElapsedTimerTask();
            elapsedTimer.schedule(elapsedTimerTask, 1000, 1000);
        }
    }

    /**
     * Cancels only the task; elapsedTimer keeps its value, so a later startElapsedTimer call
     * schedules nothing.
     */
    private void stopElapsedTimer() {
        if (elapsedTimer != null) {
            elapsedTimerTask.cancel();
        }
    }

    /**
     * Acts only once startLocalPreview has assigned trtcCloud, which happens in the
     * permission-granted path.
     */
    private void stopPreview() {
        if (trtcCloud != null) {
            trtcCloud.stopLocalPreview();
            setAudioEnabled(false);
        }
    }

    /**
     * Stops the timer before exiting, then exits and destroys the room for roomId with no
     * callbacks.
     */
    private void leaveRoom() {
        stopElapsedTimer();
        liveManager.exitRoom(true, null);
        liveManager.destroyRoom(roomId, null);
    }

    /**
     * With no cached user it shows a toast and returns. A successful login chains into createRoom;
     * a failure is only logged, so no room is created.
     */
    private void loginIm() {
        if (checkUser == null) {
            Toast.makeText(TicLiveHomeActivity.this, R.string.tip_login_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        liveManager.login(checkUser.getLoginName(), checkUser.getUserSig(), new LiveRoomListeners.RoomCallback() {
            @Override
            public void onError(String module, int code, String msg) {
                Log.e("LiveHomeActivity", (checkUser.getLoginName() + ":登录失败, err:" + code + "  msg: " + msg));
            }

            @Override
            public void onSuccess(Object data) {
                Log.e("LiveHomeActivity", "登录成功：" + checkUser.getLoginName());
                createRoom();
            }
        });
    }

    /**
     * Horizontal avatar strip; the adapter receives the login name.
     */
    private void initAvatarList() {
        avatarAdapter = new TICUserAvatarListAdapter(this, checkUser.getLoginName());
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        avatarListView.setLayoutManager(llm);
        avatarListView.setAdapter(avatarAdapter);
    }

    /**
     * chatEntities is handed to this adapter; addChatMessage later changes that list in place and
     * then notifies the adapter.
     */
    private void initChatList() {
        chatAdapter = new ChatMessageAdapter(this, chatListView, chatEntities);
        chatListView.setAdapter(chatAdapter);
    }

    /**
     * Values 5 and 6 use ic_signal_5, and 1 to 4 use ic_signal_4. updateSignalLevel clamps to
     * 1..6, so every lookup finds a key.
     */
    private void initSignalIcons() {
        signalIcons = new SparseIntArray();
        signalIcons.put(6, R.drawable.ic_signal_5);
        signalIcons.put(5, R.drawable.ic_signal_5);
        signalIcons.put(4, R.drawable.ic_signal_4);
        signalIcons.put(3, R.drawable.ic_signal_4);
        signalIcons.put(2, R.drawable.ic_signal_4);
        signalIcons.put(1, R.drawable.ic_signal_4);
    }

    /**
     * Uses roomId as the class id. On success it starts the timer, loads members with type 3 to
     * fill the avatars and the count, and reports start (1) to both endpoints.
     */
    private void enterRoom() {
        EnterRoomRequest request = new EnterRoomRequest();
        request.classId = roomId;

        liveManager.enterRoom(request, new LiveRoomListeners.RoomCallback() {
            @Override
            public void onSuccess(Object data) {
                Log.e("LiveHomeActivity", "进入课堂成功:" + roomId);
                startElapsedTimer();
                //加载群成员
                loadGroupMembers(3);
                updateLiveStatus(1);
                addAnchorDetail(1);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Both branches show the closed-room dialog; only the logged text differs for
                // 10015.
                if (errCode == 10015) {
                    Log.e("LiveHomeActivity", "课堂不存在:" + roomId + " err:" + errCode + " msg:" + errMsg);
                    showRoomClosedDialog();
                } else {
                    showRoomClosedDialog();
                    Log.e("LiveHomeActivity", "进入课堂失败:" + roomId + " err:" + errCode + " msg:" + errMsg);
                }
            }
        });
    }

    /**
     * Non-cancelable and 300 high. OK closes the dialog and finishes the activity.
     */
    private void showRoomClosedDialog() {
        //弹出视频结束框
        Dialogs.newInstance().setLayoutRes(R.layout.dialog_room_closed).setConvertListener(new ADialogsConvertListener() {
            @Override
            protected void convert(DialogHolder holder, ADialogs dialog) {
                TextView title = (TextView) holder.getView(R.id.popTitle);
                title.getPaint().setFakeBoldText(true);
                ((TextView) holder.getView(R.id.message)).setText(getString(R.string.live_closed_message));
                holder.getView(R.id.okButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dialog.onDestroy();
                        finish();
                    }
                });
            }
        }).setCancelable(false).setHeight(300).show(getSupportFragmentManager());
    }

    /**
     * Opened by the close button and by the back key. Confirm runs openFinishActivity; cancel only
     * closes the dialog.
     */
    private void showLeaveDialog() {
        Dialogs.newInstance().setLayoutRes(R.layout.dialog_leave_live).setConvertListener(new ADialogsConvertListener() {
            @Override
            protected void convert(DialogHolder holder, ADialogs dialog) {
                ((TextView) holder.getView(R.id.tipMessage)).setText(getString(R.string.setting_leave_live));
                Button cancelButton = (Button) holder.getView(R.id.cancelButton);
                Button sureButton = (Button) holder.getView(R.id.sureButton);

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dialog.onDestroy();
                    }
                });

                sureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dialog.onDestroy();
                        // finish close
                        openFinishActivity();
                    }
                });
            }
        }).setHeight(260).show(getSupportFragmentManager());
    }

    @Override
    protected void initView() {
        videoView = (TXCloudVideoView) findViewById(R.id.tc_video_view);
        anchorView = (TextView) findViewById(R.id.tv_anchor);
        elapsedView = (TextView) findViewById(R.id.elapsed_view);
        avatarImage = (ImageView) findViewById(R.id.live_user_avatar);
        signalImage = (ImageView) findViewById(R.id.signal_icon);
        chatListView = (ListView) findViewById(R.id.listView);
        switchCameraButton = (ImageView) findViewById(R.id.become_anchor_switch_camera_imgbtn);
        exitButton = (ImageView) findViewById(R.id.become_anchor_close);
        shareButton = (ImageView) findViewById(R.id.image_share);
        audienceCountView = (TextView) findViewById(R.id.tv_audience_count);
        titleView = (TextView) findViewById(R.id.tv_live_title);
        avatarListView = (RecyclerView) findViewById(R.id.list_audience);
        initAvatarList();

        //设置标题

        if (TextUtils.isEmpty(liveTitle)) {
            liveTitle = getString(R.string.standard_live_detail);
        }
        audienceCountView.setText(String.valueOf(audienceCount));
        // The avatar falls back to icon_avatar both while loading and on error.
        ImageRequest load = ImageManager.getInstance().load(userInfo.getPhoto());
        load.placeholder(R.drawable.icon_avatar);
        load.error(R.drawable.icon_avatar);
        load.into(avatarImage);
        titleView.setText(liveTitle);

        // Created before initChatList hands it to the chat adapter.
        chatEntities = new ArrayList<>();
        //先检查权限，成功后再开启预览
        requestPermissions();
        initChatList();
        initSignalIcons();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.become_anchor_switch_camera_imgbtn:
                toggleCamera();
                break;
            case R.id.image_share:
                showShareDialog();
                break;
            case R.id.become_anchor_close:
                showLeaveDialog();
                break;
            // Tapping the audience count loads members with type 0, which opens the members popup
            // instead of updating the avatars.
            case R.id.tv_audience_count:
                // 获取成员列表
                loadGroupMembers(0);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        handleOrientation(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (returns true) and opens the leave dialog instead of finishing
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish close
            showLeaveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends anchor name, live id, tenant id, type and user id, encoded by RequestParamEncoder, on
     * the IO scheduler. The result is only logged.
     */
    private void addAnchorDetail(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorName", checkUser.getNickName());
        params.put("liveId", liveId);
        params.put("tenantId", userInfo.getTenantId());
        params.put("type", type);// 1-开播 2-停播
        params.put("userId", checkUser.getUserId());

        HttpManager.getInstance()
                .request(HttpManager.createService(ApiService.class).addAnchorDetail(RequestParamEncoder.encode(params)))
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        Log.e("LiveHomeActivity", "addAnchorDetail onSuccess:");
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        Log.e("LiveHomeActivity", "addAnchorDetail onError:" + e.message);
                    }
                });
    }

    /**
     * Same request pattern for the live record's id and status; the outcome only reaches the log.
     */
    private void updateLiveStatus(int status) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", liveId);
        params.put("status", status);// 1-开播 2-停播

        HttpManager.getInstance()
                .request(HttpManager.createService(ApiService.class).updateLiveStatus(RequestParamEncoder.encode(params)))
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String o) {
                        super.onSuccess(o);
                        Log.e("LiveHomeActivity", "liveStatus onSuccess:");
                    }

                    @Override
                    public void onError(ApiError e) {
                        super.onError(e);
                        Log.e("LiveHomeActivity", "liveStatus onError:" + e.message);
                    }
                });
    }

    /**
     * Does nothing until the preview has set trtcCloud; cameraFront only mirrors each switch.
     */
    private void toggleCamera() {
        if (trtcCloud == null) {
            return;
        }
        cameraFront = !cameraFront;
        trtcCloud.switchCamera();
    }

    private void requestPermissions() {
        PermissionHelper.getInstance().requestPermissions(TicLiveHomeActivity.this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                getResources().getString(R.string.camera_fail),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startLocalPreview();

                    }

                    @Override
                    public void onDenied() {

                    }
                });
    }

    /**
     * Publishes the user's own profile first. Gender is 0 for an empty sex, 1 for "0" and 2 for
     * "1", and it stays unset for any other value. The room is then created from roomId with a
     * second argument of 0.
     */
    private void createRoom() {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setFaceUrl(userInfo.getPhoto());
        info.setNickname(userInfo.getNickName());
        if (TextUtils.isEmpty(userInfo.getSex())) {
            info.setGender(0);
        } else if ("0".equals(userInfo.getSex())) {
            info.setGender(1);
        } else if ("1".equals(userInfo.getSex())) {
            info.setGender(2);
        }

        V2TIMManager.getInstance().setSelfInfo(info, null);

        liveManager.createRoom(roomId, 0, new LiveRoomListeners.RoomCallback() {
            @Override
            public void onSuccess(Object data) {
                Log.e("LiveHomeActivity", "创建课堂 成功" + ", 房间号：" + roomId);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // 10021 shows the closed dialog and 10025 is only logged, which leaves the
                // activity open. Any other code shows the dialog.
                if (errCode == 10021) {
                    Log.e("LiveHomeActivity", "该课堂已被他人创建，请\"加入课堂\"");
                    showRoomClosedDialog();
                } else if (errCode == 10025) {
                    Log.e("LiveHomeActivity", "该课堂已创建，请\"加入课堂\"");
                } else {
                    showRoomClosedDialog();
                    Log.e("LiveHomeActivity", "创建课堂失败" + ", 房间号：" + roomId + " err:" + errCode + " msg:" + errMsg);
                }
            }
        });
    }

    @Override
    public void onClassroomDestroy() {
        Log.d("LiveHomeActivity", "onTICClassroomDestroy");
    }

    /**
     * Reports stop through addAnchorDetail only, then shows a non-cancelable notice whose OK
     * button finishes the activity.
     */
    @Override
    public void onLiveInterrupted() {
        addAnchorDetail(2);

        Dialogs.newInstance().setLayoutRes(R.layout.dialog_room_closed).setConvertListener(new ADialogsConvertListener() {
            @Override
            protected void convert(DialogHolder holder, ADialogs dialog) {
                TextView title = (TextView) holder.getView(R.id.popTitle);
                title.getPaint().setFakeBoldText(true);
                ((TextView) holder.getView(R.id.message)).setText(getString(R.string.live_interrupted));
                holder.getView(R.id.okButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dialog.onDestroy();
                        finish();
                    }
                });
            }
        }).setCancelable(false).setHeight(300).show(getSupportFragmentManager());
    }

    /**
     * Same flow as onLiveInterrupted, but with the live-ended message.
     */
    @Override
    public void onLiveEnded() {
        addAnchorDetail(2);

        Dialogs.newInstance().setLayoutRes(R.layout.dialog_room_closed).setConvertListener(new ADialogsConvertListener() {
            @Override
            protected void convert(DialogHolder holder, ADialogs dialog) {
                TextView title = (TextView) holder.getView(R.id.popTitle);
                title.getPaint().setFakeBoldText(true);
                ((TextView) holder.getView(R.id.message)).setText(getString(R.string.live_ended));
                holder.getView(R.id.okButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dialog.onDestroy();
                        finish();
                    }
                });
            }
        }).setCancelable(false).setHeight(300).show(getSupportFragmentManager());
    }

    @Override
    public void onMembersJoined(List<TIMUserProfile> users) {
        for (TIMUserProfile user : users) {
            if (user.getIdentifier().equals(checkUser.getLoginName())) {
                continue;
            }
            TICLiveUserInfo item = new TICLiveUserInfo();
            item.userName = user.getNickName();
            item.userId = user.getIdentifier();
            item.userAvatar = user.getFaceUrl();
            //增加信息成功
            if (avatarAdapter.addUser(item)) {
                addJoinMessage(item);
            }
        }
    }

    @Override
    protected void initListener() {
        roomId = getIntent().getIntExtra("tic_room_id", 0);
        liveId = getIntent().getIntExtra("tic_live_id", 0);
        liveTitle = getIntent().getStringExtra("tic_live_title");
        livePhoto = getIntent().getStringExtra("tic_live_photo");
        createTime = getIntent().getStringExtra("tic_live_create_time");

        checkUser = CacheStore.getInstance().get(TicCheckUserBean.class);
        userInfo = CacheStore.getInstance().get(TicUserInfoEntity.class);

        CacheStore.getInstance().put("tic_live_id", String.valueOf(liveId));

        fileBaseUrl = System.getProperty(BaseApiManager.BASE_URL_PROPERTY, BaseApiManager.DEFAULT_BASE_URL) + "live/file/";

        // 直播间主事件管理类
        liveManager = LiveRoomListeners.getInstance();
        liveManager.init(this, 1400331316);

        loginIm();
    }

    @Override
    protected void initLoad() {
        switchCameraButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        audienceCountView.setOnClickListener(this);

        liveManager.setMessageListener(this);
        liveManager.setStreamListener(this);
        liveManager.setClassroomListener(this);
    }

    @Override
    protected void initParams() {
        ImmersionBar.with(this).titleBar(findViewById(R.id.title_bar), false).init();
    }

    /**
     * Group text becomes a type 0 chat row under the sender's name; the counters are not changed.
     */
    private void addTextMessage(TICLiveUserInfo userInfo, String message) {
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.userName);
        entity.setContent(message);
        entity.setType(0);
        addChatMessage(entity);
    }

    /**
     * Counts down but never below 0; extra quits are only logged. The type 2 notice names
     * userName, or userId when the name is empty.
     */
    protected void addExitMessage(TICLiveUserInfo userInfo) {
        if (audienceCount > 0) {
            audienceCount--;
        } else {
            Log.d("LiveHomeActivity", "接受多次退出请求，目前人数为负数");
        }
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(getString(R.string.live_notification));
        if (TextUtils.isEmpty(userInfo.userName)) {
            entity.setContent(String.format(getString(R.string.live_user_already_leave), userInfo.userId));
        } else {
            entity.setContent(String.format(getString(R.string.live_user_already_leave), userInfo.userName));
        }
        entity.setType(2);
        addChatMessage(entity);
    }

    /**
     * Does nothing before trtcCloud is set.
     */
    private void setAudioEnabled(boolean isOn) {
        if (trtcCloud != null) {
            if (isOn) {
                trtcCloud.startLocalAudio();
            } else {
                trtcCloud.stopLocalAudio();
            }
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        Log.d("LiveHomeActivity", "onTICUserVideoAvailable userId=" + userId);
    }

    @NonNull
    private void loadGroupMembers(final int loadType) {
        final List<String> userIds = new ArrayList<>();
        TIMGroupManager.getInstance().getGroupMembers("" + roomId,
                new GroupMembersCallback(this, userIds, loadType));
    }

    /**
     * Called from GroupProfilesCallback for any load type other than 3. On reuse it swaps the
     * adapter data; the first call builds the popup at full width and 3/5 of the screen height, so
     * a 2000 px screen gives 1200. Either way an open popup is dismissed and re-shown at the
     * bottom, with the window dimmed to 0.7 until dismissal restores 1.
     */
    final void showMembersPopup(List<TICLiveUserInfo> list) {
        if (sharePopup != null && membersAdapter != null && membersView != null) {
            membersAdapter.setMembers(list);
            // A null list is shown as 0 members.
            int size1 = list == null ? 0 : list.size();
            membersCountView.setText(String.format(getString(R.string.live_group_members_count), size1));
        } else {
            membersView = View.inflate(TicLiveHomeActivity.this, R.layout.layout_members_list, null);
            membersCountView = (TextView) membersView.findViewById(R.id.live_group_members_count);
            RecyclerView membersList = (RecyclerView) membersView.findViewById(R.id.members_list);

            int size = list == null ? 0 : list.size();
            membersCountView.setText(String.format(getString(R.string.live_group_members_count), size));

            membersList.setLayoutManager(new LinearLayoutManager(TicLiveHomeActivity.this));
            membersAdapter = new TicLiveHomeMembersAdapter(TicLiveHomeActivity.this, list);
            membersList.setAdapter(membersAdapter);

            sharePopup = new PopupWindow(membersView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    UiUtils.getScreenHeight(TicLiveHomeActivity.this) * 3 / 5);

            sharePopup.setBackgroundDrawable(new BitmapDrawable());
            sharePopup.setFocusable(false);
            sharePopup.setOutsideTouchable(true);
            sharePopup.setAnimationStyle(R.style.animTranslate);
        }

        if (sharePopup.isShowing()) {
            sharePopup.dismiss();
        }

        sharePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        sharePopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        sharePopup.showAtLocation(membersView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.7f);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window: 0.7 while the members popup shows and 1
     * after it closes.
     */
    public void setWindowAlpha(float f) {
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        getWindow().setFlags(2, 2);
        localLayoutParams.alpha = f;
        getWindow().setAttributes(localLayoutParams);
    }

    @Override
    public void onGroupTextMessage(TICLiveUserInfo userInfo, String message) {
        Log.d("LiveHomeActivity", "onTICReceiveGroupTextMessage text=" + message);
        addTextMessage(userInfo, message);
    }

    @Override
    public void onMembersQuit(List<TIMUserProfile> users) {
        for (TIMUserProfile user : users) {
            if (user.getIdentifier().equals(checkUser.getLoginName())) {
                continue;
            }
            TICLiveUserInfo item = new TICLiveUserInfo();
            item.userName = user.getNickName();
            item.userId = user.getIdentifier();
            item.userAvatar = user.getFaceUrl();
            avatarAdapter.removeUser(item.userId);
            addExitMessage(item);
        }
    }


    /**
     * Only the local user's quality changes the icon. Values are clamped, so 0 becomes 1 and 7
     * becomes 6, which keeps the lookup inside signalIcons.
     */
    private void updateSignalLevel(String userId, int quality) {
        if (userId == null) return;
        if (userId.equals(checkUser.getLoginName())) {
            if (quality < 1) {
                quality = 1;
            }
            if (quality > 6) {
                quality = 6;
            }
            if (signalImage != null) {
                signalImage.setImageResource(signalIcons.get(quality));
            }
        }
    }


    @Override
    public void onGroupCustomMessage(TICLiveUserInfo fromUser, byte[] data) {
        Log.d("LiveHomeActivity", "onTICReceiveGroupCustomMessage ");
    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {
        Log.d("LiveHomeActivity", "onTICUserSubStreamAvailable userId=" + userId);
    }

    /**
     * Raises both counters, then posts a type 1 notice that names the user, or the user id when
     * the name is empty.
     */
    protected void addJoinMessage(TICLiveUserInfo userInfo) {
        joinCount++;
        audienceCount++;
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(getString(R.string.live_notification));
        if (TextUtils.isEmpty(userInfo.userName)) {
            entity.setContent(String.format(getString(R.string.live_user_already_join), userInfo.userId));
        } else {
            entity.setContent(String.format(getString(R.string.live_user_already_join), userInfo.userName));
        }
        entity.setType(1);
        addChatMessage(entity);
    }

    /**
     * Runs on the UI thread so callers on any thread can use it, and it also refreshes the
     * audience count view. Past 1000 rows the oldest are dropped down to 900: with 1001 rows, 101
     * are removed and the new row makes 901.
     */
    private void addChatMessage(final TCChatEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                audienceCountView.setText(String.valueOf(audienceCount));
                if (chatEntities.size() > 1000) {
                    while (chatEntities.size() > 900) {
                        chatEntities.remove(0);
                    }
                }
                chatEntities.add(entity);

                chatAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onTextMessage(TICLiveUserInfo userInfo, String message) {
        Log.d("LiveHomeActivity", "onTICReceiveTextMessage text=" + message);
    }

    @Override
    public void onCustomMessage(TICLiveUserInfo userInfo, byte[] message) {
        Log.d("LiveHomeActivity", "onTICReceiveCustomMessage");
    }

    @Override
    public void onMessage(TIMMessage message) {
        Log.d("LiveHomeActivity", "onTICReceiveMessage message == " + message.getCustomStr());
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        Log.d("LiveHomeActivity", "onTICUserAudioAvailable userId=" + userId);
    }

    /**
     * Checks the local quality first, then each entry in the list; updateSignalLevel ignores every
     * user except the login user.
     */
    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
        //主线路网络信号
        updateSignalLevel(trtcQuality.userId, trtcQuality.quality);

        //子线路网络信号
        for (TRTCCloudDef.TRTCQuality downQuality : arrayList) {
            updateSignalLevel(downQuality.userId, downQuality.quality);
        }
    }

    /**
     * Landscape sends 0 and portrait sends 1; any other orientation leaves the setting unchanged.
     */
    protected void handleOrientation(Configuration conf) {
        switch (conf.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                liveManager.setOrientation(0);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                liveManager.setOrientation(1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_home;
    }

    /**
     * Runs on the Timer thread. It increments the counter there, then posts the formatted text to
     * the UI thread, because views may only change on that thread.
     */
    private class ElapsedTimerTask extends TimerTask {
        @Override
        public void run() {
            elapsedSeconds++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    elapsedView.setText(String.format(getString(R.string.elapsed_time), UiUtils.formatSecond(elapsedSeconds)));
                }
            });
        }
    }
}
