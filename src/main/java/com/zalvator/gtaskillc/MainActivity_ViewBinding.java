/*
 * Looks up MainActivity's view fields by id in the given root view and assigns them, and sets them
 * back to null on unbind.
 */
package com.zalvator.gtaskillc;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private com.zalvator.gtaskillc.MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(com.zalvator.gtaskillc.MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the layout lacks the id or the view has another type,
        // and its message names the field.
        target.mRgMainIndex = Utils.findRequiredViewAsType(source, R.id.rg_main_index, "field 'mRgMainIndex'", RadioGroup.class);
        target.mRbIndexHome = Utils.findRequiredViewAsType(source, R.id.rb_index_home, "field 'mRbIndexHome'", RadioButton.class);
        target.mRbIndexLive = Utils.findRequiredViewAsType(source, R.id.rb_index_live, "field 'mRbIndexLive'", RadioButton.class);
        target.mRbIndexCourse = Utils.findRequiredViewAsType(source, R.id.rb_index_course, "field 'mRbIndexCourse'", RadioButton.class);
        target.mRbIndexMine = Utils.findRequiredViewAsType(source, R.id.rb_index_mine, "field 'mRbIndexMine'", RadioButton.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mContainer'", FrameLayout.class);
        target.mIndexBg = Utils.findRequiredViewAsType(source, R.id.fl_index_bg, "field 'mIndexBg'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.zalvator.gtaskillc.MainActivity target = this.target;
        // A second unbind finds target null and throws. target is cleared before the fields, so
        // the binding counts as used even while the fields are being set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRgMainIndex = null;
        target.mRbIndexHome = null;
        target.mRbIndexLive = null;
        target.mRbIndexCourse = null;
        target.mRbIndexMine = null;
        target.mContainer = null;
        target.mIndexBg = null;
    }
}
