package com.zalvator.gtaskillc.wxapi;

/**
 * The entry WeChat opens with a payment result; handled as in WXEntryActivity.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
