/*
 * Lets a user fill in a title, a category, an end time and a public flag, then asks
 * TicLiveCreatePresenter to create a live session, and on success opens TicLiveHomeActivity.
 * Typing and time picks rerun initPresenter, which enables the submit button only when both title
 * and end time are non-empty. The category popup is built once from the records passed to
 * showCategories, and its two lists share the categories and groups fields. A pick is held in
 * childSelectId and categoryName and reaches categoryId only when confirmed. The presenter calls
 * back showCreateResult or onCreateError.
 */
package com.zalvator.gtaskillc.tic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalvator.baselibrary.mvp.BaseMvpActivity;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.tic.adapter.LiveCategoryAdapter;
import com.zalvator.gtaskillc.tic.adapter.TicLIveCategoryLeftAdapter;
import com.zalvator.gtaskillc.tic.bean.TicCheckUserBean;
import com.zalvator.gtaskillc.tic.bean.TicLiveCategoryBean;
import com.zalvator.gtaskillc.tic.bean.TicLiveCreateBean;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.tic.live.TicLiveCreateView;
import com.zalvator.gtaskillc.tic.presenter.TicLiveCreatePresenter;
import com.zalvator.gtaskillc.util.DateUtils;
import com.zalvator.gtaskillc.util.UiUtils;
import com.zalvator.network.error.ApiError;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TicLiveCreateActivity extends BaseMvpActivity<TicLiveCreatePresenter> implements TicLiveCreateView, View.OnClickListener {
    private CheckBox mCbPublic;
    private EditText mEditText;
    private TextView mTvCategory;

    private ImageView mIvClose;
    private ImageView mIvCategory;
    private TextView mTvEndTime;
    private TextView mBtnCreate;
    // 创建成功后的直播信息
    private int roomId;
    private int liveId;
    private String createTime;
    private String photoUrl;
    private String liveTitle;

    // 创建分类的组件
    private PopupWindow mPopupWindow;
    private View mContentView;
    /**
     * Stays null until showCategories runs, and showCategoryPopup will not open while it is null.
     */
    private List<TicLiveCategoryBean.RecordsBean> categories;
    /**
     * The sub-categories of whichever left-hand record is selected, with an "All" entry at index
     * 0. Both list listeners read and change this list.
     */
    private List<TicLiveCategoryBean.RecordsBean.ChildrenBeanX> groups;
    // 提交时使用的分类id
    private int categoryId;
    private ExpandableListView mExpandableListView;
    private RecyclerView mRecyclerView;
    private TicLIveCategoryLeftAdapter mTicLIveCategoryLeftAdapter;
    private LiveCategoryAdapter mLiveCategoryAdapter;
    // Expandable List选中的分类id
    private String childSelectId;
    // 点击确定后显示的分类名称
    private String categoryName;
    // 用于当前用户信息
    private TicUserInfoEntity mUserInfo;
    private TimePickerView pvTime;

    /**
     * Despite its name, this only enables or disables the submit button. It returns early while
     * views are unbound, and a title of only spaces counts as empty because of trim.
     */
    private void initPresenter() {
        if (mEditText == null) {
            return;
        }
        if (mTvEndTime == null) {
            return;
        }
        String editTitle = mEditText.getText().toString().trim();
        String endTime = mTvEndTime.getText().toString();
        if (!TextUtils.isEmpty(editTitle) && !TextUtils.isEmpty(endTime)) {
            mBtnCreate.setEnabled(true);
        } else {
            mBtnCreate.setEnabled(false);
        }
    }

    /**
     * 开始提交创建直播的内容
     */
    private void submitCreate() {
        // The end time text is the minute-level string written by the time picker.
        String editTitle = mEditText.getText().toString().trim();
        String endTime = mTvEndTime.getText().toString();
        // This same current time is checked against the end time and then sent as the start time.
        String curTime = DateUtils.currentDateTime();

        boolean cancel = false;
        View focusView = null;

        // 校验标题和结束时间
        if (TextUtils.isEmpty(editTitle)) {
            Toast.makeText(this, getString(R.string.title_cannot_be_empty), Toast.LENGTH_SHORT).show();
            focusView = mEditText;
            cancel = true;
        } else if (editTitle.length() > 20) {
            Toast.makeText(this, getString(R.string.title_length_not_meet_regulations), Toast.LENGTH_SHORT).show();
            focusView = mEditText;
            cancel = true;
        } else if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(this, getString(R.string.end_time_cannot_be_empty), Toast.LENGTH_SHORT).show();
            focusView = mTvEndTime;
            cancel = true;
        } else if (!DateUtils.isAfter(curTime, endTime)) {
            Toast.makeText(this, getString(R.string.current_time_not_meet_regulations), Toast.LENGTH_SHORT).show();
            focusView = mTvEndTime;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            createLive(editTitle, curTime, endTime);
        }

    }

    /**
     * 获取当前课堂的分类
     */
    private void fetchCategories() {

        // Only unsubscribes from the presenter, and starts no request here.
        getPresenter().unsubscribe();
    }

    /**
     * Passes the stored result and title as extras, then finishes so Back does not return to the
     * filled form.
     */
    private void openLiveHome() {
        Intent intent = new Intent(this, TicLiveHomeActivity.class);
        intent.putExtra("tic_live_title", liveTitle);
        intent.putExtra("tic_room_id", roomId);
        intent.putExtra("tic_live_id", liveId);
        intent.putExtra("tic_live_create_time", createTime);
        intent.putExtra("tic_live_photo", photoUrl);
        startActivity(intent);
        finish();
    }

    private void showCategoryPopup() {
        // The first tap before categories arrive opens nothing. It only calls fetchCategories, so
        // the user must tap again.
        if (categories == null) {
            fetchCategories();
            return;
        }
        //强制隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard left open by the title field, so it does not cover the
            // half-height popup.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }

        // The views, adapters and listeners are built only on the first successful call. Later
        // calls reuse them and just show the window again.
        if (mPopupWindow == null || mContentView == null) {

            mContentView = View.inflate(this, R.layout.live_category_take_layout, null);
            TextView textView = mContentView.findViewById(R.id.tv_title);
            textView.getPaint().setFakeBoldText(true);
            mRecyclerView = mContentView.findViewById(R.id.rv_left);
            mExpandableListView = mContentView.findViewById(R.id.elv_right);
            View cancel = mContentView.findViewById(R.id.tv_cancel);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            View sure = mContentView.findViewById(R.id.tv_sure);
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a prior group or child click, childSelectId is null and the
                    // displayed category stays unchanged. Integer.valueOf needs a decimal id
                    // string, so "12" gives categoryId 12.
                    if (!TextUtils.isEmpty(childSelectId)) {
                        categoryId = Integer.valueOf(childSelectId);
                        mTvCategory.setText(categoryName);
                    }
                    mPopupWindow.dismiss();
                }
            });


            mTicLIveCategoryLeftAdapter = new TicLIveCategoryLeftAdapter(this);
            mRecyclerView.setAdapter(mTicLIveCategoryLeftAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


            mLiveCategoryAdapter = new LiveCategoryAdapter(this);
            mExpandableListView.setAdapter(mLiveCategoryAdapter);


            // The first record starts selected, and its children fill the right-hand list until
            // another record is clicked.
            TicLiveCategoryBean.RecordsBean categorieBean = categories.get(0);
            categories.get(0).setSelect(true);
            groups = categorieBean.getChildren();
            if (groups == null) {
                groups = new ArrayList<>();
            }

            // The synthetic "All" entry carries the parent's id and name, so picking it selects
            // the parent category itself.
            TicLiveCategoryBean.RecordsBean.ChildrenBeanX all = new TicLiveCategoryBean.RecordsBean.ChildrenBeanX();
            all.setId(categorieBean.getId());
            all.setLiveClassName(getString(R.string.category_history_all));
            all.setParentLiveClassName(categorieBean.getLiveClassName());
            groups.add(0, all);


            mTicLIveCategoryLeftAdapter.setCategories(categories);
            mLiveCategoryAdapter.setGroups(groups);


            // Only groups with a non-empty child list are expanded. "All" has no children, so it
            // stays collapsed.
            for (int i = 0; i < groups.size(); i++) {
                if (mExpandableListView != null) {

                    if (groups.get(i).getChildren() != null && groups.get(i).getChildren().size() > 0) {
                        mExpandableListView.expandGroup(i);
                    }
                }
            }

            mTicLIveCategoryLeftAdapter.setOnItemClickListener(new TicLIveCategoryLeftAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    TicLiveCategoryBean.RecordsBean bean = categories.get(position);
                    // Single selection: every record but the clicked one is cleared before the
                    // left adapter is refreshed.
                    for (int i = 0; i < categories.size(); i++) {
                        if (i == position) {
                            categories.get(i).setSelect(true);
                        } else {
                            categories.get(i).setSelect(false);
                        }
                    }
                    mTicLIveCategoryLeftAdapter.setCategories(categories);

                    groups = bean.getChildren();
                    // A record without children still gets a one-entry list holding only "All", so
                    // the right-hand list always offers the parent.
                    if (groups == null || groups.size() <= 0) {
                        if (groups == null) {
                            groups = new ArrayList<>();
                        }
                        TicLiveCategoryBean.RecordsBean.ChildrenBeanX all = new TicLiveCategoryBean.RecordsBean.ChildrenBeanX();
                        all.setId(bean.getId());
                        all.setLiveClassName(getString(R.string.category_history_all));
                        all.setParentLiveClassName(bean.getLiveClassName());
                        groups.add(0, all);
                    } else {
                        // 首项不是“全部”时补上
                        if (!getString(R.string.category_history_all).equals(groups.get(0).getLiveClassName())) {
                            TicLiveCategoryBean.RecordsBean.ChildrenBeanX all = new TicLiveCategoryBean.RecordsBean.ChildrenBeanX();
                            all.setId(bean.getId());
                            all.setLiveClassName(getString(R.string.category_history_all));
                            all.setParentLiveClassName(bean.getLiveClassName());
                            groups.add(0, all);
                        }
                        // Clears every group and child flag, so no highlight from the earlier
                        // record shows in the new list.
                        for (int i = 0; i < groups.size(); i++) {
                            groups.get(i).setSelect(false);
                            List<TicLiveCategoryBean.RecordsBean.ChildrenBeanX.ChildrenBean> child = groups.get(i).getChildren();
                            if (child != null && child.size() > 0) {
                                for (int j = 0; j < groups.get(i).getChildren().size(); j++) {
                                    groups.get(i).getChildren().get(j).setSelect(false);
                                }
                            }

                        }
                    }

                    // This is only a guard, since the adapter was created when the popup was
                    // built.
                    if (mLiveCategoryAdapter == null) {
                        mLiveCategoryAdapter = new LiveCategoryAdapter(TicLiveCreateActivity.this);
                        mExpandableListView.setAdapter(mLiveCategoryAdapter);
                    }
                    mLiveCategoryAdapter.setGroups(groups);
                    for (int i = 0; i < groups.size(); i++) {
                        if (mExpandableListView != null) {

                            if (groups.get(i).getChildren() != null && groups.get(i).getChildren().size() > 0) {
                                mExpandableListView.expandGroup(i);
                            }
                        }
                    }
                }
            });

            mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Selects only the clicked group and clears all child flags, so a group pick
                    // replaces any earlier child pick.
                    for (int i = 0; i < groups.size(); i++) {
                        if (i == groupPosition) {
                            groups.get(i).setSelect(true);
                        } else {
                            groups.get(i).setSelect(false);
                        }
                        if (groups.get(i).getChildren() != null && groups.get(i).getChildren().size() > 0) {
                            for (int j = 0; j < groups.get(i).getChildren().size(); j++) {
                                groups.get(i).getChildren().get(j).setSelect(false);
                            }
                        }
                    }


                    childSelectId = groups.get(groupPosition).getId();

                    categoryName = groups.get(groupPosition).getLiveClassName();
                    // When "All" is picked, the parent's name is shown instead. For a parent named
                    // "Math", the field reads "Math" and the parent id is submitted.
                    if (getString(R.string.category_history_all).equals(categoryName)) {
                        categoryName = groups.get(groupPosition).getParentLiveClassName();
                    }

                    mLiveCategoryAdapter.setGroups(groups);
                    // Returning true marks the click handled, so ExpandableListView does not
                    // collapse or expand the group. Groups keep the expanded state set above.
                    return true;
                }
            });
            mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // Uses the same exclusive rule as group clicks, but it also marks the clicked
                    // child, and its parent group stays selected.
                    if (groups == null || groups.size() <= 0) {
                        return false;
                    }
                    for (int i = 0; i < groups.size(); i++) {
                        if (i == groupPosition) {
                            groups.get(i).setSelect(true);
                        } else {
                            groups.get(i).setSelect(false);
                        }
                        List<TicLiveCategoryBean.RecordsBean.ChildrenBeanX.ChildrenBean> child = groups.get(i).getChildren();

                        if (child != null && child.size() > 0) {
                            for (int j = 0; j < child.size(); j++) {
                                if (i == groupPosition && j == childPosition) {
                                    child.get(j).setSelect(true);
                                } else {
                                    child.get(j).setSelect(false);
                                }
                            }
                        }
                    }
                    // Child names are used as given, with no "All" substitution, because children
                    // never hold the synthetic entry.
                    childSelectId = groups.get(groupPosition).getChildren().get(childPosition).getId();
                    categoryName = groups.get(groupPosition).getChildren().get(childPosition).getLiveClassName();

                    mLiveCategoryAdapter.setGroups(groups);
                    // Returning false lets ExpandableListView go on with its default child-click
                    // handling.
                    return false;
                }
            });


            // The popup spans the full width and half the screen height.
            mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.getScreenHeight((Context) this) / 2);
            // A background drawable is set so that outside touches can dismiss the window with
            // setOutsideTouchable.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Not focusable, so focus stays in the activity window while the popup shows.
            mPopupWindow.setFocusable(false);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        }

        // Dismissing first avoids calling showAtLocation on a window that is already showing. That
        // dismissal also runs the listener below, which resets alpha to 1 before it is dimmed
        // again.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();//关闭popupWindow
        }

        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        mPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the activity to 70% alpha while the popup is up. The dismiss listener restores full
        // alpha on each close, whether from cancel, sure or an outside touch.
        setWindowAlpha(0.7f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }


    /**
     * A new picker is built on each tap. It starts at the current moment, which is also the
     * earliest time it allows.
     */
    private void showTimePicker() {

        Calendar selectedDate = Calendar.getInstance();


        Calendar endDate = Calendar.getInstance();
        // Calendar months start at zero, so 11 is the last month of the year.
        endDate.set(2100, 11, 31);

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect " + DateUtils.formatDateMinute(date));

                // The picked time is shown as text and later read back as text by submitCreate.
                // Its format must match what DateUtils.isAfter expects.
                mTvEndTime.setText(DateUtils.formatDateMinute(date));

                // Rechecks the submit button now that the end time may be filled.
                initPresenter();
            }

        });

        builder.setType(new boolean[]{true, true, true, true, true, true});
        builder.d(true);
        builder.setLineSpacingMultiplier(2f);
        builder.a(true);
        // This call replaces the setType call above, so the sixth flag ends as false.
        builder.setType(new boolean[]{true, true, true, true, true, false});
        builder.setCancelText("取消");
        builder.setSubmitText("确定");
        builder.c(14);
        builder.f(16);
        builder.setTitleText("选择直播结束时间");
        builder.b(14);
        builder.e(true);
        builder.c(false);
        builder.e(getResources().getColor(R.color.tic_picker_text));
        builder.d(getResources().getColor(R.color.tic_theme_green));
        builder.a(getResources().getColor(R.color.tic_theme_green));
        builder.setDate(selectedDate);
        builder.setRangDate(selectedDate, endDate);
        builder.b(true);
        builder.d(false);

        pvTime = builder.build();


        // 底部留出导航栏的高度
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pvTime.d().getLayoutParams();

        // The layout params are cast to FrameLayout.LayoutParams, so the view they come from must
        // sit in a FrameLayout.
        params.bottomMargin = ImmersionBar.getNavigationBarHeight(this);
        pvTime.d().setLayoutParams(params);


        pvTime.show();

    }

    @Override
    public void onCreateError(ApiError error) {
        // Shows the server's message when it has one, otherwise a generic error text.
        if (!TextUtils.isEmpty(error.message)) {
            ToastUtil.show(this, error.message);
        } else {
            Toast.makeText(this, R.string.reason_unknown_mistake, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void initView() {
        super.initView();
        mEditText = findViewById(R.id.activity_live_create_et_topic);
        mTvCategory = findViewById(R.id.activity_live_create_tv_classification);
        mIvClose = findViewById(R.id.activity_live_ic_close);
        mIvCategory = findViewById(R.id.activity_live_create_iv_take_category);
        mTvEndTime = findViewById(R.id.activity_live_create_tv_end_time);
        mBtnCreate = findViewById(R.id.activity_live_create_tv_submit);
        mCbPublic = findViewById(R.id.activity_live_cb_public);

        // Runs each time the views are set up, before any popup can be opened.
        fetchCategories();
    }

    @Override
    protected void loadUserInfo() {
        // Cached user info is used only for the tenant id in createLive, and it may be null.
        mUserInfo = CacheStore.getInstance().get(TicUserInfoEntity.class);
    }

    @Override
    protected void bindListeners() {
        mIvClose.setOnClickListener(this);
        mBtnCreate.setOnClickListener(this);
        mIvCategory.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, so the button state tracks the title as it is typed.
                initPresenter();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onClick(View v) {
        // A single handler serves all four clickable views by id. Any other id is ignored.
        switch (v.getId()) {
            case R.id.activity_live_ic_close:
                finish();
                break;
            case R.id.activity_live_create_tv_submit:
                submitCreate();
                break;
            case R.id.activity_live_create_iv_take_category:
                showCategoryPopup();
                break;
            case R.id.activity_live_create_tv_end_time:
                showTimePicker();
                break;
        }
    }


    @Override
    protected TicLiveCreatePresenter createPresenter() {
        return new TicLiveCreatePresenter();
    }

    /**
     * 创建直播
     */
    private void createLive(String title, String startTime, String endTime) {
        // Creation requires a TicCheckUserBean in CacheStore. Without it a failure toast shows and
        // no request is sent.
        TicCheckUserBean checkTestInfo = CacheStore.getInstance().get(TicCheckUserBean.class);

        if (checkTestInfo == null) {
            Toast.makeText(this, R.string.create_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        int userId = checkTestInfo.getUserId();
        // The checkbox is sent as 1 for public and 0 otherwise.
        int publish = mCbPublic.isChecked() ? 1 : 0;
        // The tenant id stays an empty string when no user info was cached.
        String tenantId = "";
        if (mUserInfo != null) {
            tenantId = mUserInfo.getTenantId();
        }
        // Saved before the request because openLiveHome passes this title, not one from the
        // result.
        liveTitle = title;
        getPresenter().createLive(userId, publish,categoryId, title, tenantId, startTime, endTime);


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.live_activity_create;
    }


    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window, with FLAG_DIM_BEHIND set again on each
        // call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void showCategories(TicLiveCategoryBean categories) {
        // Only stores the records. A popup already built keeps the adapters and lists it was built
        // with.
        this.categories = categories.getRecords();
    }

    @Override
    public void showCreateResult(TicLiveCreateBean bean) {
        if (bean != null) {
            // The room and live ids are parsed with Integer.valueOf, so both must be decimal
            // strings for navigation to happen.
            roomId = Integer.valueOf(bean.getRoomId());
            liveId = Integer.valueOf(bean.getId());
            createTime = bean.getCreateTime();
            photoUrl = bean.getLivePictureUrl();
            openLiveHome();
        } else {
            // A null result shows a generic error toast and leaves the user on this screen.
            Toast.makeText(this, R.string.reason_unknown_mistake, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCategoryError(ApiError error) {
    }
}
