/* Stand-in for PictureSelector's picked media entry (see com.luck.picture.lib.PictureSelector). */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** The file path; the stand-in only captures to plain files, so it is the same as getPath. */
    public String getRealPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
