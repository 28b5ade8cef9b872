/*
 * Runs a login screen with two tabs, account and code, each shown by a fragment in
 * R.id.fl_container, and also a WeChat login path. A tap on a tab calls selectAccountLogin or
 * selectCodeLogin. That method creates the fragment lazily, adds it once through attachFragment,
 * and then showFragment hides every other tracked fragment. A LoginByWXMessage from EventBus
 * starts WeChat authorization through PayManager. When the registered listener gets state 166,
 * requestLogin sends the saved union id to the server and caches the LoginBean, then fetchUserInfo
 * caches the user info and posts LoginSuccessMessage. Created fragments are saved under fixed
 * keys, and initData puts them back into the tracking list after recreation.
 */
package com.zalvator.gtaskillc.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.base.BaseActivity;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.view.TitleBar;
import com.zalvator.gtaskillc.App;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.LoginByWXMessage;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.login.fragment.AccountLoginFragment;
import com.zalvator.gtaskillc.login.fragment.CodeLoginFragment;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.DeviceUtil;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.gtaskillc.wechat.PayManager;
import com.zalvator.gtaskillc.wechat.PayStateCallback;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.error.ApiError;
import com.zalvator.network.event.EventPoster;
import com.zalvator.network.util.RequestParamEncoder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号登陆界面
 */
public class AccountLoginActivity extends BaseActivity {
    /**
     * Tab labels whose selected state marks the active tab; the companion binding class assigns
     * them and forwards their clicks to onViewClicked.
     */
    @BindView(R.id.tv_login_by_account)
    TextView mTvLoginByAccount;
    @BindView(R.id.tv_login_by_code)
    TextView mTvLoginByCode;

