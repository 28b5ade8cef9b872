package com.webank.mbank.ocr;

import android.content.Context;

import com.webank.mbank.ocr.net.EXIDCardResult;

/**
 * Stand-in for WeBank's cloud ID-card OCR SDK. The real SDK opens its own camera screen and reads
 * the card in the cloud; neither can run here. A scan returns the card that was handed to
 * setScanResult in place of the camera (a test does that); with none, the scan fails.
 */
public class WbCloudOcrSDK {
    public static final String SUCCESS = "0";
    public static final String NO_CARD = "-1";

    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();
    private EXIDCardResult scanned;
    private EXIDCardResult result;

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    /** What the camera would read off the card. */
    public void setScanResult(EXIDCardResult card) {
        scanned = card;
    }

    public void startActivityForOcr(Context context, IDCardScanResultListener listener) {
        result = scanned;
        if (result == null) {
            listener.onFinish(NO_CARD, "未识别到身份证");
        } else {
            listener.onFinish(SUCCESS, "识别成功");
        }
    }

    public EXIDCardResult getResultReturn() {
        return result;
    }
}
