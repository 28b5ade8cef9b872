/*
 * Connects ModifyInfoActivity's bound fields and click handler to the views in its layout. The
 * constructor looks up each view by id, assigns the fields and attaches click listeners. unbind
 * reverses this, nulling the fields and detaching the listeners.
 */
package com.zalvator.gtaskillc.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

public class ModifyInfoActivity_ViewBinding implements Unbinder {
  private ModifyInfoActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners. iv_back has no
   * activity field, so this reference is the only one held for it.
   */
  private View viewFinish;

  private View viewClearInfo;

  private View viewBack;

  @UiThread
  public ModifyInfoActivity_ViewBinding(final ModifyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout or
    // the view has the wrong type. The description string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'mRlFinish' and method 'onViewClicked'");
    target.mRlFinish = Utils.castView(view, R.id.rl_finish, "field 'mRlFinish'", RelativeLayout.class);
    viewFinish = view;
    // The debouncing listener ignores clicks that arrive too close together, so a quick double tap
    // does not submit twice. All three listeners forward to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_info, "field 'mIvClearInfo' and method 'onViewClicked'");
    target.mIvClearInfo = Utils.castView(view, R.id.iv_clear_info, "field 'mIvClearInfo'", ImageView.class);
    viewClearInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyInfoActivity target = this.target;
    // A second call fails fast, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlFinish = null;
    target.mEtInfo = null;
    target.mIvClearInfo = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewClearInfo.setOnClickListener(null);
    viewClearInfo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
