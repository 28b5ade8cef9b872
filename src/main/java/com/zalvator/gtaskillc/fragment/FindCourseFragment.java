/*
 * Shows a paged course list that can be filtered by a sort option, a three-level category and a
 * search keyword. It fetches data through FindCoursePresenter and receives the results through the
 * FindCourseView callbacks. Every request goes through loadCourses, which writes the current
 * pageNum, majorId, selectedSort and keyword into one shared requestBean. showFindCourses and
 * onFindCourseFailed then update the adapter and the load-more footer for that page. The sort and
 * category popups, pull-to-refresh, load-more and EventBus search messages all change that shared
 * state and then call loadCourses. initData must run before loadCourses or initLoad, because it
 * creates requestBean and courseAdapter.
 */
package com.zalvator.gtaskillc.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.base.OnItemClickListener;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.adapter.CourseSortAdapter;
import com.zalvator.gtaskillc.adapter.FindCourseAdapter;
import com.zalvator.gtaskillc.adapter.FindCourseCategoryFirstAdapter;
import com.zalvator.gtaskillc.adapter.FindCourseCategorySecondAdapter;
import com.zalvator.gtaskillc.adapter.FindCourseCategoryThirdAdapter;
import com.zalvator.gtaskillc.bean.CourseSortBean;
import com.zalvator.gtaskillc.bean.FindCourseBean;
import com.zalvator.gtaskillc.bean.FindCourseCategoryBean;
import com.zalvator.gtaskillc.bean.FindCourseRequestBean;
import com.zalvator.gtaskillc.bean.LoginBean;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.bean.SearchMessage;
import com.zalvator.gtaskillc.contract.FindCourseView;
import com.zalvator.gtaskillc.presenter.FindCoursePresenter;
import com.zalvator.gtaskillc.search.SearchActivity;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.gtaskillc.webview.TOCWebviewActivity;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindCourseFragment extends BaseMvpFragment<FindCoursePresenter> implements FindCourseView {

    /**
     * These fields are filled by view binding from fragment_find_course, so every id listed here
     * must exist in that layout.
     */
    @BindView(R.id.tv_action_sort) TextView mTvActionSort;
    @BindView(R.id.iv_action_sort) ImageView mIvActionSort;
    @BindView(R.id.action_sort) LinearLayout mActionSort;
    @BindView(R.id.tv_action_category) TextView mTvActionCategory;
    @BindView(R.id.iv_action_category) ImageView mIvActionCategory;
    @BindView(R.id.action_category) LinearLayout mActionCategory;
    @BindView(R.id.recyclerView) SwipeRecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fl_content) FrameLayout mFlContent;
    @BindView(R.id.tv_search) TextView mTvSearch;
    @BindView(R.id.iv_clear_search) ImageView mIvClearSearch;
    @BindView(R.id.statusView) View mStatusView;
    @BindView(R.id.searchLayout) LinearLayout mSearchLayout;

    /**
     * The sort popup and its adapter are built on the first show and reused afterwards.
     * selectedSort stays null until the user picks an option, and loadCourses then falls back to
     * sort "1".
     */
    private PopupWindow sortPopup;
    private List<CourseSortBean> courseSortList;
    private CourseSortAdapter sortAdapter;
    private CourseSortBean selectedSort;

    private PopupWindow categoryPopup;
    /**
     * categoryList is filled only by showFindCategories. The second-level and third-level lists
     * are created once with the popup and handed to their adapters, then cleared and refilled in
     * place on each pick.
     */
    private List<FindCourseCategoryBean> categoryList;
    private List<FindCourseCategoryBean.SecondBean> secondCategoryList;
    private List<FindCourseCategoryBean.SecondBean.ThirdBean> thirdCategoryList;

    /**
     * Created once in initData and reused for every request. Fields that loadCourses does not set,
     * such as tenantId when there is no cached login, keep their value from the previous request.
     */
    private FindCourseRequestBean requestBean;
    private FindCourseAdapter courseAdapter;

    //条件，查询课程的条件
    private int pageNum = 1;
    private int pageSize = 10;
    private String keyword;
    private String majorId;

    /**
     * 展示背景
     */
    private void showDimBackground() {
        // Drawable alpha runs from 0 to 255, so 153 is about 60% opacity over the content. The
        // dimming is skipped when the frame has no foreground drawable.
        if (mFlContent.getForeground() != null) mFlContent.getForeground().setAlpha(153);
        // Sends a MainInfoMessage with code 1004 to the EventBus. hideDimBackground sends code
        // 1003, so the two codes come in pairs around each popup.
        EventBus.getDefault().post(new MainInfoMessage(1004));
    }

    /**
     * 展示排序PopupWindow
     */
    private void showSortPopup() {
        // If the sort list is missing, this call only builds it and returns without showing
        // anything, so a second tap is needed. initData builds the list through reloadData, so
        // this case is normally not reached.
        if (courseSortList == null) {
            initSortList();
            return;
        }
        if (sortPopup != null && sortPopup.isShowing()) return;

        mTvActionSort.setSelected(true);
        mTvActionCategory.setSelected(false);
        // The first show builds the view, the adapter and the popup. Later shows only push the
        // current selection into the existing adapter so the right row is highlighted.
        if (sortPopup == null) {
            View view = View.inflate(activity, R.layout.popup_course_sort, null);
            RecyclerView sortRecyclerView = view.findViewById(R.id.sortRecyclerView);
            sortRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

            sortAdapter = new CourseSortAdapter(courseSortList);
            sortRecyclerView.setAdapter(sortAdapter);
            sortAdapter.setOnSortClickListener(position -> {
                // 点击排序，观察是否在已经点选排序中
                if (selectedSort != null && selectedSort.getSortName().equals(courseSortList.get(position).getSortName())) {
                    return;
                }
                selectedSort = courseSortList.get(position);
                mTvActionSort.setText(selectedSort.getSortName());
                // A new sort restarts the list from page 1.
                loadCourses(true);
                if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                }
            });

            sortPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with setOutsideTouchable lets a touch outside the
            // popup dismiss it.
            sortPopup.setBackgroundDrawable(new BitmapDrawable());
            sortPopup.setFocusable(true);
            sortPopup.setOutsideTouchable(true);
        } else {
            if (selectedSort != null)
                sortAdapter.setSelectedSortName(selectedSort.getSortName());
        }

        if (sortPopup.isShowing()) {
            sortPopup.dismiss();//设置window之前先dismiss一次
        }
        sortPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        sortPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        sortPopup.showAsDropDown(mActionSort);
        rotateArrowUp(mIvActionSort);
        showDimBackground();
        // The listener is set again on each show, replacing the previous one. It undoes the
        // dimming, the selected label state and the arrow rotation.
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideDimBackground();
                mTvActionSort.setSelected(false);
                rotateArrowDown(mIvActionSort);
            }
        });
    }

    /**
     * 隐藏背景
     */
    private void hideDimBackground() {
        // Alpha 0 makes the foreground invisible again.
        if (mFlContent.getForeground() != null) mFlContent.getForeground().setAlpha(0);
        EventBus.getDefault().post(new MainInfoMessage(1003));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so search messages stop arriving once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 图标向上旋转
     */
    private void rotateArrowUp(ImageView iv) {
        // Animates to an absolute rotation of 180 degrees over 300 ms. Adding the listener after
        // start still works because the end callback fires on a later frame, and the drawable is
        // swapped only after the rotation finishes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv, "rotation", 180);
        animator.setDuration(300);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv.setImageResource(R.drawable.find_course_search_arrow_up);
            }
        });
    }

    /**
     * 图标向下旋转
     */
    private void rotateArrowDown(ImageView iv) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv, "rotation", 0);
        animator.setDuration(300);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv.setImageResource(R.drawable.find_course_search_arrow_down);
            }
        });
    }

    /**
     * 清空搜索
     */
    private void clearSearch() {
        // An empty keyword makes loadCourses send a null course name, so the reload returns
        // unfiltered results from page 1.
        keyword = "";
        mTvSearch.setText(null);
        mIvClearSearch.setVisibility(View.GONE);
        loadCourses(true);
    }

    /**
     * 初始化排序数据
     */
    private void initSortList() {
        // Builds a new list each time it is called. The five entries appear in the popup in this
        // order, and the adapter's click positions index into this list.
        courseSortList = new ArrayList<>();
        courseSortList.add(new CourseSortBean("1", "综合排序", 2));
        courseSortList.add(new CourseSortBean("2", "人气排序", 2));
        courseSortList.add(new CourseSortBean("4", "评分排序", 2));
        courseSortList.add(new CourseSortBean("6", "价格最低", 1));
        courseSortList.add(new CourseSortBean("5", "价格最高", 2));
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {
        // The category request is asynchronous: categoryList stays null until showFindCategories
        // runs, and until then the category popup cannot open.
        initPresenter();
        initSortList();
    }

    /**
     * 展示分类PopupWindow
     */
    private void showCategoryPopup() {
        // If categories are not loaded yet, this call requests them again and returns. The popup
        // opens only on a later tap, after showFindCategories has filled the list.
        if (categoryList == null) {
            initPresenter();
            return;
        }
        if (categoryPopup != null && categoryPopup.isShowing()) return;

        mTvActionCategory.setSelected(true);
        mTvActionSort.setSelected(false);
        if (categoryPopup == null) {
            View view = View.inflate(activity, R.layout.popup_course_category, null);
            RecyclerView rvFirst = view.findViewById(R.id.rv_first);

            RecyclerView rvSecond = view.findViewById(R.id.rv_second);

            RecyclerView rvThird = view.findViewById(R.id.rv_third);
            rvFirst.setLayoutManager(new LinearLayoutManager(activity));
            rvSecond.setLayoutManager(new LinearLayoutManager(activity));
            rvThird.setLayoutManager(new LinearLayoutManager(activity));
            // Both lists are created only here, so the adapters and the click handlers below share
            // the same two instances for the popup's whole lifetime.
            secondCategoryList = new ArrayList<>();
            thirdCategoryList = new ArrayList<>();


            // Inserts an "all" entry with a null id at index 0 of categoryList when the popup is
            // built. Picking it sets majorId to null, and loadCourses then sends no category
            // filter.
            FindCourseCategoryBean findCourseCategoryBean = new FindCourseCategoryBean();
            findCourseCategoryBean.setId(null);
            findCourseCategoryBean.setName("全部");
            categoryList.add(0, findCourseCategoryBean);
            FindCourseCategoryFirstAdapter categoryFirstAdapter = new FindCourseCategoryFirstAdapter(categoryList);
            rvFirst.setAdapter(categoryFirstAdapter);

            FindCourseCategorySecondAdapter categorySecondAdapter = new FindCourseCategorySecondAdapter(secondCategoryList);
            rvSecond.setAdapter(categorySecondAdapter);

            FindCourseCategoryThirdAdapter categoryThirdAdapter = new FindCourseCategoryThirdAdapter(thirdCategoryList);
            rvThird.setAdapter(categoryThirdAdapter);

            // Marks only the clicked first-level row as selected. Position 0 applies the "all"
            // choice at once, while any other position fills the second column and waits for a
            // further pick.
            categoryFirstAdapter.setBaseOnItemClickListener(position -> {
                FindCourseCategoryBean bean = categoryList.get(position);
                for (int i = 0; i < categoryList.size(); i++) {
                    if (i == position) {
                        categoryList.get(i).setSelect(true);
                    } else {
                        categoryList.get(i).setSelect(false);
                    }
                }
                categoryFirstAdapter.setData(categoryList);
                if (position != 0) {
                    secondCategoryList.clear();
                    if (bean.getChild() != null) {
                        secondCategoryList.addAll(bean.getChild());
                    }
                    // This synthetic "all" entry carries the parent's id and name. Picking it
                    // filters by the whole first-level category and shows the parent's name on the
                    // label.
                    FindCourseCategoryBean.SecondBean secondBean = new FindCourseCategoryBean.SecondBean();
                    secondBean.setId(bean.getId());
                    secondBean.setParentMajorClassName(bean.getName());
                    secondBean.setName("全部");
                    secondCategoryList.add(0, secondBean);

                    // Clears any selection flags left on child beans from an earlier visit to this
                    // category.
                    for (int i = 0; i < secondCategoryList.size(); i++) {
                        secondCategoryList.get(i).setSelect(false);
                    }
                    categorySecondAdapter.setData(secondCategoryList);

                    // The third column is emptied until a second-level item is chosen, so it never
                    // shows the children of a previous pick.
                    thirdCategoryList.clear();
                    categoryThirdAdapter.setData(thirdCategoryList);
                } else {
                    // For example, with the "all" entry at position 0 (id null, name "全部"), the
                    // label becomes "全部" and majorId becomes null, so the reload has no category
                    // filter.
                    FindCourseCategoryBean findCourseCategoryBean1 = categoryList.get(0);
                    mTvActionCategory.setText(findCourseCategoryBean1.getName());
                    majorId = findCourseCategoryBean1.getId();
                    secondCategoryList.clear();
                    thirdCategoryList.clear();
                    categorySecondAdapter.setData(secondCategoryList);
                    categoryThirdAdapter.setData(thirdCategoryList);
                    loadCourses(true);
                    categoryPopup.dismiss();
                }
            });

            // Works like the first level: any position except 0 fills the third column, and
            // position 0 (the parent's "all" entry) applies the parent category right away.
            categorySecondAdapter.setBaseOnItemClickListener(position -> {
                FindCourseCategoryBean.SecondBean secondBean = secondCategoryList.get(position);
                for (int i = 0; i < secondCategoryList.size(); i++) {
                    if (i == position) {
                        secondCategoryList.get(i).setSelect(true);
                    } else {
                        secondCategoryList.get(i).setSelect(false);
                    }
                }

                categorySecondAdapter.setData(secondCategoryList);
                if (position != 0) {
                    thirdCategoryList.clear();
                    if (secondBean.getChild() != null) {
                        thirdCategoryList.addAll(secondBean.getChild());
                    }
                    // The third-level "all" entry carries the second-level id and name, so picking
                    // it filters by the whole second-level category.
                    FindCourseCategoryBean.SecondBean.ThirdBean thirdBean = new FindCourseCategoryBean.SecondBean.ThirdBean();
                    thirdBean.setId(secondBean.getId());
                    thirdBean.setParentMajorClassName(secondBean.getName());
                    thirdBean.setName("全部");
                    thirdCategoryList.add(0, thirdBean);

                    for (int i = 0; i < thirdCategoryList.size(); i++) {
                        thirdCategoryList.get(i).setSelect(false);
                    }

                    categoryThirdAdapter.setData(thirdCategoryList);
                } else {
                    // Example: after choosing a first-level item with id "7", position 0 here
                    // holds id "7" and that item's name. The label then shows the first-level name
                    // and majorId becomes "7".
                    FindCourseCategoryBean.SecondBean secondBean1 = secondCategoryList.get(0);
                    mTvActionCategory.setText(secondBean1.getParentMajorClassName());
                    majorId = secondBean1.getId();
                    thirdCategoryList.clear();
                    categoryThirdAdapter.setData(thirdCategoryList);
                    loadCourses(true);
                    categoryPopup.dismiss();
                }
            });

            // Any third-level pick ends the selection. Position 0 labels the button with the
            // second-level name, other positions use their own name, and majorId is taken from the
            // clicked bean in every case.
            categoryThirdAdapter.setBaseOnItemClickListener(position -> {
                for (int i = 0; i < thirdCategoryList.size(); i++) {
                    if (i == position) {
                        thirdCategoryList.get(i).setSelect(true);
                    } else {
                        thirdCategoryList.get(i).setSelect(false);
                    }
                }
                categoryThirdAdapter.setData(thirdCategoryList);
                FindCourseCategoryBean.SecondBean.ThirdBean thirdBean = thirdCategoryList.get(position);
                if (position == 0) {
                    mTvActionCategory.setText(thirdBean.getParentMajorClassName());
                } else {
                    mTvActionCategory.setText(thirdBean.getName());
                }
                majorId = thirdBean.getId();
                loadCourses(true);
                categoryPopup.dismiss();
            });

            // The popup height is fixed at 60% of the screen height, so long category lists scroll
            // inside it.
            categoryPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) (UiUtils.getScreenHeight((Context) activity) * 0.6));
            categoryPopup.setBackgroundDrawable(new BitmapDrawable());
            categoryPopup.setFocusable(true);
            categoryPopup.setOutsideTouchable(true);
        }
        if (categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        }
        categoryPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        categoryPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        categoryPopup.showAsDropDown(mActionCategory);
        rotateArrowUp(mIvActionCategory);
        showDimBackground();
        // Restores the dimming, the label state and the arrow, the same way the sort popup's
        // dismiss listener does.
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideDimBackground();
                mTvActionCategory.setSelected(false);
                rotateArrowDown(mIvActionCategory);
            }
        });
    }

    /**
     * Handles four ids. The search bar opens SearchActivity, and the keyword comes back later as a
     * SearchMessage to search() rather than as a result here.
     */
    @OnClick({R.id.action_sort, R.id.action_category, R.id.iv_clear_search, R.id.searchLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_sort://排序
                showSortPopup();
                break;
            case R.id.action_category://分类
                showCategoryPopup();
                break;
            case R.id.searchLayout://搜索
                // Uses the activity field from the base fragment.
                Activity activity = this.activity;
                activity.startActivity(new Intent(activity, SearchActivity.class));
                break;
            case R.id.iv_clear_search://清空搜索
                clearSearch();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_course;
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Pull-to-refresh always reloads from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCourses(true);
            }
        });

       // Reaching the end of the list asks for the next page. loadCourses increments pageNum
       // before sending the request.
       mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadCourses(false);
            }
        });

        // Opens the course detail page in a web view, with the course id added as a query
        // parameter. The click is ignored when the adapter has no data or the item is null.
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                List<FindCourseBean.ContentBean> data = courseAdapter.getData();
                if (data == null) return;
                FindCourseBean.ContentBean contentBean = data.get(position);
                if (contentBean == null) return;
                String courseId = contentBean.getId();
                String url = "http://www.learning.example/portal/app/#/courseInfoC?courseId=" + courseId;
                TOCWebviewActivity.openWebviewActivity(activity, url, true, true);
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void search(SearchMessage message) {
        keyword = message.getKeyword();
        mTvSearch.setText(keyword);
        if (!TextUtils.isEmpty(keyword)) {
            mIvClearSearch.setVisibility(View.VISIBLE);
        } else {
            mIvClearSearch.setVisibility(View.GONE);
        }
        loadCourses(true);
    }

    @Override
    protected void initData() {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarView(mStatusView)
                .statusBarDarkFont(true)
                .init();

        // The fragment starts undimmed, which also posts the 1003 message.
        hideDimBackground();
        requestBean = new FindCourseRequestBean();

        // These request fields are set only once here and are never changed by loadCourses.
        requestBean.setPageSize(pageSize);
        requestBean.setIsFilter("10");
        ArrayList<String> resourceTypeIds = new ArrayList<>();
        resourceTypeIds.add("120");
        requestBean.setResourceTypeIds(resourceTypeIds);

        // Auto load-more, together with the default footer set below, triggers onLoadMore when the
        // user scrolls to the bottom.
        mRecyclerView.setAutoLoadMore(true);
        // 关闭滑动侧边菜单
        mRecyclerView.setItemViewSwipeEnabled(false);
        // 关闭长按拖拽。
        mRecyclerView.setLongPressDragEnabled(false);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.useDefaultLoadMore();
        courseAdapter = new FindCourseAdapter();
        mRecyclerView.setAdapter(courseAdapter);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        EventBus.getDefault().register(this);//注册EventBus
        // The first course page is requested before reloadData asks for the categories, so the two
        // requests are in flight together.
        loadCourses(true);;

        reloadData();
    }

    public void initPresenter() {
        // When logged in, the tenant id comes from the cached LoginBean; if no bean is cached,
        // both values stay null. When logged out, a fixed tenant code is sent and the id stays
        // null.
        boolean isLogin = ContextHolder.isLogin();
        String tenantId = null;
        String tenantCode = null;
        if (isLogin) {
            LoginBean loginBean = CacheStore.getInstance().get(LoginBean.class);
            if (loginBean != null) tenantId = loginBean.getToCTenantId();
        } else {
            tenantCode = "ey198z";
        }
        getPresenter().loadFindCourseCategories(tenantId, tenantCode);
    }

    @Override
    protected FindCoursePresenter createPresenter() {
        return new FindCoursePresenter();
    }

    /**
     * @param isRefresh 是否刷新，true第一页，false下一页
     */
    public void loadCourses(boolean isRefresh) {
        // A refresh resets the footer to "more available" and restarts at page 1, so an earlier
        // "no more data" state does not block the new query.
        if (isRefresh) {
            mRecyclerView.loadMoreFinish(false, true);
            pageNum = 1;
        } else {
            // Load-more increments pageNum before the request goes out; onFindCourseFailed rolls
            // it back when that page fails.
            pageNum = pageNum + 1;
        }
        requestBean.setPageNum(pageNum);
        // An empty majorId is sent as null, the same as choosing the "all" category.
        if (!TextUtils.isEmpty(majorId)) {
            requestBean.setMajorId(majorId);
        } else {
            requestBean.setMajorId(null);
        }

        //设置排序类型,默认综合排序
        if (selectedSort != null) {
            requestBean.setSort(selectedSort.getSortType());
        } else {
            requestBean.setSort("1");
        }
        // Education stage and course type are always cleared, and freeFlag is always "2", whatever
        // the earlier requests used.
        requestBean.setEducationStageId(null);
        requestBean.setCourseTypeId(null);
        requestBean.setFreeFlag("2");
        //保存搜索关键字
        if (!TextUtils.isEmpty(keyword)) {
            requestBean.setCourseName(keyword);
        } else {
            requestBean.setCourseName(null);
        }
        requestBean.setAppId("YOUR_APP_ID");

        boolean isLogin = ContextHolder.isLogin();
        // Matches the tenant choice in initPresenter. If the user is logged in but no LoginBean is
        // cached, tenantId keeps whatever value the previous request left in requestBean.
        if (isLogin) {
            LoginBean loginBean = CacheStore.getInstance().get(LoginBean.class);
            if (loginBean != null) requestBean.setTenantId(loginBean.getToCTenantId());
            requestBean.setTenantCode(null);
        } else {
            requestBean.setTenantId(null);
            requestBean.setTenantCode("ey198z");
        }

        getPresenter().loadFindCourses(requestBean);
    }

    @Override
    public void onFindCategoryFailed(ApiError apiError) {

    }

    @Override
    public void showFindCategories(List<FindCourseCategoryBean> findCourseCategoryBeanList) {
        // Copies the result into a new list, because showCategoryPopup later inserts its "all"
        // entry into this list.
        categoryList = new ArrayList<>();
        categoryList.addAll(findCourseCategoryBeanList);
    }

    @Override
    public void onFindCourseFailed(ApiError err) {
        // Example: if loading page 3 fails, pageNum goes back to 2, so the next load-more asks for
        // page 3 again. The items already shown stay in place.
        if (pageNum != 1) {
            pageNum = pageNum - 1;
            mRecyclerView.loadMoreError(-1, err.message);
            return;
        }
        // A failed page-1 load stops the refresh spinner, empties the list and shows the error in
        // the footer.
        mSwipeRefreshLayout.setRefreshing(false);
        courseAdapter.setData(new ArrayList<>());
        mRecyclerView.loadMoreError(-1, err.message);
    }

    @Override
    public void showFindCourses(List<FindCourseBean.ContentBean> courseBeanList) {
        // A full page suggests more data. For example, 10 items gives hasMore true, while 7 items
        // gives false and the footer stops loading.
        boolean isLoadMore = courseBeanList.size() >= pageSize;
        // Later pages are appended. Page 1 replaces the data, flags an empty result to the footer
        // and scrolls back to the top.
        if (pageNum != 1) {
            courseAdapter.addData(courseBeanList);
            mRecyclerView.loadMoreFinish(false, isLoadMore);
        } else {
            mRecyclerView.loadMoreFinish(courseBeanList.isEmpty(), isLoadMore);
            mSwipeRefreshLayout.setRefreshing(false);
            courseAdapter.setData(courseBeanList);
            mRecyclerView.scrollToPosition(0);
        }
    }
}
