/*
 * Shows a two-tab message screen of platform and system notices in a ViewPager driven by a
 * SlidingTabLayout. initView creates the two fragments once and asks the presenter for unread
 * totals. The tabs are only wired up when onTotalMsgLoaded arrives with those totals, so the pager
 * stays empty until that callback runs or after an error. The tab titles array and the adapter are
 * kept in fields and reused across loads.
 */
package com.zalvator.gtaskillc.message;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.TotalMsgBean;
import com.zalvator.gtaskillc.message.adapter.MyPagerAdapter;
import com.zalvator.gtaskillc.message.contract.TotalMsgView;
import com.zalvator.gtaskillc.message.fragment.PlatformMsgFragment;
import com.zalvator.gtaskillc.message.fragment.SystemMsgFragment;
import com.zalvator.gtaskillc.message.presenter.TotalMsgPresenterImpl;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class MessageActivity extends BaseMvpActivity<TotalMsgPresenterImpl> implements TotalMsgView {

    @BindView(R.id.tl_msg)
    SlidingTabLayout  mTlMsg;
    @BindView(R.id.tv_title)
    TextView          mTvTitle;
    @BindView(R.id.vp_msg)
    ViewPager         mVpMsg;


    /**
     * Index 0 holds the platform fragment and index 1 the system fragment, matching tabTitles by
     * position.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Exactly two slots, filled in place by onTotalMsgLoaded before the adapter or tabs see them.
     */
    private String[] tabTitles = new String[2];//每个页面的标签标题
    private MyPagerAdapter pagerAdapter;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected TotalMsgPresenterImpl createPresenter() {
        return new TotalMsgPresenterImpl();
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("消息通知");

        // The null check means the fragment list is built only once per activity instance, even if
        // initView runs again.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new PlatformMsgFragment());
            fragments.add(new SystemMsgFragment());
        }

        // Must come after fragments is filled, because the callback hands that list to the
        // adapter.
        getPresenter().loadTotalMsg();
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
        // super.onBackPressed may already finish the activity; the explicit finish makes sure it
        // closes.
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
    public void onTotalMsgLoaded(TotalMsgBean totalMsgBean) {
        // A null bean is ignored, leaving the tabs as they were.
        if (totalMsgBean != null) {
            // Counts above 99 are shown as "99+" so the label stays short: 150 gives "平台通知(99+)",
            // 42 gives "平台通知(42)", and 99 itself is shown as 99.
            if (totalMsgBean.getTotalPlatformMsgCount() > 99) {
                tabTitles[0] = "平台通知(99+)";
            } else {
                tabTitles[0] = "平台通知(" + totalMsgBean.getTotalPlatformMsgCount() + ")";
            }
            if (totalMsgBean.getTotalSystemMsgCount() > 99) {
                tabTitles[1] = "系统消息(99+)";
            } else {
                tabTitles[1] = "系统消息(" + totalMsgBean.getTotalSystemMsgCount() + ")";
            }

            // The adapter is created on the first load only. Later loads reuse it with the same
            // tabTitles array whose entries were just overwritten.
            if (pagerAdapter == null) {
                pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
            }
            mVpMsg.setAdapter(pagerAdapter);
            // the tabs take the pager's adapter: a second adapter would make the pages' views anew
            mTlMsg.setViewPager(mVpMsg, tabTitles);
            // Each successful load sends the user back to the first, platform tab.
            mTlMsg.setCurrentTab(0);
        }
    }

    @Override
    public void onTotalMsgError(ApiError error) {
        // Only the error's message is shown; the tabs stay unset.
        ToastUtil.show(this, error.message);
    }

}
