package com.zalvator.baselibrary.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.login.CheckPhoneCodeActivity;
import com.zalvator.gtaskillc.login.data.SmsRemoteDataSource;
import com.zalvator.gtaskillc.login.presenter.SmsPresenter;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.network.error.ApiError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    @Test
    public void screenPresenterGetsItsModelAndItsProxyViewGoesQuietAfterDestroy() {
        TestServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckPhoneCodeActivity.class)
                .putExtra("phone_num", "13900139000");
        ActivityController<CheckPhoneCodeActivity> controller =
                Robolectric.buildActivity(CheckPhoneCodeActivity.class, intent).setup();
        CheckPhoneCodeActivity screen = controller.get();
        TextView notice = screen.findViewById(R.id.tv_notice);
        // initListener (the phone number) ran before initView (which sends the code)
        Wait.until(() -> notice.getText().toString().contains("9000"));

        SmsPresenter presenter = screen.getPresenter();
        assertTrue(presenter.getModel() instanceof SmsRemoteDataSource);
        assertSame(presenter.getModel(), presenter.getModel());
        assertSame(screen, presenter.getView());
        presenter.getProxyView().onCodeError(new ApiError(1, "wrong code"));
        assertEquals("wrong code", ((TextView) screen.findViewById(R.id.tv_code_error)).getText().toString());

        controller.pause().stop().destroy();
        assertNull(presenter.getView());
        // the screen's views are unbound now: a call through the proxy view is dropped
        presenter.getProxyView().onCodeError(new ApiError(2, "too late"));
    }
}
