/*
 * Stand-in for PictureSelector's option builder (see PictureSelector): holds the options and does
 * the local work (the captured file, copied as its compressed file).
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class PictureSelectionModel {
    private final Activity activity;
    private final int mimeType;
    private boolean compress;
    private String compressSavePath;
    private String outputCameraPath;
    private String compressName;
    private File output;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel videoQuality(int videoQuality) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        this.compressSavePath = path;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        this.outputCameraPath = path;
        return this;
    }

    public PictureSelectionModel renameCompressFile(String name) {
        this.compressName = name;
        return this;
    }

    public void forResult(int requestCode) {
        boolean video = mimeType == PictureMimeType.ofVideo();
        File dir = outputCameraPath != null ? new File(outputCameraPath) : activity.getCacheDir();
        dir.mkdirs();
        output = new File(dir, "CAMERA_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        // given as ClipData too, so starting it doesn't send the file to the media scanner
        intent.setClipData(ClipData.newRawUri("", Uri.fromFile(output)));
        PictureSelector.pending = this;
        activity.startActivityForResult(intent, requestCode);
    }

    LocalMedia collect() {
        if (output == null || output.length() == 0) {
            return null;
        }
        String path = output.getAbsolutePath();
        String compressPath = path;
        if (compress && mimeType == PictureMimeType.ofImage()) {
            // the picked picture's own content (a copy), not a recompression
            File dir = compressSavePath != null ? new File(compressSavePath) : output.getParentFile();
            dir.mkdirs();
            File target = new File(dir, compressName != null ? compressName : "compress_" + output.getName());
            try {
                Files.copy(output.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                compressPath = target.getAbsolutePath();
            } catch (IOException e) {
                compressPath = path;
            }
        }
        return new LocalMedia(path, compressPath);
    }
}