    /**
     * Null until first selected or restored from saved state; the select methods create it on
     * demand.
     */
    private AccountLoginFragment accountFragment;
    private CodeLoginFragment codeFragment;
    /**
     * Every fragment added to the container, filled by attachFragment and, after recreation, by
     * registerFragment; showFragment hides every entry except the one it shows.
     */
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * Hides each tracked fragment other than the target in its own transaction, then shows the
     * target. commitAllowingStateLoss lets these commits go through even after state was saved,
     * but such a change is lost if the activity is then recreated.
     */
    private void showFragment(Fragment fragment) {


        for (Fragment f : fragments) {
            if (f != fragment) {
                getSupportFragmentManager().beginTransaction().hide(f).commitAllowingStateLoss();
            }
        }

        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    /**
     * Added to the PayManager singleton in initView and removed in onDestroy; as an inner class it
     * holds this activity.
     */
    private LoginWechatListener wechatListener = new LoginWechatListener();

    /**
     * Gets state codes through PayStateCallback.onResult. Only 166, which PayManager dispatches
     * after saving the union id, starts the server login; other codes are ignored here.
     */
    private class LoginWechatListener extends PayStateCallback {

        @Override
        public void onResult(int state) {
            if (166 == state) {
                requestLogin();
            }
        }
    }

    /**
     * Reads the union id that DeviceUtil saved during the WeChat flow and sends it with deviceType
     * 1, encoded by RequestParamEncoder, to wxLogin. Success chains into fetchUserInfo; failure
     * branches on the error.
     */
    private void requestLogin() {
        String unionId = DeviceUtil.getUnionId();
        Map<String, Object> params = new HashMap<>();
        params.put("unionId", unionId);
        params.put("deviceType", 1);
        ApiManager.getInstance().execute(ApiManager.createService(UserApi.class).wxLogin(RequestParamEncoder.encode(params)))
                .compose(SchedulerTransformers.<LoginBean>ioTransformer())
                .subscribe(new ApiCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        super.onSuccess(loginBean);

                        // 1. 储存用户信息
                        CacheStore.getInstance().put(loginBean);
                        // Posted only after the LoginBean is cached, and before fetchUserInfo
                        // issues the next request.
                        EventPoster.post(new AppNetworkConfig(App.application));
                        fetchUserInfo();

                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        if (error != null) {
                            // Error 48001 opens PhoneBindActivity instead of a toast. Any other
                            // code shows the server message, and a null error shows a generic
                            // failure text.
                            if (48001 == error.code) {
                                AccountLoginActivity.this.startActivity(new Intent(AccountLoginActivity.this, PhoneBindActivity.class));
                            }else {
                                ToastUtil.show(AccountLoginActivity.this, error.message);
                            }
                        }else {
                            ToastUtil.show(AccountLoginActivity.this, "登录失败");
                        }


                    }
                });
    }


    /**
     * Second step after requestLogin, sent through UploadApiManager rather than ApiManager.
     * Success caches the TicUserInfoEntity and posts LoginSuccessMessage; this activity does not
     * finish itself on success.
     */
    private void fetchUserInfo() {
        UploadApiManager.getInstance()
                .execute(UploadApiManager.createService(CourseApi.class).getUserInfo())
                .compose(SchedulerTransformers.<TicUserInfoEntity>ioTransformer())
                .subscribe(new ApiCallback<TicUserInfoEntity>() {
                    /**
                     * 储存用户信息并通知账号已登录
                     *
                     * @param userInfo 用户信息
                     */
                    @Override
                    public void onSuccess(TicUserInfoEntity userInfo) {
                        super.onSuccess(userInfo);

                        // 1. 储存用户信息
                        CacheStore.getInstance().put(userInfo);
                        EventBus.getDefault().post(new LoginSuccessMessage());
                    }

                    /**
                     * 登录异常：提示错误信息，特定错误码时清除登录状态并关闭界面
                     *
                     * @param error 错误信息
                     */
                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // The toast appears only when the server supplied a message.
                        if (!TextUtils.isEmpty(error.message)) {
                            ToastUtil.show(AccountLoginActivity.this, error.message);
                        }

                        // Only code 100100 closes the screen. If a logout is pending, the flag is
                        // reset and the cache cleared first, then the network config and
                        // MainInfoMessage(1019) are posted. Other codes leave the screen open.
                        if (error.code == 100100) {
                            if (ContextHolder.isPendingLogout()) {
                                ContextHolder.setPendingLogout(false);
                                CacheStore.getInstance().clear();
                                EventPoster.post(new AppNetworkConfig(App.application));
                                EventBus.getDefault().post(new MainInfoMessage(1019));
                            }

                            AccountLoginActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Marks the account tab selected, creates its fragment on first use, adds it if not yet added,
     * then hides the rest. For example, going back from the code tab reuses the existing
     * accountFragment and does not recreate it.
     */
    private void selectAccountLogin() {
        mTvLoginByCode.setSelected(false);
        mTvLoginByAccount.setSelected(true);

        if (null == accountFragment) {
            accountFragment = new AccountLoginFragment();
        }
        attachFragment(accountFragment);
        showFragment(accountFragment);
    }

    /**
     * Mirror of selectAccountLogin for the code tab, with selection states swapped.
     */
    private void selectCodeLogin() {
        mTvLoginByCode.setSelected(true);
        mTvLoginByAccount.setSelected(false);

        if (null == codeFragment) {
            codeFragment = new CodeLoginFragment();
        }
        attachFragment(codeFragment);
        showFragment(codeFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    protected void initView() {
        super.initView();

        TitleBar.Builder builder = new TitleBar.Builder(this);
        builder.setBackgroundColor(Color.WHITE);

        builder.setLeftIcon(R.drawable.icon_back_black);
        // 12dp converted to pixels for the current screen density.
        builder.setLeftIconPadding(UiUtils.dpToPx(12.0F));

        builder.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        builder.create();

        // 设置状态栏
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.title_bar))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();

        // 初始化界面，默认选择账密登录
        selectAccountLogin();
        // Stays registered until onDestroy, so WeChat results reach requestLogin for the screen's
        // whole life.
        PayManager.getInstance().addListener(wechatListener);

    }

    /**
     * Runs on the main thread, and only while registered between initListener and onDestroy. It
     * only starts OAuth; the outcome arrives later through wechatListener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginByWechat(LoginByWXMessage message) {
        PayManager.getInstance().authorizeByWechat();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Without this registration loginByWechat never gets LoginByWXMessage.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initLoad() {
        super.initLoad();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the PayManager singleton from keeping this destroyed activity as a listener.
        PayManager.getInstance().removeListener(wechatListener);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores each created fragment under a fixed key so initData can get the same instances back;
     * a fragment never created is skipped and is restored as null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        if (accountFragment != null) {
            getSupportFragmentManager().putFragment(outState, "account_fragment_key", accountFragment);
        }
        if (codeFragment != null) {
            getSupportFragmentManager().putFragment(outState, "code_fragment_key", codeFragment);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Both tab views reach here through the binding's debounced listeners; the view id picks the
     * tab.
     */
    @OnClick({R.id.tv_login_by_account, R.id.tv_login_by_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_by_account:
                selectAccountLogin();
                break;
            case R.id.tv_login_by_code:
                selectCodeLogin();

                break;
            default:
                break;
        }
    }

    /**
     * Tracks a restored fragment, ignoring null so a tab never opened before recreation leaves no
     * entry.
     */
    private void registerFragment(Fragment fragment) {
        if (fragment != null) {
            fragments.add(fragment);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only on recreation; on a fresh start both fields stay null until a tab is selected.
        if (null != savedInstanceState) {
            accountFragment = (AccountLoginFragment) getSupportFragmentManager().getFragment(savedInstanceState, "account_fragment_key");
            codeFragment = (CodeLoginFragment) getSupportFragmentManager().getFragment(savedInstanceState, "code_fragment_key");

            registerFragment(accountFragment);
            registerFragment(codeFragment);
        }
    }


    /**
     * Adds and tracks the fragment only when the fragment manager does not already hold it. A
     * restored fragment is already added, so registerFragment's entry is not duplicated here.
     */
    private void attachFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitAllowingStateLoss();
            fragments.add(fragment);
        }
    }
}
