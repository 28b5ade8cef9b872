/*
 * Binds OCRResultActivity's annotated fields to views in the source layout and routes clicks on
 * back, submit and cancel to onViewClicked. It keeps those three views so that unbind can detach
 * their listeners and then null every bound field.
 */
package com.zalvator.gtaskillc.auth;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

public class OCRResultActivity_ViewBinding implements Unbinder {
  private OCRResultActivity target;

  private View backView;

  private View submitView;

  private View cancelView;

  @UiThread
  public OCRResultActivity_ViewBinding(final OCRResultActivity target, View source) {
    this.target = target;

    View view;
    // Each id must exist in source with the given type; the quoted text names the field in the
    // error raised otherwise.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", EditText.class);
    target.mUserIdNo = Utils.findRequiredViewAsType(source, R.id.user_id_no, "field 'mUserIdNo'", EditText.class);
    target.mUserSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'mUserSex'", EditText.class);
    target.mUserNation = Utils.findRequiredViewAsType(source, R.id.user_nation, "field 'mUserNation'", EditText.class);
    target.mUserBirth = Utils.findRequiredViewAsType(source, R.id.user_birth, "field 'mUserBirth'", EditText.class);
    target.mUserAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'mUserAddress'", EditText.class);
    target.mStatus = Utils.findRequiredView(source, R.id.status_view, "field 'mStatus'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops clicks that follow another too closely, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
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
    OCRResultActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mUserIdNo = null;
    target.mUserSex = null;
    target.mUserNation = null;
    target.mUserBirth = null;
    target.mUserAddress = null;
    target.mStatus = null;

    // Removing the listeners stops the views from holding references to the activity through these
    // anonymous classes.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
