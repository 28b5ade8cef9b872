/*
 * Shows a shareable card with the user's nickname, avatar, live start time and a QR code for the
 * live id, and lets the user save the card as a PNG. The QR image is made by encoding a link with
 * ZXing into a BitMatrix and turning each module into a black or white pixel. Saving takes a
 * snapshot of the card on the UI thread and writes it to external storage on a worker thread. It
 * then posts a media-scan broadcast and a success toast back to the UI thread. userInfo comes from
 * CacheStore in initListener and is dereferenced in initView.
 */
package com.zalvator.gtaskillc.tic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.zalvator.gtaskillc.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.zalvator.baselibrary.util.CacheStore;
import com.zalvator.baselibrary.base.BaseActivity;
import com.zalvator.gtaskillc.image.ImageManager;
import com.zalvator.gtaskillc.image.ImageRequest;
import com.zalvator.gtaskillc.tic.bean.TicUserInfoEntity;
import com.zalvator.gtaskillc.util.UiUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * 直播二维码
 */

public class TicLiveQRCodeActivity extends BaseActivity implements View.OnClickListener {
    private TicUserInfoEntity userInfo;
    private ImageView closeButton;
    private TextView saveButton;
    private CardView shareCardView;
    private TextView nameView;
    private ImageView qrCodeView;
    private ImageView avatarView;
    private TextView createTimeView;

    @Override
    protected int getLayoutId() {
        return R.layout.tic_activity_qrcode;
    }

    @Override
    protected void initView() {
        closeButton = findViewById(R.id.iv_tiv_live_qr_code_close);
        nameView = findViewById(R.id.tv_tiv_live_qr_code_name);
        avatarView = findViewById(R.id.tvImage);
        createTimeView = findViewById(R.id.tv_create_time);
        shareCardView = findViewById(R.id.card);
        qrCodeView = findViewById(R.id.ivQR);
        saveButton = findViewById(R.id.tv_save);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        // userInfo is used without a null check, so the cached TicUserInfoEntity must already be
        // loaded by initListener.
        nameView.setText(userInfo.getNickName());

        String startTime = getIntent().getStringExtra("tic_live_create_time");
        int liveId = getIntent().getIntExtra("tic_live_id", 0);
        // The QR content is a fixed prefix followed by the live id. For example, id 42 gives the
        // prefix plus "42", and a missing extra gives the prefix plus "0".
        String qrCode = "https://www.school.example/glive/app/#/livedetail/" + liveId;
        createTimeView.setText(startTime);
        ImageRequest request = ImageManager.getInstance().load(userInfo.getPhoto());
        request.placeholder(R.drawable.live_course_banner);
        request.error(R.drawable.live_course_banner);
        request.into(avatarView);

        generateQrCode(qrCode); // 生成二维码
    }

    @Override
    protected void initListener() {
        userInfo = CacheStore.getInstance().get(TicUserInfoEntity.class);
    }

    @Override
    protected void initLoad() {
        closeButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tiv_live_qr_code_close: // 关闭页面
                finish();
                break;
            case R.id.tv_save: // 保存图片
                saveCardAsImage();
                break;
        }
    }

    /**
     * 生成二维码
     */
    private void generateQrCode(String content) {
        // hints stays null when the content is entirely Latin-1, which leaves the writer on its
        // default encoding.
        Map<EncodeHintType, Object> hints = null;
        try {
            String encoding = detectCharset(content);
            if (encoding != null) {
                hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, encoding);
            }
            // The requested size is 138dp, converted to pixels, for both width and height.
            BitMatrix matrix = new MultiFormatWriter().encode(
                    content, BarcodeFormat.QR_CODE,
                    UiUtils.dpToPx(138),
                    UiUtils.dpToPx(138), hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Pixels are stored row by row, so pixel (x, y) sits at index y*width+x. For example,
            // with width 300, pixel (5, 2) is at index 605.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ?
                            Color.BLACK : Color.WHITE;

                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // The stride equals the width because rows are packed with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            qrCodeView.setImageBitmap(bitmap); // 设置二维码图片

        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    // 含有 Latin-1 以外的字符时使用 UTF-8 编码
    private static String detectCharset(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            // Any character above 0xFF is outside Latin-1 and switches the encoding to UTF-8. An
            // all-ASCII link returns null.
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

    private void saveCardAsImage() { // 将卡片保存为图片
        // The cache is built, copied and freed on the calling thread before the worker starts. The
        // worker only uses its own copy.
        shareCardView.setDrawingCacheEnabled(true);
        shareCardView.buildDrawingCache();
        final Bitmap bitmap = Bitmap.createBitmap(shareCardView.getDrawingCache());
        shareCardView.destroyDrawingCache();
        new Thread(new Runnable() { // 开子线程执行保存本地操作
            @Override
            public void run() {
                // The file is named after the app_name string, so every save uses the same file
                // name.
                saveBitmap(bitmap, getString(R.string.app_name), shareCardView); // 将图片保存到本地
            }
        }).start();
    }

    /**
     * 保存图片
     */
    public void saveBitmap(Bitmap bitmap, String fileName, View view) {
        try {
            final File file = new File(Environment.getExternalStorageDirectory(),
                    fileName + ".png");
            // An existing file with that name is deleted and rewritten, so each save replaces the
            // one before.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream outStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
            // 插入图库
            view.post(new Runnable() {
                @Override
                public void run() {
                    // This runs on the UI thread through view.post, and only after the stream has
                    // been closed, so the scanner sees the finished file.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    sendBroadcast(intent);
                }
            });

            // saveBitmap runs on the worker thread, so the toast has to be moved back to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(TicLiveQRCodeActivity.this, R.string.save_local_success,
                            Toast.LENGTH_SHORT).show();
                }
            });
        } catch (
                IOException e) {
            // On an IOException no toast is shown, and the media scan is not posted if the failure
            // came before the post call.
            e.printStackTrace();
        }
    }
}
