/*
 * Shows one message fetched by id from the intent extra "msg_id". initView hides the generic title
 * and asks the presenter for the detail. onMsgDetailLoaded fills the title, source, kind, content
 * and send-time views, with a placeholder text for each empty field. The send time is shortened to
 * a time of day for today or yesterday, and to month-day plus time otherwise.
 */
package com.zalvator.gtaskillc.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.MsgDetailBean;
import com.zalvator.gtaskillc.message.contract.MsgDetailView;
import com.zalvator.gtaskillc.message.presenter.MsgDetailPresenterImpl;
import com.zalvator.gtaskillc.util.DateUtils;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

import java.text.ParseException;

public class MessageDetailActivity extends BaseMvpActivity<MsgDetailPresenterImpl> implements MsgDetailView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_msg_title)
    TextView mTvMsgTitle;
    @BindView(R.id.tv_msg_source)
    TextView mTvMsgSource;
    @BindView(R.id.tv_platform_name)
    TextView mTvPlatformName;
    @BindView(R.id.tv_issue_time)
    TextView mTvIssueTime;
    @BindView(R.id.tv_msg_content)
    TextView mTvMsgContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected MsgDetailPresenterImpl createPresenter() {
        return new MsgDetailPresenterImpl();
    }

    @Override
    protected void initView() {
        super.initView();
        // The shared title bar text is hidden because the message title has its own view.
        mTvTitle.setVisibility(View.GONE);
        Intent intent = getIntent();
        // With no extra the id defaults to 0. The cast to int keeps only the low 32 bits, so
        // 4294967297 becomes 1.
        long msg_id = intent.getLongExtra("msg_id", 0);
        getPresenter().loadMsgDetail((int)msg_id);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.mainBlue)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onMsgDetailLoaded(MsgDetailBean msgDetailBean) {
        if (msgDetailBean != null) {
            if (TextUtils.isEmpty(msgDetailBean.getTitle())) {
                mTvMsgTitle.setText("暂无标题");
            } else {
                mTvMsgTitle.setText(msgDetailBean.getTitle());
            }
            if (TextUtils.isEmpty(msgDetailBean.getOrgName())) {
                mTvMsgSource.setText("暂无名称");
            } else {
                mTvMsgSource.setText(msgDetailBean.getOrgName());
            }
            // Type 0 is labelled as a system message; every other value, including unknown ones,
            // is labelled as a platform message.
            if (msgDetailBean.getType() == 0) {
                mTvPlatformName.setText("系统消息");
            } else {
                mTvPlatformName.setText("平台消息");
            }
            if (TextUtils.isEmpty(msgDetailBean.getContent())) {
                mTvMsgContent.setText("暂无内容");
            } else {
                mTvMsgContent.setText(msgDetailBean.getContent());
            }
            // Only a non-empty time string is parsed; empty or null shows the "no time"
            // placeholder.
            if (TextUtils.isEmpty(msgDetailBean.getSendTime())) {
                mTvIssueTime.setText("暂无时间");
            } else {
                try {
                    // Both checks can throw ParseException, which skips all three branches and
                    // leaves mTvIssueTime unchanged.
                    boolean isToday = DateUtils.isToday(msgDetailBean.getSendTime());
                    boolean isYesterday = DateUtils.isYesterday(msgDetailBean.getSendTime());
                    if (isToday) {
                        // Characters 11 to 15 are taken as the time of day, so in a string laid
                        // out as yyyy-MM-dd HH:mm:ss that is HH:mm. The string must be at least 16
                        // characters long.
                        mTvIssueTime.setText("今天" + " " + msgDetailBean.getSendTime().subSequence(11, 16));
                    } else if (isYesterday) {
                        mTvIssueTime.setText("昨天" + " " + msgDetailBean.getSendTime().subSequence(11, 16));
                    } else {
                        // For older messages characters 5 to 9 give MM-dd in that layout, so the
                        // label reads "MM-dd HH:mm" with no year.
                        mTvIssueTime.setText(msgDetailBean.getSendTime().substring(5, 10) + " "
                                + msgDetailBean.getSendTime().subSequence(11, 16));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onMsgDetailError(ApiError error) {
        // A failed load leaves every detail view at its layout text and only shows a toast.
        ToastUtil.show(this, error.message);
    }
}
