package com.zalvator.baselibrary.mvp;

import com.zalvator.baselibrary.base.BaseActivity;

/** A base screen driven by a presenter: it is created and attached before initData, detached on destroy. */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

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
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
