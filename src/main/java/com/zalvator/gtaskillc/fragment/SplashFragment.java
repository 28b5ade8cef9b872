package com.zalvator.gtaskillc.fragment;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvator.baselibrary.base.BaseFragment;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.SplashFinishMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Start screen laid over the tabs: the splash image with a countdown that a tap on it skips. When
 * it ends the fragment removes itself and posts SplashFinishMessage(true), which starts the version
 * check in MainActivity.
 */
public class SplashFragment extends BaseFragment {
    private static final int SECONDS = 3;

    ImageView ivSplash;
    TextView tvTime;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft = SECONDS;
    private boolean finished;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void initListener() {
        tvTime.setOnClickListener(v -> finishSplash());
    }

    @Override
    protected void initData() {
        tick();
    }

    private void tick() {
        if (secondsLeft <= 0) {
            finishSplash();
            return;
        }
        tvTime.setText(getString(R.string.splash_skip, secondsLeft));
        secondsLeft--;
        handler.postDelayed(this::tick, 1000);
    }

    private void finishSplash() {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacksAndMessages(null);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        EventBus.getDefault().post(new SplashFinishMessage(true));
    }

    /**
     * @return false while the splash shows (the back press leaves the app), true once it is over
     * (the tabs decide)
     */
    public boolean handleBackPressed() {
        return finished;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
