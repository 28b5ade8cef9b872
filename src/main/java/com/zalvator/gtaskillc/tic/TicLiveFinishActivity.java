/*
 * Shows the end-of-live summary screen. It displays the host's nickname and avatar from the cached
 * TicCheckUserBean, plus the watch count and total duration fetched through
 * LiveRecordCountPresenter for the live id in the intent. initListener loads the cached user, and
 * initView binds the views and starts the request. showRecordCount is the presenter's callback and
 * fills in the two counters, while onRecordCountError does nothing. The close button simply
 * finishes the screen.
 */
package com.zalvator.gtaskillc.tic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvator.gtaskillc.R;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.tic.live.LiveRecordCountTeacherView;
import com.zalvator.gtaskillc.tic.bean.LiveRecordCountBean;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;
import com.zalvator.gtaskillc.tic.presenter.LiveRecordCountPresenter;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 直播结束
 */

public class TicLiveFinishActivity extends BaseMvpActivity<LiveRecordCountPresenter> implements View.OnClickListener,
        LiveRecordCountTeacherView {

    private TextView closeButton;
    private TicCheckUserBean checkUser;
    private ImageView avatarView;
    private TextView nameView;
    private TextView watchCountView;
    private TextView durationView;
    private int liveId;

    @Override
    public void onRecordCountError(ApiError error) {

    }

    @Override
    public void showRecordCount(LiveRecordCountBean countBody) {
        // A null body leaves both counters as they are in the layout.
        if (countBody!=null){
            watchCountView.setText(String.valueOf(countBody.getWatchLiveNumber()));
            String totalTime = countBody.getTotalTime();
            if (TextUtils.isEmpty(totalTime)){
                // An empty total time becomes "0" so parseLong receives a number. For example, ""
                // gives 0, which is passed to formatDuration(0).
                totalTime="0";
            }
            durationView.setText(UiUtils.formatDuration(Long.parseLong(totalTime)));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tic_activity_finish;
    }

    @Override
    protected void initView() {
        super.initView();
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.tv_name_tiv_live_finish);
        watchCountView = findViewById(R.id.tvLiveCount);
        durationView = findViewById(R.id.tvDuration);
        closeButton = findViewById(R.id.btn_tiv_live_finish);
        // loadData starts the count request before the name and avatar are set. checkUser is
        // dereferenced right after, so initListener must already have loaded it from CacheStore.
        loadData();
        nameView.setText(checkUser.getNickName());
        ImageRequest request = ImageManager.getInstance().load(checkUser.getPhoto());
        request.placeholder(R.drawable.live_course_banner);
        request.error(R.drawable.live_course_banner);
        request.into(avatarView);
    }

    /**
     * 请求直播总数/时长
     */
    private void loadData() {
        liveId = getIntent().getIntExtra("tic_live_id", 0);
        // 0 is the getIntExtra default, so a missing extra shows an error toast and finishes the
        // screen.
        if (liveId==0){
            Toast.makeText(this, R.string.txt_tiv_live_user_error, Toast.LENGTH_SHORT).show();
            finish();
        }
        getPresenter().loadRecordCountOnly(liveId);
    }

    @Override
    protected void initListener() {
        checkUser = CacheStore.getInstance().get(TicCheckUserBean.class);
    }

    @Override
    protected void initLoad() {
        closeButton.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected LiveRecordCountPresenter createPresenter() {
        return new LiveRecordCountPresenter();
    }

}
