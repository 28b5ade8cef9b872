/*
 * Stand-in for the PictureSelector picker library (com.luck.picture.lib): only the members the app
 * calls. There is no camera here: openCamera(..).forResult(code) asks for ACTION_IMAGE_CAPTURE /
 * ACTION_VIDEO_CAPTURE with EXTRA_OUTPUT set to a file; whoever answers (a test) writes the picture
 * there. obtainMultipleResult then returns that file, compressed as asked.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;
    /** The capture that is waiting for its result (the real library keeps it in a config singleton). */
    static PictureSelectionModel pending;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The media captured for the last forResult; empty when nothing was written to its file. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel model = pending;
        if (model != null) {
            LocalMedia media = model.collect();
            if (media != null) {
                result.add(media);
                pending = null;
            }
        }
        return result;
    }
}
