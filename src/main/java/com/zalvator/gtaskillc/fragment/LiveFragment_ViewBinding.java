/*
 * Binds LiveFragment's five views by id and clears them again on unbind. Each lookup throws
 * IllegalStateException if the id is missing or the view has another class, and a second unbind
 * throws because target is already null.
 */
package com.zalvator.gtaskillc.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.htmlProgress = Utils.findRequiredViewAsType(source, R.id.html_progress, "field 'htmlProgress'", ProgressBar.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.mFullView = Utils.findRequiredViewAsType(source, R.id.m_full_view, "field 'mFullView'", FrameLayout.class);
    // Bound as a plain View, so any view class may carry m_status_view.
    target.mStatusView = Utils.findRequiredView(source, R.id.m_status_view, "field 'mStatusView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // If unbind runs before LiveFragment.onDestroy, that method's null check skips the WebView
    // teardown.
    target.webView = null;
    target.htmlProgress = null;
    target.rlVideo = null;
    target.mFullView = null;
    target.mStatusView = null;
  }
}
