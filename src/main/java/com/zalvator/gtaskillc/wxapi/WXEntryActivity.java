package com.zalvator.gtaskillc.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.zalvator.gtaskillc.wechat.PayManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The entry WeChat opens with its answer: an authorization code goes on to PayManager's token
 * request (then state 166), a payment result becomes state 168 (paid) or 169.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            PayManager.getInstance().requestTokenByCode(resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : null);
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayManager.getInstance().notifyListeners(resp.errCode == BaseResp.ErrCode.ERR_OK ? 168 : 169);
        }
    }
}
