package com.zalvator.gtaskillc.webview;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.zalvator.baselibrary.base.BaseActivity;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.download.DownloadManager;
import com.zalvator.gtaskillc.util.CharUtils;
import com.zalvator.gtaskillc.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

/**
 * Downloads a PDF from the "pdf_url" extra, shows progress while it loads, and then displays the
 * file.
 */
public class PdfViewActivity extends BaseActivity {

    @BindView(R.id.pdfView)
    PDFView mPdfView;

    @BindView(R.id.down_percent)
    TextView mDownPercent;
    @BindView(R.id.pdf_size)
    TextView mPdfSize;
    @BindView(R.id.progress_layout)
    LinearLayout mProgressLayout;
    @BindView(R.id.pdf_progress)
    ProgressBar mPdfProgress;
    @BindView(R.id.pdf_iv_back)
    ImageView mPdfIvBack;
    @BindView(R.id.pdf_back_layout)
    LinearLayout mPdfBackLayout;

    private String pdfUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    protected void initView() {
        super.initView();
        LogUtils.log("PdfViewActivity", "mPdfUrl:" + pdfUrl);
        // pdfUrl must already be set by initListener. If it is still empty, nothing is downloaded
        // and the message is shown instead.
        if (TextUtils.isEmpty(pdfUrl)) {
            mDownPercent.setText("文件地址不存在");
            mPdfSize.setText("");
        } else {
            String path = CharUtils.getDownloadDir();
            DownloadManager.getInstance().download(pdfUrl, path, new FileDownloadListener() {
                @Override
                protected void completed(BaseDownloadTask task) {
                    LogUtils.log("PdfViewActivity", "下载完成 == " + task.getUrl());
                    // The path passed to loadPdf comes from task.getPath(). The progress layout is
                    // hidden on the UI thread after the load is started.
                    loadPdf(task.getPath());
                    runOnUiThread(() -> mProgressLayout.setVisibility(View.GONE));
                }

                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    LogUtils.log("PdfViewActivity", "下载中 == progress::" + soFarBytes + ",total::" + totalBytes);

                    // Multiplying by 100L first keeps the result in long so it cannot overflow. A
                    // totalBytes of 0 would throw ArithmeticException here.
                    int progress = (int) (100L * soFarBytes / totalBytes);
                    double downLoadKb = CharUtils.bytesToMb(soFarBytes, 3);
                    double fileSize = CharUtils.bytesToMb(totalBytes, 3);
                    // Download callbacks may arrive off the UI thread, so all view updates are
                    // posted to it.
                    runOnUiThread(() -> {
                        mProgressLayout.setVisibility(View.VISIBLE);
                        mPdfProgress.setVisibility(View.VISIBLE);
                        mDownPercent.setText(String.format(PdfViewActivity.this.getResources().getString(R.string.text_down_percent), progress));
                        mPdfSize.setText(String.format(PdfViewActivity.this.getResources().getString(R.string.text_down_size),
                                String.valueOf(downLoadKb), String.valueOf(fileSize)));
                    });
                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    LogUtils.log("PdfViewActivity", "下载失败 == " + e.getMessage());
                    runOnUiThread(() -> {
                        mPdfProgress.setVisibility(View.GONE);
                        mDownPercent.setText("下载失败");
                        mPdfSize.setText("");
                    });
                }
            });
        }


    }

    @Override
    protected void initListener() {
        super.initListener();

        // pdfUrl is read here rather than in initView. The base class must therefore call
        // initListener before initView, or the URL will appear empty.
        if (getIntent().hasExtra("pdf_url")) {
            pdfUrl = getIntent().getStringExtra("pdf_url");
        }
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        mPdfIvBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initParams() {
        ImmersionBar.with(this)
                .statusBarColorInt(Color.BLACK)
                .fitsSystemWindows(true)
                .init();
    }

    private void loadPdf(String path) {

        PDFView.Configurator configurator = mPdfView.fromFile(new File(path));
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.enableDoubletap(true);

        configurator.defaultPage(0);
        configurator.enableAnnotationRendering(false);
        configurator.password(null);
        configurator.scrollHandle(null);
        configurator.enableAntialiasing(true);
        configurator.spacing(0);
        configurator.load();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPdfView may be null if the view bindings were never made or have already been cleared.
        if (mPdfView != null)
            mPdfView.recycle();
    }
}
