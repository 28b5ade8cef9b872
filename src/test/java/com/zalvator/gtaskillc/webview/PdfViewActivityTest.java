package com.zalvator.gtaskillc.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.testutil.TestServer;
import com.zalvator.gtaskillc.testutil.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdfViewActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        WebTestLogin.start();
    }

    private PdfViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class);
        if (url != null) {
            intent.putExtra("pdf_url", url);
        }
        return Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
    }

    @Test
    public void downloadsThePdfAndHandsItToTheView() {
        PdfViewActivity activity = open(server.baseUrl() + "files/course-guide.pdf");
        PDFView pdfView = activity.findViewById(R.id.pdfView);
        Wait.until(() -> pdfView.getPageCount() > 0);
        assertEquals(3, pdfView.getPageCount());
        assertTrue(pdfView.getFile().getPath().endsWith("course-guide.pdf"));
        assertEquals(View.GONE, activity.findViewById(R.id.progress_layout).getVisibility());
        assertEquals("正在下载 100%", ((TextView) activity.findViewById(R.id.down_percent)).getText().toString());
    }

    @Test
    public void missingAddressAndFailedDownloadAreShown() {
        TextView percent = open(null).findViewById(R.id.down_percent);
        assertEquals("文件地址不存在", percent.getText().toString());

        TextView failed = open(server.baseUrl() + "files/none.pdf").findViewById(R.id.down_percent);
        Wait.until(() -> "下载失败".contentEquals(failed.getText()));
    }
}
