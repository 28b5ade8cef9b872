package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the PDF viewer (com.github.barteksc.pdfviewer, a native renderer, not run here),
 * with the members the app calls. Loading reads the file for real: it must
 * start with the PDF header, and its pages are counted from the page objects. The view draws
 * the page it is on ("1 / N"), not the page's content.
 */
public class PDFView extends View {
    private File file;
    private int pageCount;
    private int currentPage;
    private final Paint paint = new Paint();

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(36);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void recycle() {
        file = null;
        pageCount = 0;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount > 0) {
            canvas.drawText((currentPage + 1) + " / " + pageCount, 20, 60, paint);
        }
    }

    private void load(File source, int defaultPage) {
        try {
            String text = new String(Files.readAllBytes(source.toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF-")) {
                throw new IOException("not a PDF file: " + source);
            }
            Matcher m = Pattern.compile("/Type\\s*/Page(?!s)").matcher(text);
            int pages = 0;
            while (m.find()) {
                pages++;
            }
            file = source;
            pageCount = pages;
            currentPage = Math.max(0, Math.min(defaultPage, pages - 1));
            postInvalidate();
        } catch (IOException e) {
            Log.e("PDFView", "load failed", e);
        }
    }

    public class Configurator {
        private final File source;
        private int defaultPage;

        Configurator(File source) {
            this.source = source;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            PDFView.this.load(source, defaultPage);
        }
    }

    public File getFile() {
        return file;
    }
}
