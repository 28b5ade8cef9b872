package com.zalvator.gtaskillc.webview;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 面向个人用户(toC)的网页：课程购买、订单结果，支持微信支付
 */
public class TOCWebviewActivity extends AppCompatActivity {

    public static void openWebviewActivity(Activity context, String url, boolean login, boolean hasParam) {
        Intent intent = new Intent(context, TOCWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("login", login);
        intent.putExtra("hadParam", hasParam);
        context.startActivity(intent);
    }
}
