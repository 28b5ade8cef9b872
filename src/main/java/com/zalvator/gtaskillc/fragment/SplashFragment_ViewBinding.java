/*
 * Binds the splash fragment's ImageView and time TextView by id and nulls both on unbind. A
 * missing or wrongly typed view throws IllegalStateException at bind time, and a second unbind
 * throws because target is already cleared.
 */
package com.zalvator.gtaskillc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  @UiThread
  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash_fragment, "field 'ivSplash'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_splash_fragment, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.ivSplash = null;
    target.tvTime = null;
  }
}
