package com.zalvator.gtaskillc.widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The side filter panel: a PopupWindow that, shown below an anchor, fills the rest of the screen
 * height instead of covering the anchor.
 */
public class FilterPopupWindow extends PopupWindow {

    public FilterPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        Rect visible = new Rect();
        anchor.getGlobalVisibleRect(visible);
        setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom);
        super.showAsDropDown(anchor);
    }
}
