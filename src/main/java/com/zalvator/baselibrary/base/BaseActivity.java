package com.zalvator.baselibrary.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: sets the layout, binds the views, then runs the hooks in this order:
 * initParams, initImmersionBar, initStatusBar, initMvp, loadUserInfo, initData, initListener,
 * initView, bindListeners, addTextWatchers, initLoad.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        initParams();
        initImmersionBar();
        initStatusBar();
        initMvp();
        loadUserInfo();
        initData(savedInstanceState);
        initListener();
        initView();
        bindListeners();
        addTextWatchers();
        initLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected void initParams() {
    }

    protected void initImmersionBar() {
    }

    protected void initStatusBar() {
    }

    /** Where a presenter-driven screen attaches its presenter. */
    protected void initMvp() {
    }

    protected void loadUserInfo() {
    }

    protected void initData(Bundle savedInstanceState) {
        initData();
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    protected void initView() {
    }

    protected void bindListeners() {
    }

    protected void addTextWatchers() {
    }

    protected void initLoad() {
    }
}
