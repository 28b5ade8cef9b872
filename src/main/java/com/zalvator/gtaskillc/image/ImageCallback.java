/*
 * Is told the result of a Bitmap load; from GlideLoader, onFailed may receive a null exception.
 */
package com.zalvator.gtaskillc.image;

import android.graphics.Bitmap;

public interface ImageCallback {

    void onLoaded(Bitmap bitmap);

    void onFailed(Exception exception);
}
