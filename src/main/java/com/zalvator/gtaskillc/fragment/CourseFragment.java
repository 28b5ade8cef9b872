/*
 * Shows a paged course list with pull-to-refresh, load-more and keyword search, which the user
 * narrows through three drop-down popups: sort order, a three-level category tree, and filters for
 * education stage, course type and paid or free. The popups and the search box only write
 * selection fields. requestCourses then reads them all into one CourseRequestBean for the
 * presenter, whose results come back through the CourseView callbacks. pageNum is moved by
 * requestCourses and read by showCourseList and onCourseListFailed to tell a first page from an
 * appended one. Each popup is built when first opened and then reused. If its data has not arrived
 * yet, tapping starts a fetch instead of opening it.
 */
package com.zalvator.gtaskillc.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

import com.zalvator.baselibrary.base.OnItemClickListener;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.mvp.BaseMvpFragment;
import com.zalvator.gtaskillc.MainActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.adapter.CourseAdapter;
import com.zalvator.gtaskillc.adapter.CourseCategoryFirstAdapter;
import com.zalvator.gtaskillc.adapter.CourseCategorySecondAdapter;
import com.zalvator.gtaskillc.adapter.CourseCategoryThirdAdapter;
import com.zalvator.gtaskillc.adapter.CourseFilterAdapter;
import com.zalvator.gtaskillc.adapter.CourseSortAdapter;
import com.zalvator.gtaskillc.bean.CourseBean;
import com.zalvator.gtaskillc.bean.CourseCategoryBean;
import com.zalvator.gtaskillc.bean.CourseFilterBean;
import com.zalvator.gtaskillc.bean.CourseFilterEduBean;
import com.zalvator.gtaskillc.bean.CourseFilterTypeBean;
import com.zalvator.gtaskillc.bean.CourseRequestBean;
import com.zalvator.gtaskillc.bean.CourseSortBean;
import com.zalvator.gtaskillc.bean.MainInfoMessage;
import com.zalvator.gtaskillc.contract.CourseView;
import com.zalvator.gtaskillc.presenter.CoursePresenter;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.gtaskillc.util.SettingsUtil;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.gtaskillc.webview.WebViewActivity;
import com.zalvator.gtaskillc.widget.FilterPopupWindow;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseMvpFragment<CoursePresenter> implements CourseView {
    @BindView(R.id.home_course_recyclerview)
    SwipeRecyclerView mRecyclerView;//课程数据列表
    @BindView(R.id.fragment_course_swiperLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;//下拉刷新
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;//这个为了改变弹出分类列表时背景遮罩用的
    @BindView(R.id.et_search)
    EditText mEtSearch; //搜索框
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;//真正的搜索布局
    @BindView(R.id.title)
    TextView mTitle;//页面标题
    @BindView(R.id.status_view)
    View mStatusView;//状态栏占位布局

    /**
     * Set from MainActivity.initPresenter() just before each course is opened, and sent as a query
     * parameter of the detail page. If the activity is gone, the value from the last click is
     * kept.
     */
    private int gzFlag;
    @BindView(R.id.action_sort)
    LinearLayout mActionSort;
    @BindView(R.id.action_category)
    LinearLayout mActionCategory;
    @BindView(R.id.action_filter)
    LinearLayout mActionFilter;
    @BindView(R.id.iv_action_sort)
    ImageView mIvActionSort;
    @BindView(R.id.iv_action_category)
    ImageView mIvActionCategory;
    @BindView(R.id.iv_action_filter)
    ImageView mIvActionFilter;
    @BindView(R.id.tv_action_sort)
    TextView mTvActionSort;//排序
    @BindView(R.id.tv_action_category)
    TextView mTvActionCategory;//分类
    @BindView(R.id.tv_action_filter)
    TextView mTvActionFilter;//筛选

    /**
     * Built locally by initSortOptions. The sort popup adapter is given this same list, so its
     * order is the order shown on screen.
     */
    private List<CourseSortBean> sortList;//排序列表
    /**
     * Created when the sort popup is first opened and reused after that. It stays null until the
     * user taps the sort bar.
     */
    private PopupWindow sortPopup;
    /**
     * Null until the user picks an entry. While it is null, requestCourses falls back to sortType
     * "1" with orderbyType 2, the same values as the first entry.
     */
    private CourseSortBean selectedSort;//选中的排序
    private CourseSortAdapter sortAdapter;//排序列表adapter

    /**
     * Null until the presenter delivers categories. showCategoryPopup treats null as the signal to
     * fetch instead of opening. Once the popup is built, an "all" entry with a null id sits at
     * index 0.
     */
    private List<CourseCategoryBean> categories;//课程分类列表
    /**
     * Both lists are handed to their adapters when the category popup is built. After that they
     * are cleared and refilled in place, so the adapters keep working on the same list objects.
     */
    private List<CourseCategoryBean.SecondBean> secondCategories;//二级分类
    private List<CourseCategoryBean.SecondBean.ThirdBean> thirdCategories;//三级分类
    private PopupWindow categoryPopup;
    /**
     * Id of the chosen category at whatever level it was picked. Null or empty means no category
     * filter. A non-empty id is sent as a one-element list.
     */
    private String majorClassId;
    /**
     * Null until loaded. showFilterPopup needs both this list and typeFilters before it opens.
     */
    private ArrayList<CourseFilterEduBean> eduFilters;//筛选数据
    private ArrayList<CourseFilterTypeBean> typeFilters;
    /**
     * Applied filter choices, which only the confirm button fills, by copying the temp lists
     * below. requestCourses reads these lists. From the education and type lists it sends only the
     * first id.
     */
    private ArrayList<String> selectedEduIds = new ArrayList<>();//筛选，教育阶段ID列表
    private ArrayList<String> selectedTypeIds = new ArrayList<>();//筛选，课程类型ID列表
    private ArrayList<String> selectedSaleTypes = new ArrayList<>();//筛选，付费、免费ID列表
    /**
     * Pending choices while the filter popup is open. Tag taps edit these lists and reset empties
     * them. Nothing reaches the request until confirm copies them into the applied lists.
     */
    private ArrayList<String> tempEduIds = new ArrayList<>();//筛选，教育阶段ID列表，临时的
    private ArrayList<String> tempTypeIds = new ArrayList<>();//筛选，课程类型ID列表，临时的
    private ArrayList<String> tempSaleTypes = new ArrayList<>();//筛选，付费、免费ID列表，临时的
    private FilterPopupWindow filterPopup;
    /**
     * One request bean is reused for every call. requestCourses sets tenant, page, category, sort,
     * filters and keyword on each call, using null or empty when a choice is unset, so an earlier
     * choice never lingers.
     */
    private CourseRequestBean requestBean;//筛选要提交的bean
    private CourseFilterAdapter filterAdapter;//筛选适配器
    private CourseAdapter courseAdapter;//列表适配器
    /**
     * Raised by one for each load-more and reset to 1 on refresh. showCourseList treats 1 as a
     * fresh first page and any other value as a page to append.
     */
    private int pageNum = 1;//分页加载的页码从1开始
    /**
     * Sent as the page size and also used to judge whether more pages exist: a page with fewer
     * rows than this ends load-more.
     */
    private int pageSize = 10;//一页10条数据
    /**
     * Set only when the keyboard's search action fires, not while typing. It is cleared when the
     * search bar is closed.
     */
    private String searchKeyword;//搜索条件
    /**
     * Read once in initData and added to every course detail address.
     */
    private String deviceId;//设备id

    /**
     * 加载课程分类
     */
    private void fetchCategories() {
        // The result arrives through showCourseCategories. Until that happens categories stays
        // null, so the next tap on the category bar fetches again.
        getPresenter().loadCourseCategories();
    }

    /**
     * 加载筛选分类
     */
    private void loadFilterData() {
        //课程分类
        fetchCategories();
        // Unlike the three lists fetched from the presenter, the sort options are built locally
        // and are ready at once.
        initSortOptions();
        //课程类型筛选
        fetchTypeFilters();
        // 教育阶段选择项
        fetchEduFilters();
    }

    /**
     * 加载教育阶段的筛选列表
     */
    private void fetchEduFilters() {
        // Only showEduFilters fills eduFilters. Until it does, tapping the filter bar fetches
        // again instead of opening.
        getPresenter().loadEduFilters();
    }

    /**
     * 加载课程类型列表
     */
    private void fetchTypeFilters() {
        // Only showTypeFilters fills typeFilters. Until it does, tapping the filter bar fetches
        // again once the education stages are present.
        getPresenter().loadTypeFilters();
    }

    /**
     * 初始化排序列表
     */
    private void initSortOptions() {
        // Creates a new list on each call. The sort popup adapter keeps the list it was built
        // with, so calling this after the popup exists would not change what it shows.
        sortList = new ArrayList<>();
        sortList.add(new CourseSortBean("1", "综合排序", 2));
        sortList.add(new CourseSortBean("2", "人气排序", 2));
        sortList.add(new CourseSortBean("3", "评分排序", 2));
        // Both price entries share sortType "4" and differ only in orderbyType (1 for the lowest
        // price, 2 for the highest). This is why the sort click handler compares entries by name
        // rather than by sortType.
        sortList.add(new CourseSortBean("4", "价格最低", 1));
        sortList.add(new CourseSortBean("4", "价格最高", 2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_course_layout;
    }

    @Override
    protected void initData() {
        //设置沉浸式状态栏，占位布局的高度就是计算出来的状态栏高度
        ImmersionBar.with(this)
                .statusBarView(mStatusView)
                .statusBarDarkFont(true)
                .init();
        // 清除背景灰遮罩
        clearMask();
        deviceId = SettingsUtil.getDeviceId(activity);

        //请求参数bean
        requestBean = new CourseRequestBean();
        // Page size is set once here, because requestCourses never changes it.
        requestBean.setPageSize(pageSize);
        requestBean.setOrderbyType(2);
        //设置加载更多样式
        mRecyclerView.setAutoLoadMore(true);
        // Swipe and drag gestures are turned off, so the list only scrolls and pages.
        mRecyclerView.setItemViewSwipeEnabled(false);
        mRecyclerView.setLongPressDragEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Installs the library's default load-more footer. loadMoreFinish and loadMoreError in the
        // methods below update its state.
        mRecyclerView.useDefaultLoadMore();
        courseAdapter = new CourseAdapter();
        mRecyclerView.setAdapter(courseAdapter);
        //设置下拉刷新样式
        mSwipeRefreshLayout.setColorSchemeResources(R.color.common_theme_color);
        //显示默认数据
        requestCourses(true);
        // 加载筛选项数据
        loadFilterData();
    }

    /**
     * 设置页面的各种监听
     */
    @Override
    protected void initLoad() {
        // The listeners set here use courseAdapter, which initData creates, so initData must have
        // run before this method.
        super.initLoad();
        //SwipeRefreshLayout的下拉监听
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down restarts at page 1 and keeps the current sort, category, filter and
                // keyword choices.
                requestCourses(true);
            }
        });
        //上拉加载监听
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page. If that fails, onCourseListFailed steps pageNum back so
                // the same page is asked for again.
                requestCourses(false);
            }
        });

        //EditText的回车键事件监听
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action applies the keyword. The listener still returns true for
                // every action, so other editor actions are consumed without effect.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    // Input made only of blanks trims to empty, which requestCourses treats as no
                    // keyword.
                    searchKeyword = mEtSearch.getText().toString().trim();
                    hideSearchKeyboard();
                    requestCourses(true);
                }
                return true;
            }
        });
        //Adapter的RecyclerView的item的点击监听
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    gzFlag = mainActivity.initPresenter();
                }
                List<CourseBean.ContentBean> data = courseAdapter.getData();
                // The data list or the row can be null. In that case nothing opens, but gzFlag has
                // already been refreshed.
                if (data == null) return;
                CourseBean.ContentBean contentBean = data.get(position);
                if (contentBean == null) return;
                // The detail page address carries the course id, the device id and gzFlag as query
                // parameters. The course id is also passed separately to WebViewActivity.
                String url = "https://edu.example/app/#/courseInfo?courseId=" +
                        contentBean.getId() + "&deviceId=" + deviceId +
                        "&gzFlag=" + gzFlag;
                WebViewActivity.openWebViewActivity(activity, url, true, true, contentBean.getId());
            }
        });
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter();
    }

    /**
     * 开始请求课程列表，先拼参数
     *
     * @param isRefresh true 时从第一页重新加载
     */
    public void requestCourses(boolean isRefresh) {
        if (isRefresh) {
            // loadMoreFinish(false, true) resets the footer to "has more", so load-more can fire
            // again after an earlier page marked the end.
            mRecyclerView.loadMoreFinish(false, true);
            pageNum = 1;
        } else {
            // pageNum is raised before the request is sent. showCourseList relies on it being
            // above 1 to append rather than replace.
            pageNum++;
        }
        // The tenant comes from the cached user info. A missing cache, an empty id and the id "0"
        // all send an empty string. For example, a cached "0" sends "".
        TicUserInfoEntity cache = CacheStore.getInstance().get(TicUserInfoEntity.class);
        if (cache != null) {
            String tenantId = cache.getTenantId();
            if (!TextUtils.isEmpty(tenantId) && !"0".equals(tenantId)) {
                requestBean.setTenantId(tenantId);
            } else {
                requestBean.setTenantId("");
            }
        } else {
            requestBean.setTenantId("");
        }
        requestBean.setPageNum(pageNum);
        // For example, majorClassId "12" is sent as ["12"], while null or empty sends null,
        // meaning all categories.
        if (!TextUtils.isEmpty(majorClassId)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(majorClassId);
            requestBean.setMajorClassId(list);
        } else {
            requestBean.setMajorClassId(null);
        }
        if (selectedSort != null) {
            requestBean.setSortType(selectedSort.getSortType());
            requestBean.setOrderbyType(selectedSort.getOrderByType());
        } else {
            requestBean.setSortType("1");//默认是综合排序
            requestBean.setOrderbyType(2);
        }
        // Only the first applied education stage id is sent, even when several tags were chosen,
        // and the course type below works the same way. For example, ["a", "b"] sends "a".
        if (selectedEduIds != null && selectedEduIds.size() > 0) {
            requestBean.setEducationStageId(selectedEduIds.get(0));
        } else {
            requestBean.setEducationStageId(null);
        }
        if (selectedTypeIds != null && selectedTypeIds.size() > 0) {
            requestBean.setCourseTypeId(selectedTypeIds.get(0));
        } else {
            requestBean.setCourseTypeId(null);
        }
        // Sale types are sent as the whole list. For example, choosing both paid and free sends
        // ["1", "0"].
        if (selectedSaleTypes != null && selectedSaleTypes.size() > 0) {
            requestBean.setSaleType(selectedSaleTypes);
        } else {
            requestBean.setSaleType(null);
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            requestBean.setCourseName(searchKeyword);
        } else {
            requestBean.setCourseName(null);
        }
        // The answer comes back through showCourseList on success or onCourseListFailed on
        // failure.
        getPresenter().loadCourses(requestBean);
    }

    @OnClick({R.id.action_sort, R.id.action_category, R.id.action_filter, R.id.tv_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_category://点击分类
                showCategoryPopup();
                break;
            case R.id.action_filter://点击筛选
                showFilterPopup();
                break;
            case R.id.action_sort://点击排序
                showSortPopup();
                break;
            case R.id.tv_search://点击搜索框
                // Opening the search bar sends no request. A request happens only on the
                // keyboard's search action.
                toggleSearch(true);
                break;
            case R.id.tv_cancel://点击取消
                toggleSearch(false);
                break;

        }
    }

    /**
     * 弹出软键盘
     */
    public void showSearchKeyboard() {
        // The field takes focus first, so the input method has a view to attach the keyboard to.
        mEtSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEtSearch, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSearchKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
        }
    }

    /**
     * 展示或收起搜索框
     *
     * @param open true 时展示搜索框
     */
    private void toggleSearch(boolean open) {
        // Returns early if the views are not bound yet.
        if (mSearchLayout == null) return;
        // 1. 搜索开关
        if (open) {
            // Only a hidden bar is opened and given the keyboard, so a second tap on the search
            // entry does nothing.
            if (mSearchLayout.getVisibility() != View.VISIBLE) {
                mSearchLayout.setVisibility(View.VISIBLE);
                showSearchKeyboard();
            }
        } else {
            if (mSearchLayout.getVisibility() == View.VISIBLE) {
                // Clears the text and hides the bar. The list is reloaded only when a keyword had
                // been applied, so closing after typing without searching sends no request.
                mEtSearch.setText("");
                mSearchLayout.setVisibility(View.GONE);
                // 判空
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchKeyword = null;
                    requestCourses(true);
                }
            }
            // The keyboard is hidden on every cancel, even when the bar was already closed.
            hideSearchKeyboard();
        }
    }

    /**
     * 使遮罩显示
     */
    private void dimMask() {
        // 设置背景为半透明灰
        if (mFlContent.getForeground() != null) {
            // 0x99 is 153 of 255, a partly transparent dim, and clearMask sets it back to 0.
            // Without a foreground drawable on the container, only the event is posted.
            mFlContent.getForeground().setAlpha(0x99);
        }
        // Tells subscribers on the default EventBus that a popup opened. clearMask posts a
        // MainInfoMessage with a different code when the popup closes.
        EventBus.getDefault().post(new MainInfoMessage(1004));
    }

    /**
     * 清除遮罩
     */
    private void clearMask() {
        if (mFlContent.getForeground() != null) {
            mFlContent.getForeground().setAlpha(0);
        }
        EventBus.getDefault().post(new MainInfoMessage(1003));
    }

    /**
     * 使箭头旋转
     *
     * @param iv 箭头图标
     */
    private void rotateArrowOpen(ImageView iv) {
        // Rotates to an absolute angle of 180 degrees over 300 ms, so repeating it on an arrow
        // already turned shows no motion. The icon swap waits for the animation to end.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(iv, "rotation", 180);
        rotation.setDuration(300);
        rotation.start();
        rotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv.setImageResource(R.drawable.arrow_down_rg_2_double_black);
            }
        });
    }

    /**
     * 复原箭头
     *
     * @param iv 箭头图标
     */
    private void rotateArrowBack(ImageView iv) {
        // The target angle 0 is absolute, so this undoes rotateArrowOpen no matter how far that
        // animation got.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(iv, "rotation", 0);
        rotation.setDuration(300);
        rotation.start();
        rotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv.setImageResource(R.drawable.arrow_down_double);
            }
        });
    }

    /**
     * 显示排序窗口
     */
    private void showSortPopup() {
        // If sortList were null, this would build it and return without opening, so the user would
        // need a second tap. initData normally fills it first.
        if (sortList == null) {
            initSortOptions();
            return;
        }
        if (sortPopup != null && sortPopup.isShowing()) return;
        // Highlights only the sort tab and puts the filter arrow back to its closed icon, so only
        // one tab looks active.
        mTvActionSort.setSelected(true);
        mTvActionCategory.setSelected(false);
        mTvActionFilter.setSelected(false);
        mIvActionFilter.setImageResource(R.drawable.arrow_down_rg_2);
        if (sortPopup == null) {
            View view = View.inflate(activity, R.layout.popup_course_sort_layout, null);
            RecyclerView firstList = view.findViewById(R.id.recyclerview_sort);
            firstList.setLayoutManager(new LinearLayoutManager(activity));
            sortAdapter = new CourseSortAdapter(sortList);
            firstList.setAdapter(sortAdapter);
            sortAdapter.setOnSortClickListener(new CourseSortAdapter.OnSortClickListener() {
                @Override
                public void onSortClick(int position) {
                    // Picking the entry already chosen does nothing and leaves the popup open.
                    // Names are compared because the two price entries share a sortType.
                    if (selectedSort == null || !selectedSort.getSortName().equals(sortList.get(position).getSortName())) {
                        selectedSort = sortList.get(position);
                        mTvActionSort.setText(selectedSort.getSortName());
                        requestCourses(true);
                        if (sortPopup.isShowing()) sortPopup.dismiss();
                    }
                }
            });
            //初始化popup窗口
            sortPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable, together with focusable and outside-touchable, lets a tap
            // outside or the Back key dismiss the popup.
            sortPopup.setBackgroundDrawable(new BitmapDrawable());
            sortPopup.setFocusable(true);
            sortPopup.setOutsideTouchable(true);

        } else {
            if (selectedSort != null) {
                // On later openings the adapter is told which name to highlight. On the first
                // opening nothing has been chosen yet, because choosing needs the popup.
                sortAdapter.setSelectedSortName(selectedSort.getSortName());
            }
        }
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
        sortPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        sortPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        sortPopup.showAsDropDown(mActionSort);
        rotateArrowOpen(mIvActionSort);
        dimMask();
        // The dismiss listener is set again on each opening, replacing the old one. Whatever
        // closes the popup, it clears the mask, unhighlights the tab and turns the arrow back.
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearMask();
                mTvActionSort.setSelected(false);
                rotateArrowBack(mIvActionSort);
            }
        });
    }

    /**
     * Builds the three-column category popup on its first opening. That first build inserts an
     * "all" entry at index 0 of categories, which is why the click handlers below treat row 0 as
     * "no narrower choice".
     */
    private void showCategoryPopup() {
        if (categories == null) {
            fetchCategories();
            return;
        }
        if (categoryPopup != null && categoryPopup.isShowing()) return;
        mTvActionCategory.setSelected(true);
        mTvActionSort.setSelected(false);
        mTvActionFilter.setSelected(false);
        mIvActionFilter.setImageResource(R.drawable.arrow_down_rg_2);
        if (categoryPopup == null) {
            View view = View.inflate(activity, R.layout.popup_course_category_layout, null);
            RecyclerView firstList = view.findViewById(R.id.recyclerview_one);//一级列表
            RecyclerView secondList = view.findViewById(R.id.recyclerview_two);//二级列表
            RecyclerView thirdList = view.findViewById(R.id.recyclerview_three);//三级列表
            //选择一级列表时，二级和三级列表要跟着变，第一行默认是全部
            firstList.setLayoutManager(new LinearLayoutManager(activity));
            secondList.setLayoutManager(new LinearLayoutManager(activity));
            thirdList.setLayoutManager(new LinearLayoutManager(activity));
            secondCategories = new ArrayList<>();
            thirdCategories = new ArrayList<>();
            //在一级菜单首行添加一个“全部”
            CourseCategoryBean all = new CourseCategoryBean();
            all.setId(null);
            all.setMajorClassName("全部");
            categories.add(0, all);
            CourseCategoryFirstAdapter firstAdapter = new CourseCategoryFirstAdapter(categories);
            firstList.setAdapter(firstAdapter);
            CourseCategorySecondAdapter secondAdapter = new CourseCategorySecondAdapter(secondCategories);
            secondList.setAdapter(secondAdapter);
            CourseCategoryThirdAdapter thirdAdapter = new CourseCategoryThirdAdapter(thirdCategories);
            thirdList.setAdapter(thirdAdapter);

            // First-level click: marks only the tapped row as selected. Any row but 0 fills the
            // second column with its children behind a synthetic "all" row, clears the third
            // column and keeps the popup open. Row 0 applies "all" at once and closes the popup.
            firstAdapter.setBaseOnItemClickListener(position -> {
                CourseCategoryBean selectFirstCategory = categories.get(position);
                for (int i = 0; i < categories.size(); i++) {
                    if (i == position) {
                        categories.get(i).setSelect(true);
                    } else {
                        categories.get(i).setSelect(false);
                    }
                }
                firstAdapter.setData(categories);

                if (position != 0) {
                    secondCategories.clear();
                    // Children may be null. In that case the second column shows only its "all"
                    // row.
                    if (selectFirstCategory.getChildren() != null) {
                        secondCategories.addAll(selectFirstCategory.getChildren());
                    }
                    //为二级列表添加“全部”，并记下所选一级分类的名称
                    CourseCategoryBean.SecondBean second = new CourseCategoryBean.SecondBean();
                    // The synthetic row takes the first-level id, so picking it filters by the
                    // whole first-level category. The parent name is kept so it can become the tab
                    // title.
                    second.setId(selectFirstCategory.getId());
                    second.setParentMajorClassName(selectFirstCategory.getMajorClassName());
                    second.setMajorClassName("全部");
                    secondCategories.add(0, second);
                    // Clears selection marks that may remain from an earlier visit to the same
                    // children, because these beans are the same objects held in categories.
                    for (int i = 0; i < secondCategories.size(); i++) {
                        secondCategories.get(i).setSelect(false);
                    }
                    secondAdapter.setData(secondCategories);
                    thirdCategories.clear();
                    thirdAdapter.setData(thirdCategories);
                } else {//如果选择的是一级分类的“全部”
                    // Index 0 is the inserted "all" entry, so majorClassId becomes null and the
                    // tab shows its name.
                    CourseCategoryBean lastCategory = categories.get(0);
                    mTvActionCategory.setText(lastCategory.getMajorClassName());
                    majorClassId = lastCategory.getId();
                    secondCategories.clear();
                    thirdCategories.clear();
                    secondAdapter.setData(secondCategories);
                    thirdAdapter.setData(thirdCategories);
                    requestCourses(true);
                    categoryPopup.dismiss();
                }
            });
            // Second-level click mirrors the first-level one. Row 0 applies the first-level id
            // carried by the synthetic row: choosing first-level "Math" and then "all" sets
            // majorClassId to Math's id and the tab text to "Math". Other rows fill the third
            // column and keep the popup open.
            secondAdapter.setBaseOnItemClickListener(position -> {
                CourseCategoryBean.SecondBean selectSecondCategory = secondCategories.get(position);
                for (int i = 0; i < secondCategories.size(); i++) {
                    if (i == position) {
                        secondCategories.get(i).setSelect(true);
                    } else {
                        secondCategories.get(i).setSelect(false);
                    }
                }
                secondAdapter.setData(secondCategories);
                if (position != 0) {
                    thirdCategories.clear();
                    // A second-level entry without children leaves only the synthetic "all" row in
                    // the third column.
                    if (selectSecondCategory.getChildren() != null) {
                        thirdCategories.addAll(selectSecondCategory.getChildren());
                    }
                    //为三级列表添加“全部”，并记下所选二级分类的名称
                    CourseCategoryBean.SecondBean.ThirdBean third = new CourseCategoryBean.SecondBean.ThirdBean();
                    // The synthetic third-level row carries the second-level id and name, so
                    // choosing it filters by the whole second-level category.
                    third.setId(selectSecondCategory.getId());
                    third.setParentMajorClassName(selectSecondCategory.getMajorClassName());
                    third.setMajorClassName("全部");
                    thirdCategories.add(0, third);
                    for (int i = 0; i < thirdCategories.size(); i++) {
                        thirdCategories.get(i).setSelect(false);
                    }
                    thirdAdapter.setData(thirdCategories);
                } else {//如果选择的是二级列表的“全部”
                    CourseCategoryBean.SecondBean lastSecondCategory = secondCategories.get(0);
                    mTvActionCategory.setText(lastSecondCategory.getParentMajorClassName());
                    majorClassId = lastSecondCategory.getId();
                    thirdCategories.clear();
                    thirdAdapter.setData(thirdCategories);
                    requestCourses(true);
                    categoryPopup.dismiss();
                }
            });
            // Third-level click always applies the choice and closes the popup. Row 0 is the
            // synthetic row, so its id is the second-level id and the title is the second-level
            // name. Other rows use their own id and name.
            thirdAdapter.setBaseOnItemClickListener(position -> {
                for (int i = 0; i < thirdCategories.size(); i++) {
                    if (i == position) {
                        thirdCategories.get(i).setSelect(true);
                    } else {
                        thirdCategories.get(i).setSelect(false);
                    }
                }
                thirdAdapter.setData(thirdCategories);
                CourseCategoryBean.SecondBean.ThirdBean third = thirdCategories.get(position);
                if (position == 0) {
                    mTvActionCategory.setText(third.getParentMajorClassName());
                } else {
                    mTvActionCategory.setText(third.getMajorClassName());
                }
                majorClassId = third.getId();
                requestCourses(true);
                categoryPopup.dismiss();
            });
            int screenHeight = UiUtils.getScreenHeight(activity);
            // The height is 60% of the screen height, for example 1152 px on a 1920 px screen. The
            // width fills the screen.
            categoryPopup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.6));
            categoryPopup.setBackgroundDrawable(new BitmapDrawable());
            categoryPopup.setFocusable(true);
            categoryPopup.setOutsideTouchable(true);
        }
        if (categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        }
        categoryPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        categoryPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Opened below the category tab. The arrow turns and the mask dims only after showing, and
        // the dismiss listener below undoes both.
        categoryPopup.showAsDropDown(mActionCategory);
        rotateArrowOpen(mIvActionCategory);
        dimMask();
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearMask();
                mTvActionCategory.setSelected(false);
                rotateArrowBack(mIvActionCategory);
            }
        });
    }

    /**
     * 显示筛选列表
     */
    private void showFilterPopup() {
        // 1. 有数据时展示
        if (eduFilters == null) {
            // Education stages are checked first, then course types. When both are missing, it
            // takes two taps, each starting one fetch, before the popup can open.
            fetchEduFilters();
            return;
        }
        if (typeFilters == null) {
            fetchTypeFilters();
            return;
        }
        if (filterPopup != null && filterPopup.isShowing()) return;
        mTvActionSort.setSelected(false);
        mTvActionCategory.setSelected(false);
        mTvActionFilter.setSelected(true);
        // The filter tab swaps straight to an up-arrow icon instead of using the rotation
        // animation of the other two tabs.
        mIvActionFilter.setImageResource(R.drawable.arrow_up_rg_2);
        if (filterPopup == null) {
            View view = View.inflate(activity, R.layout.popup_course_filter_layout, null);
            RecyclerView firstList = view.findViewById(R.id.recyclerview);//筛选列表
            TextView reset = view.findViewById(R.id.tv_reset);//重置
            reset.setSelected(false);
            TextView confirm = view.findViewById(R.id.tv_confirm);//确认
            //设置筛选列表样式
            firstList.setLayoutManager(new LinearLayoutManager(activity));
            // Built once here and captured by the reset handlers below, which hand it back to the
            // adapter to clear the marks.
            List<CourseFilterBean> list = new ArrayList<>();
            //添加教育阶段筛选
            if (eduFilters != null && eduFilters.size() > 0) {
                CourseFilterBean educationBean = new CourseFilterBean();
                educationBean.setName("教育阶段");
                // The group type 0, 1 or 2 is what the tag callbacks switch on to choose the
                // pending list to edit.
                educationBean.setType(0);
                List<CourseFilterBean.Tag> eduTagList = new ArrayList<>();
                for (int i = 0; i < eduFilters.size(); i++) {
                    CourseFilterEduBean eduBean = eduFilters.get(i);
                    CourseFilterBean.Tag tag = new CourseFilterBean.Tag();
                    tag.setId(eduBean.getId());
                    tag.setName(eduBean.getEducationLevel());
                    eduTagList.add(tag);
                }
                educationBean.setList(eduTagList);
                list.add(educationBean);
            }
            //添加课程类型筛选
            if (typeFilters != null && typeFilters.size() > 0) {
                CourseFilterBean typeBean = new CourseFilterBean();
                typeBean.setName("课程类型");
                typeBean.setType(1);
                List<CourseFilterBean.Tag> typeTagList = new ArrayList<>();
                for (int i = 0; i < typeFilters.size(); i++) {
                    CourseFilterTypeBean tempTypeBean = typeFilters.get(i);
                    CourseFilterBean.Tag tag = new CourseFilterBean.Tag();
                    tag.setId(tempTypeBean.getId());
                    tag.setName(tempTypeBean.getCourseTypeName());
                    typeTagList.add(tag);
                }
                typeBean.setList(typeTagList);
                list.add(typeBean);
            }
            //添加付费、免费筛选
            CourseFilterBean saleTypeBean = new CourseFilterBean();
            // The paid or free group is always present, with fixed tags: id "1" is paid and "0" is
            // free. These ids are what end up in saleType.
            saleTypeBean.setName("付费类型");
            saleTypeBean.setType(2);
            List<CourseFilterBean.Tag> saleTagList = new ArrayList<>();
            CourseFilterBean.Tag tagCharged = new CourseFilterBean.Tag();
            tagCharged.setId("1");
            tagCharged.setName("付费");
            saleTagList.add(tagCharged);
            CourseFilterBean.Tag tagFree = new CourseFilterBean.Tag();
            tagFree.setId("0");
            tagFree.setName("免费");
            saleTagList.add(tagFree);
            saleTypeBean.setList(saleTagList);
            list.add(saleTypeBean);
            filterAdapter = new CourseFilterAdapter(list);
            firstList.setAdapter(filterAdapter);
            filterAdapter.setTagSelectListener(new CourseFilterAdapter.OnTagSelectListener() {
                @Override
                public void onTagSelected(int position, int type, String id) {
                    switch (type) {
                        case 0://教育阶段筛选
                            // The contains check keeps each id only once, so a repeated select
                            // event adds no duplicate, and a later remove takes the single copy
                            // out.
                            if (!tempEduIds.contains(id)) {
                                tempEduIds.add(id);
                            }
                            break;
                        case 1://课程类型筛选
                            if (!tempTypeIds.contains(id)) {
                                tempTypeIds.add(id);
                            }
                            break;
                        case 2://付费类型筛选
                            if (!tempSaleTypes.contains(id)) {
                                tempSaleTypes.add(id);
                            }
                            break;
                    }
                    // The reset button is active only while at least one pending choice exists.
                    // Each tag event installs a new click listener, replacing the previous one.
                    if ((tempEduIds != null && tempEduIds.size() != 0) ||
                            (tempTypeIds != null && tempTypeIds.size() != 0) ||
                            (tempSaleTypes != null && tempSaleTypes.size() != 0)) {
                        reset.setSelected(true);
                        reset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reset empties only the pending lists and removes its own
                                // listener. The applied choices and the current results stay as
                                // they are until confirm.
                                reset.setOnClickListener(null);
                                reset.setSelected(false);
                                tempEduIds.clear();
                                tempTypeIds.clear();
                                tempSaleTypes.clear();
                                filterAdapter.setData(list);//重置样式（刷新adapter）
                            }
                        });
                    } else {
                        reset.setOnClickListener(null);
                        reset.setSelected(false);
                    }
                }

                @Override
                public void onTagUnselected(int position, int type, String id) {
                    switch (type) {
                        case 0://教育阶段筛选
                            // List.remove(Object) removes by equality, and an id that is not
                            // present is ignored.
                            tempEduIds.remove(id);
                            break;
                        case 1://课程类型筛选
                            tempTypeIds.remove(id);
                            break;
                        case 2://付费类型筛选
                            tempSaleTypes.remove(id);
                            break;
                    }
                    if ((tempEduIds != null && tempEduIds.size() != 0) ||
                            (tempTypeIds != null && tempTypeIds.size() != 0) ||
                            (tempSaleTypes != null && tempSaleTypes.size() != 0)) {
                        reset.setSelected(true);
                        reset.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reset.setOnClickListener(null);
                                reset.setSelected(false);
                                tempEduIds.clear();
                                tempTypeIds.clear();
                                tempSaleTypes.clear();
                                filterAdapter.setData(list);//重置样式（刷新adapter）
                            }
                        });
                    } else {
                        reset.setOnClickListener(null);
                        reset.setSelected(false);
                    }
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm replaces the applied choices with the pending ones, so a reset
                    // followed by confirm removes every filter.
                    selectedEduIds.clear();
                    selectedEduIds.addAll(tempEduIds);
                    selectedTypeIds.clear();
                    selectedTypeIds.addAll(tempTypeIds);
                    selectedSaleTypes.clear();
                    selectedSaleTypes.addAll(tempSaleTypes);
                    requestCourses(true);
                    filterPopup.dismiss();
                }
            });

            // The width is 80% of the screen width, for example 864 px on a 1080 px screen, and
            // the height fills the window.
            int screenWidth = UiUtils.getScreenWidth(ContextHolder.get());
            filterPopup = new FilterPopupWindow(view, (int) (screenWidth * 0.8),
                    WindowManager.LayoutParams.MATCH_PARENT);
            filterPopup.setBackgroundDrawable(new BitmapDrawable());
            filterPopup.setFocusable(true);
            filterPopup.setOutsideTouchable(true);
            // Only this popup has a custom enter and exit animation style.
            filterPopup.setAnimationStyle(R.style.filterAnimation);
        } else {
            // On later openings the tag list is rebuilt and the temp lists are reloaded from the
            // applied choices, so changes left unconfirmed last time are dropped, and an empty
            // applied list empties its temp list.
            List<CourseFilterBean> list = new ArrayList<>();
            //添加教育阶段筛选
            if (eduFilters != null && eduFilters.size() > 0) {
                CourseFilterBean educationBean = new CourseFilterBean();
                educationBean.setName("教育阶段");
                educationBean.setType(0);
                List<CourseFilterBean.Tag> eduTagList = new ArrayList<>();
                for (int i = 0; i < eduFilters.size(); i++) {
                    CourseFilterEduBean eduBean = eduFilters.get(i);
                    CourseFilterBean.Tag tag = new CourseFilterBean.Tag();
                    tag.setId(eduBean.getId());
                    tag.setName(eduBean.getEducationLevel());
                    eduTagList.add(tag);
                }
                educationBean.setList(eduTagList);
                // Tags whose ids are in the applied list start out marked. An empty applied list
                // leaves every tag unmarked.
                if (selectedEduIds.size() > 0) {
                    educationBean.setSeleted(selectedEduIds);
                }
                tempEduIds.clear();
                tempEduIds.addAll(selectedEduIds);
                list.add(educationBean);
            }
            //添加课程类型筛选
            if (typeFilters != null && typeFilters.size() > 0) {
                CourseFilterBean typeBean = new CourseFilterBean();
                typeBean.setName("课程类型");
                typeBean.setType(1);
                List<CourseFilterBean.Tag> typeTagList = new ArrayList<>();
                for (int i = 0; i < typeFilters.size(); i++) {
                    CourseFilterTypeBean tempTypeBean = typeFilters.get(i);
                    CourseFilterBean.Tag tag = new CourseFilterBean.Tag();
                    tag.setId(tempTypeBean.getId());
                    tag.setName(tempTypeBean.getCourseTypeName());
                    typeTagList.add(tag);
                }
                typeBean.setList(typeTagList);
                if (selectedTypeIds.size() > 0) {
                    typeBean.setSeleted(selectedTypeIds);
                }
                tempTypeIds.clear();
                tempTypeIds.addAll(selectedTypeIds);
                list.add(typeBean);
            }
            //添加付费、免费筛选
            CourseFilterBean saleTypeBean = new CourseFilterBean();
            saleTypeBean.setName("付费类型");
            saleTypeBean.setType(2);
            List<CourseFilterBean.Tag> saleTagList = new ArrayList<>();
            CourseFilterBean.Tag tagCharged = new CourseFilterBean.Tag();
            tagCharged.setId("1");
            tagCharged.setName("付费");
            saleTagList.add(tagCharged);
            CourseFilterBean.Tag tagFree = new CourseFilterBean.Tag();
            tagFree.setId("0");
            tagFree.setName("免费");
            saleTagList.add(tagFree);
            // The paid or free group is always rebuilt, so its pending list is always reloaded,
            // unlike the two server-backed groups.
            if (selectedSaleTypes.size() > 0) {
                saleTypeBean.setSeleted(selectedSaleTypes);
            }
            tempSaleTypes.clear();
            tempSaleTypes.addAll(selectedSaleTypes);
            saleTypeBean.setList(saleTagList);
            list.add(saleTypeBean);
            filterAdapter.setData(list);//重置样式（刷新adapter）
        }
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
        filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        filterPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        filterPopup.showAsDropDown(mActionFilter);
        // No arrow rotation here. The dismiss listener restores the closed arrow icon directly.
        dimMask();
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearMask();
                mTvActionFilter.setSelected(false);
                mIvActionFilter.setImageResource(R.drawable.arrow_down_rg_2);
            }
        });
    }

    @Override
    public void showCourseCategories(List<CourseCategoryBean> list) {
        // Copies into a new list, so inserting the "all" row does not change the list the
        // presenter passed in. The category objects themselves are shared.
        categories = new ArrayList<>();
        categories.addAll(list);
    }

    /**
     * Leaves categories as it was, which is null before the first success, so tapping the category
     * bar keeps fetching again.
     */
    @Override
    public void onCategoryFailed(ApiError error) {
    }

    @Override
    public void showCourseList(List<CourseBean.ContentBean> list) {
        if (pageNum != 1) {
            courseAdapter.addData(list);
            // For an appended page, load-more stays active while a full page arrives. With
            // pageSize 10, a page of 10 rows keeps it on and a page of 4 marks the end. A full
            // last page costs one more request that returns empty.
            mRecyclerView.loadMoreFinish(false, list.size() >= pageSize);
        } else {
            if (courseAdapter != null) {
                // The price flag is read from MainActivity only on a first page, so appended pages
                // follow the value from the last refresh.
                courseAdapter.setShowPrice(((MainActivity) activity).isCoursePriceShown());
            }
            // An empty first page is passed as "data empty" to the footer. The refresh spinner
            // stops, and the list jumps back to the top with the new rows.
            mRecyclerView.loadMoreFinish(list.isEmpty(), list.size() >= pageSize);
            mSwipeRefreshLayout.setRefreshing(false);
            courseAdapter.setData(list);
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onCourseListFailed(ApiError error) {
        // On a failed load-more, pageNum goes back by one, so the next load-more asks for the
        // failed page again. A failed first page clears the list instead of
        // keeping the old rows.
        if (pageNum != 1) {
            pageNum--;
            mRecyclerView.loadMoreError(-1, error.message);
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            courseAdapter.setData(new ArrayList<>());
            mRecyclerView.loadMoreError(-1, error.message);
        }
    }

    /**
     * Stored as a new list. From here on eduFilters is non-null, so the filter bar stops fetching
     * it again.
     */
    @Override
    public void showEduFilters(List<CourseFilterEduBean> list) {
        eduFilters = new ArrayList<>();
        eduFilters.addAll(list);
    }

    /**
     * Leaves the filter lists unchanged, so a list never loaded stays null and is fetched again on
     * the next tap of the filter bar.
     */
    @Override
    public void onFilterFailed(ApiError error) {
    }

    /**
     * Stored as a new list. Once both filter lists are non-null, the filter popup can open.
     */
    @Override
    public void showTypeFilters(List<CourseFilterTypeBean> list) {
        typeFilters = new ArrayList<>();
        typeFilters.addAll(list);
    }

    /**
     * Left empty: a failure reported here changes no state in this fragment.
     */
    @Override
    public void onCourseFailed(ApiError error) {
    }

}
