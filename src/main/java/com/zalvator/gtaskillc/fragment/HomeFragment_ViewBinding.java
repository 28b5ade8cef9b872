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

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, 2131296370, "field 'mBanner'", Banner.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, 2131296820, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRvMine = Utils.findRequiredViewAsType(source, 2131296932, "field 'mRvMine'", RecyclerView.class);
    target.mRvGood = Utils.findRequiredViewAsType(source, 2131296931, "field 'mRvGood'", RecyclerView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, 2131296933, "field 'mRvRecommend'", RecyclerView.class);
    target.mTvRecommendMore = Utils.findRequiredViewAsType(source, 2131297237, "field 'mTvRecommendMore'", RelativeLayout.class);
    target.mLGoodMore = Utils.findRequiredViewAsType(source, 2131296761, "field 'mLGoodMore'", LinearLayout.class);
    target.mStatusView = Utils.findRequiredView(source, 2131296590, "field 'mStatusView'");
    target.mLayoutMineCourse = Utils.findRequiredViewAsType(source, 2131296740, "field 'mLayoutMineCourse'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131297348, "field 'mTvTitle'", TextView.class);
    target.mTvGoodCourse = Utils.findRequiredViewAsType(source, 2131297236, "field 'mTvGoodCourse'", TextView.class);
    target.mTvRecommendCourse = Utils.findRequiredViewAsType(source, 2131297312, "field 'mTvRecommendCourse'", TextView.class);
    target.mTvMyMore = Utils.findRequiredViewAsType(source, 2131297264, "field 'mTvMyMore'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, 2131296573, "field 'mTabLayout'", FrameLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, 2131297031, "field 'mTab'", TabLayout.class);
    target.mTabMask = Utils.findRequiredView(source, 2131296774, "field 'mTabMask'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131297004, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLayoutMineNews = Utils.findRequiredViewAsType(source, 2131296742, "field 'mLayoutMineNews'", LinearLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, 2131296943, "field 'mRvNews'", RecyclerView.class);
    target.mNewsMore = Utils.findRequiredViewAsType(source, 2131296763, "field 'mNewsMore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
