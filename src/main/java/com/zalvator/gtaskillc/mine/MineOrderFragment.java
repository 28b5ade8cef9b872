/*
 * Shows one list of the user's orders, filtered by the channel type passed through newInstance,
 * with pull-to-refresh and automatic load-more paging through MineOrderPresenter. loadOrders
 * requests a page, and the presenter answers through showOrders or onOrdersError, which replace
 * the list on page 1 or append to it otherwise. Row actions from the adapter start payment, open
 * an order's result web page, or ask to confirm deletion. After a WeChat payment starts, a
 * PayManager listener reloads the list and opens the result page for the order just paid. A
 * first-page load also posts the order total over EventBus together with the channel type.
 */
package com.zalvator.gtaskillc.mine;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.OrderNumMessage;
import com.zalvator.gtaskillc.bean.PayOrderListBean;
import com.zalvator.gtaskillc.bean.WxPayBean;
import com.zalvator.gtaskillc.mine.adapter.MineOrderAdapter;
import com.zalvator.gtaskillc.mine.contract.OrderView;
import com.zalvator.gtaskillc.mine.presenter.MineOrderPresenter;
import com.zalvator.gtaskillc.wechat.PayManager;
import com.zalvator.gtaskillc.wechat.PayStateCallback;
import com.zalvator.gtaskillc.personal.dialog.ConfirmDialog;
import com.zalvator.gtaskillc.util.LogUtils;
import com.zalvator.gtaskillc.webview.TOCWebviewActivity;
import com.zalvator.network.error.ApiError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MineOrderFragment extends BaseMvpFragment<MineOrderPresenter> implements OrderView {

    @BindView(R.id.rv)
    SwipeRecyclerView   mRv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    private MineOrderAdapter adapter;

    /**
     * channelType selects which orders are listed and tags the posted count. pageIndex is 1-based
     * and names the page most recently requested.
     */
    private int channelType = 0;
    private int pageIndex   = 1;
    private int pageSize    = 10;

    /**
     * One listener per fragment, added in initData and removed in onDestroy.
     */
    private PayStateListener payStateListener = new PayStateListener();
    /**
     * WeChat order number from the last payment started here. It is cleared once its result page
     * has been opened.
     */
    private String mOrderNo;

    private void initPresenter() {
        // 设置进度条的颜色，主题颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        mRv.setAutoLoadMore(true);
        mRv.setItemViewSwipeEnabled(false);
        mRv.setLongPressDragEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.useDefaultLoadMore();
        adapter = new MineOrderAdapter();
        // This vertical layout manager replaces the one set earlier in this method.
        mRv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        mRv.setAdapter(adapter);
    }

    @Override
    protected MineOrderPresenter createPresenter() {
        return new MineOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_order_list;
    }

    @Override protected void initParams() {
        super.initParams();
        if (getArguments() != null) {
            // Falls back to channel 0 when the argument is absent.
            channelType = getArguments().getInt("bundle_key_param_channel_type", 0);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        PayManager.getInstance().removeListener(payStateListener);
    }

    @Override protected void initLoad() {
        super.initLoad();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders(true);
            }
        });
        mRv.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadOrders(false);
            }
        });
        // Row callbacks pass adapter positions, so each one reads the order from the adapter's
        // current data at that index.
        adapter.setOnOrderActionListener(new MineOrderAdapter.OnOrderActionListener() {
            @Override
            public void onPay(int position) {
                PayOrderListBean.OrderBean data = adapter.getData().get(position);
                getPresenter().payOrder(data.getOrderNo());
            }

            @Override
            public void onViewResult(int position) {
                // Opens this order's result page in a web view with result code 1, the same code
                // the payment listener uses for success.
                String reviewer = "http://www.school.example/app/#/orderResult?orderNo=" + adapter.getData().get(position).getOrderNo() + "&resultCode=1";
               TOCWebviewActivity.openWebviewActivity(activity,reviewer,true,true);

            }
            @Override
            public void onDelete(int position) {
                PayOrderListBean.OrderBean data = adapter.getData().get(position);
                confirmDelete(data.getOrderNo(), position);
            }

        });
    }

    @Override protected void initData() {
        initPresenter();
        loadOrders(true);
        PayManager.getInstance().addListener(payStateListener);
    }



    @Override public void onCancelOrderResult(ApiError apiError) {
        // The toast shows the success text whatever apiError holds.
        ToastUtil.show(activity, activity.getResources().getString(R.string.cancel_order_success_msg));
    }

    @Override
    public void onOrdersError(ApiError apiError) {
        // A failed load-more moves pageIndex back one step so the retry asks for the same page.
        // For example, a failed page 3 leaves pageIndex at 2, and the next load-more requests 3
        // again.
        if (pageIndex != 1) {
            pageIndex -= 1;
            mRv.loadMoreError(-1, apiError.message);
        } else {
            // A failed first page stops the spinner and empties the list instead of leaving old
            // rows in place.
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.setData(new ArrayList<PayOrderListBean.OrderBean>());
            mRv.loadMoreError(-1, apiError.message);
        }
    }

    @Override
    public void onOrderActionError(ApiError apiError) {
        ToastUtil.show(activity, apiError.message);
    }

    public static MineOrderFragment newInstance(int channelType) {
        MineOrderFragment fragment = new MineOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_param_channel_type", channelType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void removeOrder(int position) {
        adapter.removeItem(position);
    }

    /**
     * 加载订单
     */
    private void loadOrders(boolean isRefresh) {
        // A refresh resets the load-more footer and returns to page 1. A load-more advances first,
        // and onOrdersError undoes that step on failure.
        if (isRefresh) {
            mRv.loadMoreFinish(false, true);
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }

        getPresenter().getOrderList(channelType, pageIndex, pageSize);
    }


    /**
     * @param orderNo 订单号
     */
    private void confirmDelete(final String orderNo, final int position) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "确认删除此订单吗？",
                new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Deletion starts only after the user confirms. The position travels with
                        // the order number to the presenter.
                        getPresenter().deleteOrder(orderNo, position);
                    }
                });
        confirmDialog.show();
    }

    @Override
    public void showOrders(PayOrderListBean data) {
        if (null != data) {
            if (pageIndex != 1) {
                adapter.addData(data.getRecords());
                // A full page means more may follow. With pageSize 10, 10 records keep load-more
                // on, while 7 turn it off.
                mRv.loadMoreFinish(false, data.getRecords().size() >= pageSize);
            } else {
                // On the first page, an empty result marks the list as empty, and the list is
                // replaced and scrolled to the top. The total is then posted with this channel
                // type for the activity's tab titles.
                mRv.loadMoreFinish(data.getRecords().isEmpty(), data.getRecords().size() >= pageSize);
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setData(data.getRecords());
                mRv.scrollToPosition(0);
                int courseNumber = Integer.valueOf(data.getTotal());
                EventBus.getDefault().post(new OrderNumMessage(courseNumber,channelType));
            }
        }
    }

    @Override
    public void showWxPay(WxPayBean data) {
        if (null != data) {
            // Keeping the order number lets the payment listener know which result page to open.
            mOrderNo = data.getWxOrderNo();
            PayManager.getInstance().payByWechat(data);
        } else {
            ToastUtil.show(activity, "支付失败");
        }
    }

    /**
     * Reacts to payment states reported by PayManager. Only a fragment that holds an order number
     * opens a result page, and it clears the number afterwards so a later result does not reopen
     * the page.
     */
    private class PayStateListener extends PayStateCallback {
        @Override
        public void onResult(int changeState) {
            LogUtils.d("wxPay","handleStateChange mOrderNo = "+mOrderNo);
            // 168: 支付成功, 169: 支付失败
            if (168 == changeState) {
                // A success reloads from page 1 even when no order number is held, so the list
                // shows the order's new state.
                loadOrders(true);
                if(TextUtils.isEmpty(mOrderNo)){
                    return;
                }
                // The page is opened through runOnUiThread, so it runs on the main thread
                // whichever thread reports the result.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultUrl = "http://www.school.example/app/#/orderResult?orderNo=" + mOrderNo + "&resultCode=1";
                        TOCWebviewActivity.openWebviewActivity(activity,resultUrl,true,true);
                        mOrderNo = null;
                        LogUtils.d("wxPay","resultUrl="+resultUrl);
                    }
                });
            }
            else if(169 == changeState){
                // A failure does not reload the list. It only opens the result page with result
                // code 0.
                if(TextUtils.isEmpty(mOrderNo)){
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultUrl = "http://www.school.example/app/#/orderResult?orderNo=" + mOrderNo + "&resultCode=0";
                        TOCWebviewActivity.openWebviewActivity(activity,resultUrl,true,true);
                        mOrderNo = null;
                        LogUtils.d("wxPay","resultUrl="+resultUrl);
                    }
                });
            }
        }
    }


}
