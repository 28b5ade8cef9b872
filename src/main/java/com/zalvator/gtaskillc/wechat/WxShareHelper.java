/*
 * Shares a web link to a WeChat chat. shareWebpage creates an API handle for the given app id and
 * stops with a toast when WeChat is missing. Otherwise it wraps url, title, description and
 * thumbnail in a webpage message and sends it to the chat scene.
 */
package com.zalvator.gtaskillc.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareHelper {

    public static void shareWebpage(Context context, String appId, String url, String title,
                                    String description, Bitmap thumb) {
        // A new handle is created for each call and is not registered here.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WeChat returns transaction in its response, letting the caller match the reply to this
        // request.
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  //设置分享到微信会话，朋友圈则是SendMessageToWX.Req.WXSceneTimeline
        api.sendReq(req);

    }
}
