/*
 * Shows a paged list of courses in one of two states, switchable from a popup, with
 * MyCoursesPresenter making the requests. initData sets up the recycler and makes the first
 * refresh. Pull-to-refresh, auto load-more and the state toggle all go through loadData, which
 * picks loadLearning or loadHaveLearned by learningState. The presenter answers through
 * showLearning or showHaveLearned, which attach the matching adapter and fill it, or through the
 * error callbacks, which roll pageIndex back. pageIndex and learningState are shared by all these
 * paths, so each response is read against the page that was last requested.
 */
package com.zalvator.gtaskillc.mycourses.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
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
import com.zalvator.gtaskillc.bean.HaveLearnedBean;
import com.zalvator.gtaskillc.bean.LearningBean;
import com.zalvator.gtaskillc.mycourses.adapter.HaveLearnedAdapter;
import com.zalvator.gtaskillc.mycourses.adapter.LearningAdapter;
import com.zalvator.gtaskillc.mycourses.contract.MyCoursesView;
import com.zalvator.gtaskillc.mycourses.presenter.MyCoursesPresenter;
import com.zalvator.network.error.ApiError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class HaveLearnedFragment extends BaseMvpFragment<MyCoursesPresenter> implements MyCoursesView {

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
     * Both adapters can exist at once; only the one matching the latest response is attached to
     * mRecyclerView.
     */
    private LearningAdapter learningAdapter;
    private HaveLearnedAdapter haveLearnedAdapter;

    /**
     * 1-based page number: reset to 1 on refresh. A response arriving while it is 1 replaces the
     * list, and any later page appends.
     */
    private int pageIndex = 1;
    /**
     * Page length sent with every request and also the more-pages test: 10 rows back keeps
     * load-more on, while 7 rows turns it off.
     */
    private int pageSize = 10;
    private String sortOrder = "DESC";
    /**
     * true selects loadLearning and false selects loadHaveLearned; it is flipped only by the
     * popup's label click.
     */
    private boolean learningState = true;


    /**
     * Sets the header icon and label for learningState; the popup shows the opposite pair, so it
     * always offers the other state.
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
        // Both listeners read learningState when they fire, so they follow the latest toggle.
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
        // The adapter is cleared before the layout manager and useDefaultLoadMore are set up, and only
        // assigned again afterwards.
        mRecyclerView.setAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.useDefaultLoadMore();
        learningAdapter = new LearningAdapter(activity);
        mRecyclerView.setAdapter(learningAdapter);

        // The header has to match learningState before the first request goes out.
        initPresenter();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.textLightRed);
        // Asks for page 1 of the default state; the result arrives later through showLearning.
        loadData(true, learningState);
    }

    @Override
    protected MyCoursesPresenter createPresenter() {
        return new MyCoursesPresenter();
    }


    /**
     * The parameter, not the field, picks the request; every caller here passes the field itself.
     */
    public void loadData(boolean isRefresh, boolean learningState) {
        if (isRefresh) {
            // Both caches are cleared because either list may be attached after a switch;
            // haveLearnedAdapter stays null until its first response, hence the checks.
            if (learningAdapter != null) {
                learningAdapter.clearDateCache();
            }
            if (haveLearnedAdapter != null) {
                haveLearnedAdapter.clearDateCache();
            }
            //设置是否还有更多的标志位
            mRecyclerView.loadMoreFinish(false, true);
            // Stops the pull spinner as the request starts rather than when it returns.
            mSwipeRefreshLayout.setRefreshing(false);
            pageIndex = 1;
        } else {
            // pageIndex goes up before the request is made; a failed load-more steps it back.
            pageIndex++;
        }

        // For example, a load-more after page 2 sends page 3; sortOrder is never changed from DESC
        // in this class.
        if (learningState) {
            getPresenter().loadLearning(pageIndex, pageSize, sortOrder);
        } else {
            getPresenter().loadHaveLearned(pageIndex, pageSize, sortOrder);
        }
    }

    @Override
    public void showLearning(LearningBean learningBean) {
        if (learningAdapter == null) {
            learningAdapter = new LearningAdapter(activity);
        }
        // Re-attaching on each response is what swaps the list after a state toggle.
        mRecyclerView.setAdapter(learningAdapter);
        // A null bean leaves the rows and the no-data view untouched.
        if (learningBean != null) {
            List<LearningBean.ContentBean> data = learningBean.getContent();
            //根据返回的数据设置是否可以加载更多
            mRecyclerView.loadMoreFinish(data == null || data.isEmpty(), data != null && data.size() >= pageSize);

            // Decided by pageIndex at response time: page 2 and later append, while page 1
            // replaces, scrolls to the top and toggles the empty view.
            if (pageIndex != 1) {
                learningAdapter.addData(data);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                learningAdapter.setData(data);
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
    public void showHaveLearned(HaveLearnedBean haveLearnedBean) {
        if (haveLearnedAdapter == null) {
            haveLearnedAdapter = new HaveLearnedAdapter(activity);
        }
        // Same flow as showLearning, against the other adapter and bean type.
        mRecyclerView.setAdapter(haveLearnedAdapter);
        if (haveLearnedBean != null) {
            List<HaveLearnedBean.ContentBean> data = haveLearnedBean.getContent();
            //根据返回的数据设置是否可以加载更多
            mRecyclerView.loadMoreFinish(data == null || data.isEmpty(), data != null && data.size() >= pageSize);
            if (pageIndex != 1) {
                haveLearnedAdapter.addData(data);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                haveLearnedAdapter.setData(data);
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
    public void showLearningError(ApiError apiError) {
        // Only a failed load-more (page above 1) has a page to undo: page 3 failing returns
        // pageIndex to 2 and re-enables load-more so it can retry. A failed first page only shows
        // the toast.
        if (pageIndex > 1) {
            pageIndex--;
            mRecyclerView.loadMoreFinish(false, true);
        }
        ToastUtil.show(activity, apiError.message);
    }

    @Override
    public void showHaveLearnedError(ApiError apiError) {
        // Same rollback as showLearningError.
        if (pageIndex > 1) {
            pageIndex--;
            mRecyclerView.loadMoreFinish(false, true);
        }
        ToastUtil.show(activity, apiError.message);
    }

    private void showStatePopup() {
        // A new popup is built on each click; it offers the state opposite to the header's.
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
                // Order matters: dismiss, flip the state, update the header, then reload page 1 of
                // the new state. The new adapter is attached only when its response arrives.
                popupWindow.dismiss();
                learningState = !learningState;
                initPresenter();
                loadData(true, learningState);
            }
        });

        // The background, together with focusable and outside-touchable, lets a touch outside the
        // popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Places the popup from mIvState's window position, shifted by mIvArrow's size: with
        // mIvState at (40, 200) and a 24x24 arrow, its top-left lands at (64, 224).
        int[] location = new int[2];
        mIvState.getLocationInWindow(location);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.showAtLocation(mIvArrow, Gravity.NO_GRAVITY, location[0] + mIvArrow.getWidth(), location[1] + mIvArrow.getHeight());
    }
}
