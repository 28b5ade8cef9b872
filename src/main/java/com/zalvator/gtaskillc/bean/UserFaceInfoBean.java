/*
 * Holds three fields that also appear in the upload request, faceVerification, idcard and
 * realName, as a separate smaller object; nothing here copies values between the two types, and
 * unset fields stay 0 or null.
 */
package com.zalvator.gtaskillc.bean;

public class UserFaceInfoBean {

    private int faceVerification;
    private String idcard;
    private String realName;


    public int getFaceVerification() {
        return faceVerification;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getRealName() {
        return realName;
    }

    public void setFaceVerification(int faceVerification) {
        this.faceVerification = faceVerification;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
