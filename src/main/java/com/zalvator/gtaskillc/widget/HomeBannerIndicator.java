package com.zalvator.gtaskillc.widget;

import android.content.Context;

import com.youth.banner.indicator.CircleIndicator;

/**
 * Page dots under the home banner: the banner library's circle indicator.
 */
public class HomeBannerIndicator extends CircleIndicator {

    public HomeBannerIndicator(Context context) {
        super(context);
    }
}
