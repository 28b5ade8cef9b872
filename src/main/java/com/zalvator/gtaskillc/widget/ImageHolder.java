package com.zalvator.gtaskillc.widget;

import android.widget.ImageView;

import com.youth.banner.holder.BannerImageHolder;

/**
 * Holder of one banner page: the banner library's image holder (field imageView).
 */
public class ImageHolder extends BannerImageHolder {

    public ImageHolder(ImageView view) {
        super(view);
    }
}
