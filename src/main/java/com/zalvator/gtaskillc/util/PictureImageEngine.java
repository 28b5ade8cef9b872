package com.zalvator.gtaskillc.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to the picture selector.
 */
public class PictureImageEngine implements ImageEngine {
    private static final PictureImageEngine INSTANCE = new PictureImageEngine();

    public static PictureImageEngine create() {
        return INSTANCE;
    }
}
