/*
 * Binds the fragment's recycler view field to the view with id mRecyclerView under the given root,
 * failing if it is missing or of the wrong type, and clears that field again on unbind.
 */
package com.zalvator.gtaskillc.tic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LiveRecordStudentRecordFragment_ViewBinding implements Unbinder {
  private LiveRecordStudentRecordFragment target;

  @UiThread
  public LiveRecordStudentRecordFragment_ViewBinding(LiveRecordStudentRecordFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRecordStudentRecordFragment target = this.target;
    // Unbinding a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
