/*
 * Binds the twenty views of the home fragment's layout to its fields and clears them again. The
 * constructor looks up each view by resource id under the given root view and stores it, cast to
 * the field's declared type, in the target fragment. unbind nulls the same fields. The constructor
 * is meant for the UI thread after the layout is inflated, and unbind can succeed only once per
 * binding.
 */
package com.zalvator.gtaskillc.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import com.zalvator.gtaskillc.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already cleared.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each Butter Knife lookup throws IllegalStateException if the id is missing under source or
    // the view has another class. The quoted field name goes into that message, so a layout change
    // fails at bind time instead of as a later NullPointerException.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mBanner'", Banner.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRvMine = Utils.findRequiredViewAsType(source, R.id.home_rv_mine, "field 'mRvMine'", RecyclerView.class);
    target.mRvGood = Utils.findRequiredViewAsType(source, R.id.home_rv_good, "field 'mRvGood'", RecyclerView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.home_rv_recommend, "field 'mRvRecommend'", RecyclerView.class);
    // mTvRecommendMore receives a RelativeLayout, so the layout must keep this id on a
    // RelativeLayout or a subclass of it.
    target.mTvRecommendMore = Utils.findRequiredViewAsType(source, R.id.home_tv_recommend_more, "field 'mTvRecommendMore'", RelativeLayout.class);
    target.mLGoodMore = Utils.findRequiredViewAsType(source, R.id.r_good_more, "field 'mLGoodMore'", LinearLayout.class);
    // The untyped lookup returns a plain View, so any view class may carry status_view.
    target.mStatusView = Utils.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mLayoutMineCourse = Utils.findRequiredViewAsType(source, R.id.layout_mine_course, "field 'mLayoutMineCourse'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mTvTitle'", TextView.class);
    target.mTvGoodCourse = Utils.findRequiredViewAsType(source, R.id.tv_good_course, "field 'mTvGoodCourse'", TextView.class);
    target.mTvRecommendCourse = Utils.findRequiredViewAsType(source, R.id.tv_recommend_course, "field 'mTvRecommendCourse'", TextView.class);
    target.mTvMyMore = Utils.findRequiredViewAsType(source, R.id.tv_my_more, "field 'mTvMyMore'", TextView.class);
    // home_fl_tab is cast to FrameLayout here, and the TabLayout itself comes from the separate
    // home_tab id on the next line.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.home_fl_tab, "field 'mTabLayout'", FrameLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'mTab'", TabLayout.class);
    target.mTabMask = Utils.findRequiredView(source, R.id.tab_mask, "field 'mTabMask'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLayoutMineNews = Utils.findRequiredViewAsType(source, R.id.layout_mine_news, "field 'mLayoutMineNews'", LinearLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvNews'", RecyclerView.class);
    target.mNewsMore = Utils.findRequiredViewAsType(source, R.id.t_news_more, "field 'mNewsMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding no longer keeps the fragment reachable.
    this.target = null;

    // Nulling every field lets the fragment outlive its view without holding on to the old view
    // tree.
    target.mBanner = null;
    target.mNestedScrollView = null;
    target.mRvMine = null;
    target.mRvGood = null;
    target.mRvRecommend = null;
    target.mTvRecommendMore = null;
    target.mLGoodMore = null;
    target.mStatusView = null;
    target.mLayoutMineCourse = null;
    target.mTvTitle = null;
    target.mTvGoodCourse = null;
    target.mTvRecommendCourse = null;
    target.mTvMyMore = null;
    target.mTabLayout = null;
    target.mTab = null;
    target.mTabMask = null;
    target.mSwipeRefreshLayout = null;
    target.mLayoutMineNews = null;
    target.mRvNews = null;
    target.mNewsMore = null;
  }
}
