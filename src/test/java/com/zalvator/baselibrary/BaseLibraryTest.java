package com.zalvator.baselibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.baselibrary.dialog.ADialogs;
import com.zalvator.baselibrary.dialog.ADialogsConvertListener;
import com.zalvator.baselibrary.dialog.DialogHolder;
import com.zalvator.baselibrary.dialog.Dialogs;
import com.zalvator.baselibrary.mvp.BaseModel;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.mvp.BasePresenter;
import com.zalvator.baselibrary.mvp.MvpView;
import com.zalvator.baselibrary.util.ActivityStackManager;
import com.zalvator.baselibrary.util.BaseLibraryInitializer;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.gtaskillc.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseLibraryTest {

    public interface DemoView extends MvpView {
        int shown(String text);
    }

    public static class DemoModel implements BaseModel {
    }

    public static class DemoPresenter extends BasePresenter<DemoView, DemoModel> {
        int show(String text) {
            return getProxyView().shown(text);
        }

        DemoModel model() {
            return getModel();
        }
    }

    public static class HookActivity extends BaseMvpActivity<DemoPresenter> implements DemoView {
        final List<String> calls = new ArrayList<>();

        @Override public int shown(String text) { calls.add("shown " + text); return 1; }
        @Override protected DemoPresenter createPresenter() { calls.add("createPresenter"); return new DemoPresenter(); }
        @Override protected void initParams() { calls.add("initParams"); }
        @Override protected void initImmersionBar() { calls.add("initImmersionBar"); }
        @Override protected void loadUserInfo() { calls.add("loadUserInfo"); }
        @Override protected void initData(Bundle state) { calls.add("initData"); }
        @Override protected void initListener() { calls.add("initListener"); }
        @Override protected void initView() { calls.add("initView"); }
        @Override protected void bindListeners() { calls.add("bindListeners"); }
        @Override protected void initLoad() { calls.add("initLoad"); }
    }

    @Test
    public void screenRunsHooksInOrderAndItsPresenterDropsResultsAfterDestroy() {
        ActivityController<HookActivity> controller = Robolectric.buildActivity(HookActivity.class).setup();
        HookActivity activity = controller.get();
        assertEquals(Arrays.asList("initParams", "initImmersionBar", "createPresenter", "loadUserInfo",
                "initData", "initListener", "initView", "bindListeners", "initLoad"), activity.calls);

        DemoPresenter presenter = activity.getPresenter();
        assertTrue(presenter.model() instanceof DemoModel);
        assertSame(presenter.model(), presenter.model());
        assertEquals(1, presenter.show("a"));

        controller.destroy();
        assertEquals(0, presenter.show("b"));
        assertEquals("shown a", activity.calls.get(activity.calls.size() - 1));
    }

    @Test
    public void cachedLoginSurvivesANewStoreUntilCleared() {
        Application app = RuntimeEnvironment.getApplication();
        CacheStore.init(app);
        LoginBean login = new LoginBean();
        login.setToken("t-1");
        CacheStore.getInstance().saveLoginInfo(login);
        CacheStore.getInstance().put("gzjg_flag", 1);

        CacheStore.init(app);
        assertEquals("t-1", CacheStore.getInstance().get(LoginBean.class).getToken());
        assertEquals(1, CacheStore.getInstance().getInt("gzjg_flag", 0));

        CacheStore.getInstance().clearLoginInfo();
        assertNull(CacheStore.getInstance().get(LoginBean.class));
        assertEquals(1, CacheStore.getInstance().getInt("gzjg_flag", 0));
        CacheStore.getInstance().clear();
        assertEquals(0, CacheStore.getInstance().getInt("gzjg_flag", 0));
    }

    @Test
    public void stackFinishesActivitiesByClass() {
        BaseLibraryInitializer.init(RuntimeEnvironment.getApplication());
        ActivityStackManager stack = ActivityStackManager.getInstance();
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        HookActivity hooks = Robolectric.buildActivity(HookActivity.class).setup().get();
        stack.addActivity(plain);
        stack.addActivity(hooks);

        assertSame(hooks, stack.getActivity(HookActivity.class));
        stack.finishActivity(HookActivity.class);
        assertTrue(hooks.isFinishing());
        assertFalse(plain.isFinishing());
        assertNull(stack.getActivity(HookActivity.class));
        assertNotNull(stack.getActivity(Activity.class));
        stack.finishAll();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void dialogFillsItsLayoutAndClosesFromItsOwnView() {
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();
        ADialogs dialog = Dialogs.newInstance().setLayoutRes(android.R.layout.simple_list_item_1)
                .setConvertListener(new ADialogsConvertListener() {
                    @Override
                    protected void convert(DialogHolder holder, ADialogs d) {
                        holder.getView(android.R.id.text1).setOnClickListener(v -> { d.dismiss(); d.onDestroy(); });
                        ((TextView) holder.getView(android.R.id.text1)).setText("update");
                    }
                }).setCancelable(false).setWidth(280).show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        TextView text = dialog.getDialogFragment().getDialog().findViewById(android.R.id.text1);
        assertEquals("update", text.getText().toString());
        assertFalse(dialog.getDialogFragment().isCancelable());

        text.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(Dialogs.class.getName()));
    }

    @Test
    public void listAdapterPagesDataAndReportsTheClickedPosition() {
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();
        BaseRvAdapter<String> adapter = new BaseRvAdapter<String>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(List<String> data, BaseViewHolder holder, int position) {
                holder.setText(android.R.id.text1, data.get(position));
            }
        };
        List<Integer> clicks = new ArrayList<>();
        adapter.setBaseOnItemClickListener(clicks::add);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(-1, -1));

        adapter.setData(Arrays.asList("a", "b"));
        adapter.addData(Arrays.asList("c"));
        adapter.getData().remove(0);
        adapter.notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        assertEquals(Arrays.asList("b", "c"), adapter.getData());
        TextView second = (TextView) list.getChildAt(1);
        assertEquals("c", second.getText().toString());
        second.performClick();
        assertEquals(Arrays.asList(1), clicks);

        adapter.clearData();
        assertEquals(0, adapter.getItemCount());
    }
}
