/*
 * Holds the result of an image check as five plain strings: bizSeqNo, code, msg, orderNo and
 * similarity. Each field starts null and is written only through its setter, with no validation or
 * conversion in between.
 */
package com.zalvator.gtaskillc.bean;

public class ImageAuthBean {
    private String         bizSeqNo;
    private String         code;
    private String         msg;
    private String         orderNo;
    /**
     * Stored as text rather than a number, so any threshold comparison must parse it first and
     * cope with null or non-numeric values.
     */
    private String         similarity;

    public String getBizSeqNo() {
        return bizSeqNo;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setBizSeqNo(String bizSeqNo) {
        this.bizSeqNo = bizSeqNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }
}
