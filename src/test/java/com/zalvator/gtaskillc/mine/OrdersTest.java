package com.zalvator.gtaskillc.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.webview.TOCWebviewActivity;
import com.zalvator.gtaskillc.wechat.PayManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    MineOrderActivity activity;
    TabLayout tabs;

    @Before
    public void setUp() {
        Session.login();
        activity = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        tabs = activity.findViewById(R.id.tab);
        Wait.until(() -> tabs.getTabCount() == 3 && "已付款(4)".contentEquals(tabs.getTabAt(1).getText()));
    }

    /** the list of the tab: 0 all, 1 paid, 2 unpaid */
    RecyclerView list(int tab) {
        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(tab, false);
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + tab) != null);
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return page.getView().findViewById(R.id.rv);
    }

    /** the newest unpaid order's row, once the unpaid list shows its nine orders */
    View newestUnpaid(RecyclerView unpaid) {
        Session.rows(unpaid, 9);
        Wait.until(() -> unpaid.findViewHolderForAdapterPosition(0) != null);
        return unpaid.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void tabsCountPaidAndUnpaidAndEachListPages() {
        assertEquals("待付款(9)", tabs.getTabAt(2).getText().toString());
        RecyclerView all = list(0);
        Session.rows(all, 10);
        Session.more(all);
        Session.rows(all, 13);
        Session.rows(list(1), 4);
    }

    @Test
    public void deletingAnOrderRemovesIt() {
        RecyclerView unpaid = list(2);
        newestUnpaid(unpaid).findViewById(R.id.rl_del).performClick();
        Session.confirm();
        Session.rows(unpaid, 8);
        assertNull(Session.server.store().find("mineOrders", "orderNo", "NO20260013"));
    }

    @Test
    public void payingLeavesTheOrderUnpaidUntilWechatAnswers() {
        RecyclerView unpaid = list(2);
        newestUnpaid(unpaid).findViewById(R.id.tv_action).performClick();
        Intent[] started = new Intent[1];
        Wait.until(() -> (started[0] = Session.started()) != null);
        assertEquals(TOCWebviewActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("http://www.school.example/app/#/orderResult?orderNo=NO20260013&resultCode=0",
                started[0].getStringExtra("url"));
        JsonObject order = Session.server.store().find("mineOrders", "orderNo", "NO20260013");
        assertEquals(0, order.get("payedFlag").getAsInt());

        order.addProperty("payedFlag", 1);
        PayManager.getInstance().notifyListeners(168);
        Session.rows(unpaid, 8);
    }
}
