package com.zalvator.gtaskillc.bean;

/**
 * 人脸识别认证成功消息，携带保存的照片地址
 */
public class AuthSuccessMessage {
    private String savePath;

    public AuthSuccessMessage(String savePath) {
        this.savePath = savePath;
    }

    public String getSavePath() {
        return savePath;
    }
}
