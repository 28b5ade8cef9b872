package com.zalvator.gtaskillc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Image file helpers: a JPEG copy at a given quality, and a file as Base64 text.
 */
public class ImageUtils {

    /**
     * Decodes src and writes it to dest as a JPEG of the given quality (0-100); returns dest.
     */
    public static String compressImageFile(String src, String dest, int quality) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(src);
        if (bitmap == null) {
            throw new IOException("not an image: " + src);
        }
        File out = new File(dest);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        return dest;
    }

    /**
     * The file's bytes as Base64 without line breaks, or null if it cannot be read.
     */
    public static String encodeFileToBase64(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
