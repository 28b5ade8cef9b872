package com.zalvator.gtaskillc.tic.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The tabs over the pager of the live data tab.
 */
public class CustomSlidingTabLayout extends SlidingTabLayout {

    public CustomSlidingTabLayout(Context context) {
        super(context);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
