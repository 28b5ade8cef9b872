/*
 * Connects EditPhotoActivity's annotated fields and click handler to its inflated views. The
 * constructor looks up the title and photo views by id and routes clicks on the back and
 * change-avatar views to onViewClicked. unbind undoes this and may run only once.
 */
package com.zalvator.gtaskillc.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvator.gtaskillc.R;
import com.luck.picture.lib.photoview.PhotoView;

public class EditPhotoActivity_ViewBinding implements Unbinder {
  private EditPhotoActivity target;

  private View backView;

  private View changeAvatarView;

  @UiThread
  public EditPhotoActivity_ViewBinding(final EditPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    // A required lookup fails with the quoted description if the id is missing; the view is kept
    // so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_avatar, "method 'onViewClicked'");
    changeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhotoActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mPhotoView = null;

    backView.setOnClickListener(null);
    backView = null;
    changeAvatarView.setOnClickListener(null);
    changeAvatarView = null;
  }
}
