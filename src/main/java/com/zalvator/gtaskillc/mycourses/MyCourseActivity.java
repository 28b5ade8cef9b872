/*
 * Shows the user's courses as tab pages. A TabLayout mirrors a ViewPager2 whose pages and tab
 * titles both come from MyCourseFragmentAdapter. The title list is filled in only after the tab
 * mediator has been attached.
 */
package com.zalvator.gtaskillc.mycourses;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalvator.baselibrary.base.BaseActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.adapter.MyCourseFragmentAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class MyCourseActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab_course)
    TabLayout mTab;
    @BindView(R.id.viewpager_course)
    ViewPager2 mViewpager;

    private MyCourseFragmentAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initParams() {
        // Dark status-bar icons on a white status bar, with the layout fitted to the system
        // windows so content starts below the bar.
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("我的课程");

        mAdapter = new MyCourseFragmentAdapter(this);
        // The adapter must be on the ViewPager2 before attach(), which throws if the pager has no
        // adapter. With autoRefresh set to true, the mediator rebuilds the tabs whenever the
        // adapter reports a data change.
        mViewpager.setAdapter(mAdapter);
        new TabLayoutMediator(mTab, mViewpager, true,
                (tab, position) -> tab.setText(mAdapter.getTitles().get(position))).attach();

        // ViewPager2 keeps its pages in an internal RecyclerView at child index 0; the instanceof
        // check skips the change if that child is anything else.
        View child = mViewpager.getChildAt(0);
        if (child instanceof RecyclerView) {
            //关闭OverScroll
            ((RecyclerView) child).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Titles are supplied after attach, so the tab labels rely on the adapter announcing the
        // change for the mediator to read getTitles() again.
        loadCategories();
    }

    private void loadCategories() {
        final ArrayList<String> titles = new ArrayList<>();
        // A single fixed category, so the pager shows one page and the tab strip one tab.
        titles.add("职业课");
        mAdapter.setTitles(titles);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
