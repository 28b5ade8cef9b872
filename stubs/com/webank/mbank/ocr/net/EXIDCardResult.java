package com.webank.mbank.ocr.net;

/**
 * Stand-in for WeBank's OCR result of an ID card's front side (the fields the app reads).
 */
public class EXIDCardResult {
    public String name;
    public String sex;
    public String nation;
    public String birth;
    public String address;
    public String cardNum;
    public String frontFullImageSrc;
}
