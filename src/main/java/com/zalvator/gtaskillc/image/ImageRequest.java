/*
 * Fluent description of one image load. placeholder and error must be chained before into, because
 * into records the target and dispatches at once through ImageManager.
 */
package com.zalvator.gtaskillc.image;

import android.net.Uri;
import android.view.View;

import androidx.annotation.DrawableRes;

import java.io.File;

public class ImageRequest {
    public Uri uri;
    public File file;
    public String url;
    public ImageLoader loader;

    View target;
    /**
     * Resource ids use 0 as "unset"; GlideLoader skips any id that is 0.
     */
    int resourceId;
    int placeholderRes;
    int errorRes;
    boolean skipMemoryCache;
    boolean centerCrop;
    boolean circleCrop;
    boolean useThumbnail;
    ImageCallback callback;

    ImageRequest(String url) {
        this.url = url;
    }

    public void into(View target) {
        this.target = target;
        ImageManager.getInstance().display(this);
    }

    public ImageRequest placeholder(@DrawableRes int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public ImageRequest error(@DrawableRes int errorRes) {
        this.errorRes = errorRes;
        return this;
    }
}
