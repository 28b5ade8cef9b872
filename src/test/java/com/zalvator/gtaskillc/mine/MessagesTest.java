package com.zalvator.gtaskillc.mine;

import static com.zalvator.gtaskillc.mine.Session.text;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.credential.CredentialActivity;
import com.zalvator.gtaskillc.message.MessageActivity;
import com.zalvator.gtaskillc.message.MessageDetailActivity;
import com.zalvator.gtaskillc.message.fragment.PlatformMsgFragment;
import com.zalvator.gtaskillc.message.fragment.SystemMsgFragment;
import com.zalvator.gtaskillc.testutil.Wait;
import com.zalvator.gtaskillc.webview.WebViewActivity;
import com.zalvator.network.BaseApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Test
    public void tabsCountTheMessagesAndTheListsPage() {
        Session.login();
        MessageActivity activity;
        // as on a device, the screen is laid out before the counts answer: the stand-in server
        // answers only once its store is free
        synchronized (Session.server.store()) {
            activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
            View decor = activity.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_msg)).getChildCount());
        }
        SlidingTabLayout tabs = activity.findViewById(R.id.tl_msg);
        Wait.until(() -> tabs.getTabCount() == 2);
        assertEquals("平台通知(12)", tabs.getTitleView(0).getText().toString());
        assertEquals("系统消息(3)", tabs.getTitleView(1).getText().toString());
        Fragment[] pages = new Fragment[2];
        Wait.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                int page = f instanceof PlatformMsgFragment ? 0 : f instanceof SystemMsgFragment ? 1 : -1;
                if (page >= 0 && f.getView() != null) pages[page] = f;
            }
            return pages[0] != null && pages[1] != null;
        });
        Session.rows(pages[1].getView().findViewById(R.id.swipe_recyclerView), 3);
        RecyclerView list = pages[0].getView().findViewById(R.id.swipe_recyclerView);
        Session.rows(list, 10);
        // the second page fails once on the network; a drag at the end again asks for it again
        int toasts = ShadowToast.shownToastCount();
        System.setProperty(BaseApiManager.BASE_URL_PROPERTY, Session.server.baseUrl() + "offline/");
        dragAtTheEnd(list);
        Wait.until(() -> ShadowToast.shownToastCount() > toasts);
        System.setProperty(BaseApiManager.BASE_URL_PROPERTY, Session.server.baseUrl());
        dragAtTheEnd(list);
        Session.rows(list, 12);
        list.scrollToPosition(0);
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = Session.started();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://www.portal.example/app/#/msgDetail?msgId=12", detail.getStringExtra("url"));
    }

    /** a drag with the list's end in view, which asks for the next page once */
    private static void dragAtTheEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        list.onScrolled(0, 1);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void detailShowsTheMessageWithItsDate() {
        Session.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("msg_id", 3L);
        View view = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        Wait.until(() -> text(view, R.id.tv_msg_title).length() > 0);
        assertEquals("平台通知3：课程更新", text(view, R.id.tv_msg_title));
        assertEquals("示例职业技术学院", text(view, R.id.tv_msg_source));
        assertEquals("平台消息", text(view, R.id.tv_platform_name));
        assertEquals("03-03 14:12", text(view, R.id.tv_issue_time));
        assertEquals(1, Session.server.store().find("mineMessages", "id", 3).get("readFlag").getAsInt());
    }

    @Test
    public void certificateIsShownOrItsAbsence() {
        Session.login();
        View view = Robolectric.buildActivity(CredentialActivity.class).setup().get().getWindow().getDecorView();
        Wait.until(() -> view.findViewById(R.id.rl_credential_info).getVisibility() == View.VISIBLE);
        assertEquals("电工职业技能培训结业证书", text(view, R.id.tv_cred_type));
        assertEquals("NO.GT2026000123", text(view, R.id.tv_cert_num));
        assertEquals("2026年07月05日", text(view, R.id.tv_time));

        Session.login("teacher01", "teach123456");
        View none = Robolectric.buildActivity(CredentialActivity.class).setup().get().getWindow().getDecorView();
        Wait.until(() -> none.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }
}
