/*
 * Runs a login screen whose quick-login button calls PayManager.authorizeByWechat.
 * LoginStateListener turns the resulting state into requestLogin, which sends the device union id,
 * caches the returned LoginBean, posts a new AppNetworkConfig and then chains fetchUserInfo. On
 * user-info success the profile is cached and a LoginSuccessMessage goes out on EventBus. Leaving
 * by the back icon or back key, or a user-info error with code 100100, clears the cache, sets
 * ContextHolder inactive and posts a MainInfoMessage, but only while ContextHolder is still
 * active. The listener is added in initView and onResume, and removed in onDestroy and before
 * opening account login.
 */
package com.zalvator.gtaskillc.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.zalvator.baselibrary.view.TitleBar;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.baselibrary.base.BaseActivity;
import com.zalvator.gtaskillc.App;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.api.ApiCallback;
import com.zalvator.gtaskillc.api.CourseApi;
import com.zalvator.gtaskillc.api.UserApi;
import com.zalvator.gtaskillc.api.AppNetworkConfig;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.LoginSuccessMessage;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.wechat.PayManager;
import com.zalvator.gtaskillc.wechat.PayStateCallback;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.DeviceUtil;
import com.zalvator.gtaskillc.util.SchedulerTransformers;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.network.ApiManager;
import com.zalvator.network.UploadApiManager;
import com.zalvator.network.error.ApiError;
import com.zalvator.network.event.EventPoster;
import com.zalvator.network.util.RequestParamEncoder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements CustomAdapt {
    /**
     * Kept as one shared instance so that removeListener receives the very object that addListener
     * registered.
     */
    private LoginStateListener stateListener = new LoginStateListener();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    private void requestLogin() {
        // The request body holds unionId from DeviceUtil and deviceType fixed at 1, and it is
        // passed through RequestParamEncoder before the wxLogin call.
        Map<String,Object> param = new HashMap<>();
        param.put("unionId", DeviceUtil.getUnionId());
        param.put("deviceType",1);
        ApiManager.getInstance().execute(ApiManager.create(UserApi.class).wxLogin(RequestParamEncoder.encode(param)))
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean message) {
                        super.onSuccess(message);
                        // The login data is stored first, then AppNetworkConfig is posted, and
                        // only after that is the user-info request sent, so that request starts
                        // once the cache holds the new login data.
                        CacheStore.getInstance().saveLoginBean(message);
                        EventPoster.post(new AppNetworkConfig(App.application));
                        fetchUserInfo();
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // A null error still shows a generic failure toast; a non-null error
                        // either opens phone binding or shows its own message.
                        if(error != null){
                            // error code 48001 sends the user to phone binding
                            if(48001 == error.code){
                                startActivity(new Intent(LoginActivity.this, PhoneBindActivity.class));
                            }else {
                                ToastUtil.show(LoginActivity.this,error.message);
                            }
                        }else {
                            ToastUtil.show(LoginActivity.this,"登录失败");
                        }

                    }
                });
    }

    /**
     * This is the second step of the login chain and goes through UploadApiManager rather than
     * ApiManager. LoginSuccessMessage is posted only from its success path.
     */
    private void fetchUserInfo() {
        UploadApiManager.getInstance().execute(UploadApiManager.create(CourseApi.class).getUserInfo())
                .compose(SchedulerTransformers.ioTransformer())
                .subscribe(new ApiCallback<TicUserInfoEntity>() {
                    @Override
                    public void onSuccess(TicUserInfoEntity message) {
                        super.onSuccess(message);
                        CacheStore.getInstance().saveUserInfo(message);
                        EventBus.getDefault().post(new LoginSuccessMessage());
                    }

                    @Override
                    public void onError(ApiError error) {
                        super.onError(error);
                        // Any error that has text is shown, and code 100100 additionally closes
                        // the screen.
                        if (!TextUtils.isEmpty(error.message)) {
                            ToastUtil.show(LoginActivity.this,error.message);
                        }
                        if (error.code == 100100) {
                            // This is the same teardown as the back paths but posts 1019 instead
                            // of 1017, and finish runs even when ContextHolder was already
                            // inactive.
                            if (ContextHolder.isActive()) {
                                ContextHolder.setActive(false);
                                CacheStore.getInstance().clear();
                                EventPoster.post(new AppNetworkConfig(App.application));
                                EventBus.getDefault().post(new MainInfoMessage(1019));
                            }
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets up a white title bar with a black back icon and 12 dp of padding, converted to
        // pixels by UiUtils.dpToPx.
        TitleBar.Builder navigationBarBuilder = new TitleBar.Builder(LoginActivity.this);
        navigationBarBuilder.setBackgroundColor(Color.WHITE);
        navigationBarBuilder.setBackIcon(R.drawable.icon_back_black);
        navigationBarBuilder.setPadding(UiUtils.dpToPx(12.0F));
        navigationBarBuilder.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon and the hardware back key run the same block, so a change to one
                // should be mirrored in the other.
                if (ContextHolder.isActive()) {
                    ContextHolder.setActive(false);
                    CacheStore.getInstance().clear();
                    EventPoster.post(new AppNetworkConfig(App.application));
                    EventBus.getDefault().post(new MainInfoMessage(1017));
                }
                finish();
            }
        });
        navigationBarBuilder.build();
        // Passing the toolbar layout as titleBar lets ImmersionBar offset it below the white
        // status bar, and the dark font keeps the status icons visible on white.
        ImmersionBar.with(this)
                .titleBar(findViewById(R.id.toolbar_layout))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        // This is the first registration; onResume registers again every time the screen comes
        // back.
        PayManager.getInstance().addListener(stateListener);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initLoad() {
        super.initLoad();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayManager.getInstance().removeListener(stateListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only KEYCODE_BACK is handled here, and after finish the event is still passed on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ContextHolder.isActive()) {
                ContextHolder.setActive(false);
                CacheStore.getInstance().clear();
                EventPoster.post(new AppNetworkConfig(App.application));
                EventBus.getDefault().post(new MainInfoMessage(1017));
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.quick_login_btn, R.id.account_login_btn, R.id.register_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.quick_login_btn:
                // The authorization result does not return here; it arrives through
                // stateListener.onResult.
                PayManager.getInstance().authorizeByWechat();
                break;
            case R.id.register_btn:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.account_login_btn:
                // The listener is unregistered before leaving, so state events fired while the
                // account screen is open do not trigger requestLogin here; onResume adds it back
                // on return.
                PayManager.getInstance().removeListener(stateListener);
                startActivity(new Intent(LoginActivity.this, AccountLoginActivity.class));
                break;
        }
    }

    /**
     * Because isBaseOnWidth returns false, AutoSize scales this screen against a design height of
     * 667 dp.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Receives PayManager state codes, and every state other than 166 is ignored.
     */
    private class LoginStateListener extends PayStateCallback {
        @Override
        public void onResult(int state) {
            // state 166 triggers the union-id login
            if (166 == state) {
                requestLogin();
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        PayManager.getInstance().addListener(stateListener);
    }
}
