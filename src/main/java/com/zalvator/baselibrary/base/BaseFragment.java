package com.zalvator.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates the layout, binds the views, then runs the hooks in this order:
 * initParams, initListener, initMvp, initData, initData2, initLoad.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected Activity mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        mContext = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParams();
        initListener();
        initMvp();
        initData();
        initData2();
        initLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutId();

    protected void initParams() {
    }

    protected void initListener() {
    }

    /** Where a presenter-driven fragment attaches its presenter. */
    protected void initMvp() {
    }

    protected void initData() {
    }

    protected void initData2() {
    }

    protected void initLoad() {
    }
}
