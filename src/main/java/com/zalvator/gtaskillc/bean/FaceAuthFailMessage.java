package com.zalvator.gtaskillc.bean;

/**
 * 人脸识别授权失败消息
 */
public class FaceAuthFailMessage {
}
