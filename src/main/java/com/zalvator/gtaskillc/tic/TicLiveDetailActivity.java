/*
 * Shows the detail screen for one live-stream record. A tab bar swaps between a data fragment and
 * a record-list fragment inside one container. Intent extras are copied into fields in
 * initListener. initView then sets the title and builds the tabs, which show the data fragment
 * straight away. Each fragment is created lazily the first time its tab is shown, added to the
 * container once and tracked in the fragments list. switchFragment hides every other tracked
 * fragment before showing the target. On recreation, both fragment references are saved in the
 * instance state and re-registered from the bundle in initData.
 */
package com.zalvator.gtaskillc.tic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvator.gtaskillc.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zalvator.baselibrary.base.BaseActivity;
import com.zalvator.gtaskillc.tic.bean.TabEntity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播记录详情
 */

public class TicLiveDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private CommonTabLayout tabLayout;
    private String liveTitle;
    private int liveId;
    private String roomId;
    /**
     * Every fragment that was added to the container or restored from saved state. switchFragment
     * hides only the fragments listed here, so a fragment left out of this list would stay
     * visible.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private LiveRecordDataFragment recordDataFragment;
    private LiveRecordListFragment recordListFragment;
    private String livePhoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tic_live_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();

        tabLayout = findViewById(R.id.tab_live_detail);
        backButton = findViewById(R.id.iv_back_live_detail);
        TextView titleView = findViewById(R.id.android_tool_bar_title);
        // liveTitle is filled only from the "tic_live_title" extra in initListener. A null or
        // empty value is replaced by a placeholder title.
        if (TextUtils.isEmpty(liveTitle)) {
            liveTitle = "暂无标题";
        }
        titleView.setText(liveTitle);
        initTabs();
    }

    @Override
    protected void initListener() {
        super.initListener();
        if (getIntent().hasExtra("tic_live_title")) {
            liveTitle = getIntent().getStringExtra("tic_live_title");

        }
        if (getIntent().hasExtra("tic_live_id")) {
            // Passed to LiveRecordDataFragment when that fragment is first created, so it must be
            // set before the first tab is shown. It stays 0 if the extra is absent.
            liveId = getIntent().getIntExtra("tic_live_id", 0);

        }
        if (getIntent().hasExtra("tic_room_id")) {
            roomId = getIntent().getStringExtra("tic_room_id");

        }
        if (getIntent().hasExtra("tic_live_photo")) {
            livePhoto = getIntent().getStringExtra("tic_live_photo");

        }
    }

    @Override
    protected void initLoad() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back_live_detail) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only fragments that have already been created are saved. These keys must match the ones
        // read in restoreFragments.
        if (recordListFragment != null) {
            getSupportFragmentManager().putFragment(outState, "record_list_fragment_key", recordListFragment);
        }
        if (recordDataFragment != null) {
            getSupportFragmentManager().putFragment(outState, "record_data_fragment_key", recordDataFragment);
        }
        super.onSaveInstanceState(outState);
    }

    private void restoreFragments(Bundle bundle) {
        if (bundle != null) {
            recordListFragment = (LiveRecordListFragment) getSupportFragmentManager().getFragment(bundle, "record_list_fragment_key");
            recordDataFragment = (LiveRecordDataFragment) getSupportFragmentManager().getFragment(bundle, "record_data_fragment_key");
            // registerFragment skips nulls. A key missing from the bundle leaves its field null,
            // and the matching tab then creates a new fragment the first time it is shown.
            registerFragment(recordListFragment);
            registerFragment(recordDataFragment);
        }
    }

    /**
     * 显示Fragment 隐藏 Fragment
     */
    private void switchFragment(Fragment target) {
        // Each hide, and the final show, is committed as its own transaction.
        for (Fragment fragment : fragments) {
            if (fragment == target) {
                continue;
            }
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }
        getSupportFragmentManager().beginTransaction().show(target).commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        restoreFragments(savedInstanceState);
    }

    /**
     * 添加Fragment
     */
    private void addFragment(Fragment target) {
        // The isAdded check stops a fragment from being added to the container twice and from
        // being appended to the list again. A restored fragment that is already added is skipped
        // here because registerFragment has already listed it.
        if (!target.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content_container, target).commit();
            fragments.add(target);
        }
    }


    private void registerFragment(Fragment target) {
        if (target != null) {
            fragments.add(target);
        }
    }

    /**
     * TabLayout 初始化
     */
    private void initTabs() {
        String[] tabTitles = getResources().getStringArray(R.array.tic_live_record_detail_tabs);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String tabTitle : tabTitles) {
            tabEntities.add(new TabEntity(tabTitle));
        }
        tabLayout.setTabData(tabEntities);
        // The data fragment is shown at once so the container is not empty before any tab is
        // tapped.
        tabLayout.setCurrentTab(0);
        showDataFragment();
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tabLayout.setCurrentTab(position);
                // Position 1 shows the record list. Every other position, including 0, shows the
                // data fragment.
                if (position == 1) {
                    showListFragment(); // 显示直播记录列表
                } else {
                    showDataFragment(); // 显示直播记录数据
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void showDataFragment() {
        if (recordDataFragment == null) {
            recordDataFragment = LiveRecordDataFragment.newInstance(liveId);
        }
        addFragment(recordDataFragment);
        switchFragment(recordDataFragment);
    }

    private void showListFragment() {
        if (recordListFragment == null) {
            // roomId and livePhoto are read only here, when the list fragment is first created.
            // Later changes to them do not reach an existing fragment.
            recordListFragment = LiveRecordListFragment.newInstance(roomId, livePhoto);
        }
        addFragment(recordListFragment);
        switchFragment(recordListFragment);
    }

}
