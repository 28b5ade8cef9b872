/*
 * Carries three strings, nonceStr, orderNo and sign, as plain get/set pairs with no checks, named
 * like the keys in its sample comment.
 */
package com.zalvator.gtaskillc.bean;

public class FaceSignBean {
    /**
     * nonceStr :
     * orderNo :
     * sign :
     */

    private String nonceStr;
    private String orderNo;
    private String sign;

    public String getNonceStr() {
        return nonceStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSign() {
        return sign;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
