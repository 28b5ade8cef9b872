/*
 * Binds the order activity's TabLayout and ViewPager2 fields to their views by id with
 * ButterKnife, failing if a view is absent or of the wrong type. unbind clears both fields again.
 */
package com.zalvator.gtaskillc.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvator.gtaskillc.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderActivity target = this.target;
    // The target is dropped before the fields are nulled, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewpager = null;
  }
}
