package com.zalvator.baselibrary.mvp;

import com.zalvator.baselibrary.base.BaseFragment;

/** A base fragment driven by a presenter: attached before initData, detached with the view. */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    private P presenter;

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initMvp() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((MvpView) this);
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
