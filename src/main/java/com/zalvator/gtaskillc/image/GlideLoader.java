/*
 * Turns an ImageRequest into a Glide load and starts it into an ImageView. load gets a
 * RequestManager for the context held by ContextHolder. buildRequest turns the request's flags
 * into RequestOptions and picks a source. The load starts only when the target is an ImageView.
 * With useThumbnail set, the image is decoded as a Bitmap and the request's callback, if present,
 * hears of success or failure; otherwise Glide's Drawable path runs with no listener. Addresses
 * with an http or https scheme are first rewritten by onThisMachine.
 */
package com.zalvator.gtaskillc.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalvator.gtaskillc.util.ContextHolder;
import com.zalvator.network.BaseApiManager;

public class GlideLoader implements ImageLoader {

    /**
     * Picks one source in a fixed order: url, then file, then a non-zero resourceId, then uri, and
     * uses only the first one that is set. Returns null when none is set, and load then starts
     * nothing.
     */
    @Nullable
    private RequestBuilder loadSource(ImageRequest request, RequestManager requestManager) {
        RequestBuilder<Drawable> itemRequest;
        if (request.url != null) {
            itemRequest = requestManager.load(onThisMachine(request.url));
        } else if (request.file != null) {
            itemRequest = requestManager.load(request.file);
        } else if (request.resourceId != 0) {
            itemRequest = requestManager.load(Integer.valueOf(request.resourceId));
        } else if (request.uri != null) {
            itemRequest = requestManager.load(request.uri);
        } else {
            return null;
        }
        return itemRequest;
    }

    @Override
    public void load(ImageRequest request) {
        RequestManager requestManager = Glide.with(ContextHolder.getContext());
        RequestBuilder requestBuilder = buildRequest(request, requestManager);
        // A target that is not an ImageView, or a request with no source, ends here: no load
        // starts and no callback runs.
        if (request.target instanceof ImageView && requestBuilder != null) {
            requestBuilder.into((ImageView) request.target);
        }
    }

    /**
     * A resource id of 0 and a flag of false both mean "not set", so those options are left out
     * before the Bitmap or Drawable path is chosen.
     */
    @Nullable
    private RequestBuilder buildRequest(ImageRequest request, RequestManager requestManager) {
        if (requestManager == null) {
            throw new NullPointerException("requestManager must not be null");
        }
        // Starting from a RequestOptions keeps each chained call returning a RequestOptions, which
        // is what lets the cast below hold.
        BaseRequestOptions options = new RequestOptions();
        if (request.errorRes != 0) {
            options = options.error(request.errorRes);
        }
        if (request.placeholderRes != 0) {
            options = options.placeholder(request.placeholderRes);
        }
        if (request.centerCrop) {
            options = options.centerCrop();
        }
        if (request.circleCrop) {
            options = options.circleCrop();
        }
        // skipMemoryCache is always applied, so false explicitly turns memory caching on for this
        // load.
        options = options.skipMemoryCache(request.skipMemoryCache);
        RequestOptions requestOptions = (RequestOptions) options;

        // Only this path attaches request.callback; on the Drawable path further down, the
        // callback is ignored.
        if (request.useThumbnail) {
            RequestBuilder<Bitmap> bitmapBuilder = applyBitmapSource(request, requestManager.asBitmap());
            if (bitmapBuilder == null) {
                return null;
            }
            if (request.callback != null) {
                bitmapBuilder.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        request.callback.onLoaded(resource);
                        // Returning false lets Glide go on to put the bitmap on the target as
                        // usual, so the callback only observes the result.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        request.callback.onFailed(e);
                        return false;
                    }
                });
            }
            return bitmapBuilder.apply(requestOptions);
        }

        RequestBuilder itemRequest = loadSource(request, requestManager);
        if (itemRequest == null) {
            return null;
        }
        return itemRequest.apply(requestOptions);
    }

    /**
     * Uses the same source order as loadSource, but on a Bitmap builder, and returns null when no
     * source is set.
     */
    @Nullable
    private RequestBuilder<Bitmap> applyBitmapSource(ImageRequest request, RequestBuilder<Bitmap> requestBuilder) {
        if (request.url != null) {
            requestBuilder.load(onThisMachine(request.url));
        } else if (request.file != null) {
            requestBuilder.load(request.file);
        } else if (request.resourceId != 0) {
            requestBuilder = requestBuilder.load(Integer.valueOf(request.resourceId));
        } else if (request.uri != null) {
            requestBuilder.load(request.uri);
        } else {
            return null;
        }
        return requestBuilder;
    }

    /**
     * Image addresses name the file hosts of the platform; they are fetched from the one server
     * that the base-URL setting names (this machine), keeping their path.
     */
    private static String onThisMachine(String url) {
        // Example: an address with scheme https, host A and path /img/1.png?x=1 leaves with the
        // base URL's scheme and authority, and /img/1.png?x=1 is kept. A relative path, or a file
        // or content URI, has no http-prefixed scheme and is returned unchanged; the prefix test
        // also matches https.
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || !uri.getScheme().startsWith("http")) {
            return url;
        }
        // The system property named by BASE_URL_PROPERTY wins, and DEFAULT_BASE_URL is used when
        // it is unset. Only the base's scheme and authority are taken; any path on the base URL is
        // dropped.
        Uri base = Uri.parse(System.getProperty(BaseApiManager.BASE_URL_PROPERTY, BaseApiManager.DEFAULT_BASE_URL));
        return uri.buildUpon().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).build().toString();
    }
}
