/*
 * Shows a paged list of TOCLearnBean records in one of two states, chosen from a popup, with
 * TocLearnPresenter making the requests. Refresh, load-more and the state toggle all call
 * loadData, which maps learningState to the request's state argument, 0 or 1. The presenter hands
 * that number back with the response, and showTOCLearn sets it as the adapter's view type before
 * filling the list, so one adapter renders both states. pageIndex is shared by request and
 * response, and the error callback rolls it back after a failed load-more.
 */
package com.zalvator.gtaskillc.mycourses.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.TOCLearnBean;
import com.zalvator.gtaskillc.mycourses.adapter.TOCLearnAdapter;
import com.zalvator.gtaskillc.mycourses.contract.TOCLearnView;
import com.zalvator.gtaskillc.mycourses.presenter.TocLearnPresenter;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.network.error.ApiError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class TOCLearnedFragment extends BaseMvpFragment<TocLearnPresenter> implements TOCLearnView {

    @BindView(R.id.rv_recycler)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.srfl_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.ll_change_state)
    LinearLayout mLLChangeState;
    @BindView(R.id.iv_state)
    ImageView mIvState;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    /**
     * One adapter serves both states; its view type is switched with each response.
     */
    private TOCLearnAdapter tocLearnAdapter;

    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * true sends state 0 and false sends state 1; it is flipped only by the popup's label click.
     */
    private boolean learningState = true;


    /**
     * Sets the header icon and label for learningState; the popup shows the opposite pair.
     */
    private void initPresenter() {
        if (learningState) {
            mIvState.setImageResource(R.drawable.learning_to_study_icon);
            mTvState.setText("正在学");
        } else {
            mIvState.setImageResource(R.drawable.learning_order_asc_icon);
            mTvState.setText("已学完");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_have_learned;
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true, learningState);
            }
        });

        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false, learningState);
            }
        });

        mLLChangeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatePopup();
            }
        });
    }

    @Override
    protected void initData() {
        //上拉加载更多
        mRecyclerView.setAutoLoadMore(true);
        //禁用侧滑效果
        mRecyclerView.setItemViewSwipeEnabled(false);
        //是否可以长按拖拽
        mRecyclerView.setLongPressDragEnabled(false);
        mRecyclerView.setAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.useDefaultLoadMore();
        tocLearnAdapter = new TOCLearnAdapter(activity);
        mRecyclerView.setAdapter(tocLearnAdapter);

        // The header has to match learningState before the first request goes out.
        initPresenter();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.textLightRed);
        loadData(true, learningState);
    }

    @Override
    protected TocLearnPresenter createPresenter() {
        return new TocLearnPresenter();
    }


    /**
     * The parameter, not the field, picks the state sent; every caller here passes the field.
     */
    public void loadData(boolean isRefresh, boolean learningState) {
        if (isRefresh) {
            //清空数据
            if (tocLearnAdapter != null) {
                tocLearnAdapter.clearDateRecords();
            }
            //设置是否还有更多的标志位
            mRecyclerView.loadMoreFinish(false, true);
            // Stops the spinner as the request starts, not when it returns.
            mSwipeRefreshLayout.setRefreshing(false);
            pageIndex = 1;
        } else {
            // The index goes up before the request, and a failed load-more steps it back.
            pageIndex++;
        }

        // For example, after toggling to the second state a refresh sends page 1 with state 1.
        if (learningState) {
            getPresenter().loadTocLearn(pageIndex, pageSize, 0);
        } else {
            getPresenter().loadTocLearn(pageIndex, pageSize, 1);
        }
    }

    @Override
    public void showTOCLearn(int viewType, TOCLearnBean tocLearnBean) {
        // A null bean changes nothing, not even the view type.
        if (tocLearnBean != null) {
            // Set before setData or addData so the rows are built for the state this response was
            // requested with.
            tocLearnAdapter.setViewType(viewType);
            List<TOCLearnBean.RecordsBean> data = tocLearnBean.getRecords();
            //根据返回的数据设置是否可以加载更多
            mRecyclerView.loadMoreFinish(data == null || data.isEmpty(), data != null && data.size() >= pageSize);
            // Page 2 and later append; page 1 replaces, scrolls to the top and toggles the empty
            // view.
            if (pageIndex != 1) {
                tocLearnAdapter.addData(data);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                tocLearnAdapter.setData(data);
                mRecyclerView.scrollToPosition(0);
                if (data == null || data.size() <= 0) {
                    mRlNoData.setVisibility(View.VISIBLE);
                } else {
                    mRlNoData.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void showTOCLearnError(ApiError apiError) {
        // Only a failed load-more has a page to undo: page 4 failing returns pageIndex to 3 and
        // lets load-more fire again.
        if (pageIndex > 1) {
            pageIndex--;
            mRecyclerView.loadMoreFinish(false, true);
        }
        ToastUtil.show(activity, apiError.message);
    }

    private void showStatePopup() {
        // A new popup is built per click, offering the state opposite to the header.
        View stateView = View.inflate(activity, R.layout.layout_learning_state, null);
        // set width and height
        stateView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ImageView mIvStaName = stateView.findViewById(R.id.iv_state);
        TextView mTvStaName = stateView.findViewById(R.id.tv_state);
        if (learningState) {
            mIvStaName.setImageResource(R.drawable.learning_order_asc_icon);
            mTvStaName.setText("已学完");
        } else {
            mIvStaName.setImageResource(R.drawable.learning_to_study_icon);
            mTvStaName.setText("正在学");
        }

        final PopupWindow popupWindow = new PopupWindow(stateView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvStaName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip the state, update the header, then refresh from page 1 of the other state.
                popupWindow.dismiss();
                learningState = !learningState;
                initPresenter();
                loadData(true, learningState);
            }
        });

        // The background, with focusable and outside-touchable, lets a touch outside the popup or
        // the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Drops below mIvArrow, shifted right by 15 dp converted to pixels.
        popupWindow.showAsDropDown(mIvArrow, UiUtils.dpToPx(15.0F),0);
    }
}
