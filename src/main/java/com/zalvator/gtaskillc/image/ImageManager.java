/*
 * Single process-wide entry point that hands each ImageRequest to a loader. A request's own loader
 * wins. Otherwise the loader given to setLoader is used, and that must be set before the first
 * display, or display throws.
 */
package com.zalvator.gtaskillc.image;

public class ImageManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ImageManager INSTANCE;

    /**
     * Static, so setLoader changes the loader for every caller at once.
     */
    private static ImageLoader loader;

    private ImageManager() {
    }

    public static ImageManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ImageManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ImageManager();
                }
            }
        }
        return INSTANCE;
    }

    public void setLoader(ImageLoader loader) {
        ImageManager.loader = loader;
    }

    public ImageRequest load(String url) {
         return new ImageRequest(url);
    }

    public void display(ImageRequest request) {
        if (request.loader != null) {
            request.loader.load(request);
        } else {
            checkLoader();
            loader.load(request);
        }
    }

    private void checkLoader() {
        if (loader == null) {
            throw new NullPointerException("you must be set your imageLoader at first!");
        }
    }
}
