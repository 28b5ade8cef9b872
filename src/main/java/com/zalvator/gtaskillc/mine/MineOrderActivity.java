/*
 * Shows the user's orders as three swipeable pages (all orders, paid, and pending payment), with a
 * TabLayout kept in step with a ViewPager2. initListener builds the plain tab list, initView hands
 * it to the page adapter and draws custom tab views, and initLoad restyles a tab's label as it is
 * selected or left. The pages report order counts over EventBus. Once both the paid and the
 * pending count have arrived, the tabs are rebuilt with the counts in their titles. The activity
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.zalvator.gtaskillc.mine;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvator.baselibrary.base.BaseActivity;
import com.zalvator.baselibrary.widget.CommonTitleBar;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.OrderNumMessage;
import com.zalvator.gtaskillc.mine.adapter.MineOrderFragmentAdapter;
import com.zalvator.gtaskillc.util.UiUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineOrderActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout mTab;

    @BindView(R.id.viewpager)
    ViewPager2 mViewpager;

    private MineOrderFragmentAdapter adapter;
    /**
     * Default tab list with titles that carry no counts. It is built in initListener and used in
     * initView.
     */
    private ArrayList<MineOrderFragmentAdapter.OrderTab> tabItems;
    /**
     * These hold the latest counts and whether each has arrived since the last tab rebuild. Both
     * flags must be true before the titles are refreshed, and both are cleared afterwards.
     */
    private int paidCount;
    private int unpaidCount;
    private boolean paidReceived = false;
    private boolean unpaidReceived = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_order;
    }

    /**
     * Inflates one tab label with no parent. The selected tab gets bold 14sp text and the others
     * plain 12sp, the same two styles the selection listener in initLoad applies later.
     */
    private View createTabView(String title,boolean isSelcet) {
        View view = LayoutInflater.from(this) .inflate( R.layout.tablayout,null);
        TextView tv= (TextView) view.findViewById(R.id.tv);
        if(isSelcet){
            tv.getPaint().setFakeBoldText(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }else{
            tv.getPaint().setFakeBoldText(false);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }

        tv.setText(title);
        return view;
    }

    /**
     * Records a count by message type: 1 is kept as the paid count, 0 as the pending count, and
     * other types are ignored. For example, a paid count of 3 followed by a pending count of 1
     * gives the titles 已付款(3) and 待付款(1) when the second arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hanleCourseNum(OrderNumMessage orderNumMessage){
        if(1 == orderNumMessage.getType()){
            paidCount = orderNumMessage.getCourseNum();
            paidReceived = true;
        }else if(orderNumMessage.getType() == 0){
            unpaidCount = orderNumMessage.getCourseNum();
            unpaidReceived = true;
        }

        // 两种订单数量都收到后再刷新标签
        if(paidReceived && unpaidReceived){
            ArrayList<MineOrderFragmentAdapter.OrderTab> tabs = new ArrayList<>();
            MineOrderFragmentAdapter.OrderTab myOrderTab1 = new MineOrderFragmentAdapter.OrderTab();;
            myOrderTab1.payedFlag = 2;
            myOrderTab1.title = "全部订单";
            MineOrderFragmentAdapter.OrderTab myOrderTab2 = new MineOrderFragmentAdapter.OrderTab();;
            myOrderTab2.payedFlag = 1;
            myOrderTab2.title = "已付款"+"("+paidCount+")";
            MineOrderFragmentAdapter.OrderTab myOrderTab3 = new MineOrderFragmentAdapter.OrderTab();;
            myOrderTab3.payedFlag = 0;
            myOrderTab3.title = "待付款"+"("+unpaidCount+")";
            tabs.add(myOrderTab1);
            tabs.add(myOrderTab2);
            tabs.add(myOrderTab3);
            // The adapter's list is replaced together with the tab views, so the mediator's title
            // lookup by position reads the new titles.
            adapter.setTabs(tabs);
            setupTabs(tabs);
            // Resetting both flags means the next pair of counts triggers another rebuild. A
            // single new count alone does not.
            paidReceived = false;
            unpaidReceived = false;
        }

    }
    @Override
    protected void initView() {
        super.initView();
        new CommonTitleBar.Builder(this)
                .setBackGroundColor(Color.WHITE)
                .setLeftImage(R.mipmap.hcb_finish)
                .setTitle("我的订单")
                .setTitleSize(UiUtils.dpToPx(12))
                .build();
        ImmersionBar.with(this).titleBar(findViewById(R.id.base_toolbar))
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Registering here lets the count messages from the order pages reach hanleCourseNum.
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        adapter = new MineOrderFragmentAdapter(this);

        mViewpager.setAdapter(adapter);

        // The mediator syncs tab and page selection and reads each title from the adapter's list
        // by position. That list must therefore hold an entry for every page.
        new TabLayoutMediator(mTab, mViewpager, true, (tab, position) -> tab.setText(adapter.getTabs().get(position).title)).attach();


        // ViewPager2's first child is its internal RecyclerView. Turning off its overscroll
        // removes the edge glow when swiping past the first or last page.
        View childAt = mViewpager.getChildAt(0);
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // tabItems must already have been built by initListener, since it is passed here without a
        // null check.
        adapter.setTabs(tabItems);
        setupTabs(tabItems);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Order matters: all orders, paid, then pending. hanleCourseNum rebuilds the list in the
        // same order with counts added.
        tabItems = new ArrayList<>();
        MineOrderFragmentAdapter.OrderTab myOrderTab1 = new MineOrderFragmentAdapter.OrderTab();;
        myOrderTab1.payedFlag = 2;
        myOrderTab1.title = "全部订单";
        MineOrderFragmentAdapter.OrderTab myOrderTab2 = new MineOrderFragmentAdapter.OrderTab();;
        myOrderTab2.payedFlag = 1;
        myOrderTab2.title = "已付款";
        MineOrderFragmentAdapter.OrderTab myOrderTab3 = new MineOrderFragmentAdapter.OrderTab();;
        myOrderTab3.payedFlag = 0;
        myOrderTab3.title = "待付款";
        tabItems.add(myOrderTab1);
        tabItems.add(myOrderTab2);
        tabItems.add(myOrderTab3);
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Mirrors createTabView's two styles so the selected label stays bold and larger. Tabs
        // without a custom view are left alone.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getCustomView() != null){
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);
                    tv.getPaint().setFakeBoldText(true);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    tv.invalidate();
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab.getCustomView() != null) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv);
                    tv.getPaint().setFakeBoldText(false);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tv.invalidate();
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setupTabs(List<MineOrderFragmentAdapter.OrderTab> tabs) {
        // A limit equal to the tab count keeps every page alive, so switching tabs does not
        // recreate them.
        mViewpager.setOffscreenPageLimit(tabs.size());

        // Clearing first makes repeated calls replace the tabs rather than append to them. In the
        // loop, the first tab is drawn in the selected style.
        mTab.removeAllTabs();

        for (int i = 0; i < tabs.size(); i++) {
            mTab.addTab(mTab.newTab().setText(tabs.get(i).title));
            TabLayout.Tab currentTab = mTab.getTabAt(i);
            if (currentTab != null) {
                currentTab.setCustomView(createTabView(tabs.get(i).title, i == 0));
            }
        }
    }
}
