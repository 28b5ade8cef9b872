/*
 * Collects identity details and a face verification value as one request object; callers fill it
 * through setters and read it back through getters, with no validation in between.
 */
package com.zalvator.gtaskillc.bean;

public class UploadFaceInfoRequest {

    /**
     * birthday is free text and is not compared with any other field.
     */
    private String birthday;
    /**
     * faceVerification and sex are ints that start at 0 and take any value; this class does not
     * define which numbers are meaningful.
     */
    private int faceVerification;
    private String idcard;
    private String idcardAddress;
    /**
     * idcardPhoto is held as a String like the other identity fields, and no format is checked.
     */
    private String idcardPhoto;
    private String nation;
    private String realName;
    private int sex;


    public String getBirthday() {
        return birthday;
    }

    public int getFaceVerification() {
        return faceVerification;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIdcardAddress() {
        return idcardAddress;
    }

    public String getIdcardPhoto() {
        return idcardPhoto;
    }

    public String getNation() {
        return nation;
    }

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        return sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFaceVerification(int faceVerification) {
        this.faceVerification = faceVerification;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIdcardAddress(String idcardAddress) {
        this.idcardAddress = idcardAddress;
    }

    public void setIdcardPhoto(String idcardPhoto) {
        this.idcardPhoto = idcardPhoto;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
