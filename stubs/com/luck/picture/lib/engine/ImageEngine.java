/* Stand-in for PictureSelector's image loading hook (see com.luck.picture.lib.PictureSelector); the
 * stand-in shows no picker grid, so it calls nothing on it. */
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
