/*
 * Runs one ImageRequest; GlideLoader is one implementation, chosen globally or per request.
 */
package com.zalvator.gtaskillc.image;

public interface ImageLoader {

    void load(ImageRequest request);
}
