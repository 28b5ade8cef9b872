package com.zalvator.gtaskillc.auth;

import android.content.Intent;

import com.zalvator.baselibrary.base.BaseActivity;
import com.zalvator.baselibrary.util.ToastUtil;
import com.zalvator.gtaskillc.R;
import com.webank.mbank.ocr.WbCloudOcrSDK;

/**
 * 身份证识别：拍摄身份证人像面，识别结果交给身份证结果确认页（带上网页传入的认证类型和回调）
 */
public class OCRActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ocr;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.toolbar_back_ocr).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm_ocr).setOnClickListener(v -> startOcr());
    }

    private void startOcr() {
        WbCloudOcrSDK.getInstance().startActivityForOcr(this, (resultCode, resultMsg) -> {
            if (WbCloudOcrSDK.SUCCESS.equals(resultCode)) {
                Intent intent = new Intent(this, OCRResultActivity.class);
                // face_auth_type / face_auth_id
                intent.putExtras(getIntent());
                startActivity(intent);
                finish();
            } else {
                ToastUtil.show(this, resultMsg);
            }
        });
    }
}
