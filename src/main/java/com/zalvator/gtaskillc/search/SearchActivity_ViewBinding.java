/*
 * Wires SearchActivity's annotated fields and click handler to views found in a source view. The
 * constructor looks up each required view, assigns it to the activity's field, and attaches
 * debouncing click listeners to the back and clear views, both of which call onViewClicked. It
 * keeps those two views so unbind can detach them. unbind clears the target, nulls the fields and
 * removes the listeners, and a second call throws.
 */
package com.zalvator.gtaskillc.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewBack;

  private View viewClear;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field or
    // method in that failure message.
    target.mStatusView = Utils.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mEt'", EditText.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'mInput'", LinearLayout.class);
    target.mRvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'mRvSearchHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected with
    // IllegalStateException instead of reaching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusView = null;
    target.mEt = null;
    target.mInput = null;
    target.mRvSearchHistory = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through their click listeners.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
