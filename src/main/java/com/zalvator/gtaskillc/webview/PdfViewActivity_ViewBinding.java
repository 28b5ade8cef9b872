package com.zalvator.gtaskillc.webview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalvator.gtaskillc.R;

/**
 * Binds the PdfViewActivity view fields and clears them again in unbind.
 */
public class PdfViewActivity_ViewBinding implements Unbinder {
    private PdfViewActivity target;

    @UiThread
    public PdfViewActivity_ViewBinding(PdfViewActivity target, View source) {
        this.target = target;

        // Each view is required: a missing ID or a wrong view type fails here, during binding,
        // rather than later when the field is used.
        target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfView'", PDFView.class);
        target.mDownPercent = Utils.findRequiredViewAsType(source, R.id.down_percent, "field 'mDownPercent'", TextView.class);
        target.mPdfSize = Utils.findRequiredViewAsType(source, R.id.pdf_size, "field 'mPdfSize'", TextView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", LinearLayout.class);
        target.mPdfProgress = Utils.findRequiredViewAsType(source, R.id.pdf_progress, "field 'mPdfProgress'", ProgressBar.class);
        target.mPdfIvBack = Utils.findRequiredViewAsType(source, R.id.pdf_iv_back, "field 'mPdfIvBack'", ImageView.class);
        target.mPdfBackLayout = Utils.findRequiredViewAsType(source, R.id.pdf_back_layout, "field 'mPdfBackLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PdfViewActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views. After this,
        // PdfViewActivity code must check for null before using any of them.
        target.mPdfView = null;
        target.mDownPercent = null;
        target.mPdfSize = null;
        target.mProgressLayout = null;
        target.mPdfProgress = null;
        target.mPdfIvBack = null;
        target.mPdfBackLayout = null;
    }
}
