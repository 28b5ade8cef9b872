/*
 * Holds one banner entry: a name, two strings for its path and url, and an int visitFlag whose
 * field comment gives 1 for jump and 0 for no jump.
 */
package com.zalvator.gtaskillc.bean;

public class HomeBannerBean {
    /**
     * 访问路径
     */
    private String bannerPath;
    /**
     * 轮播图url
     */
    private String skipUrl;
    /**
     * 是否跳转（1-是，0-否）
     */
    private int visitFlag;
    /**
     * banner名称
     */
    private String bannerName;


    public String getBannerName() {
        return bannerName;
    }

    public String getBannerPath() {
        return bannerPath;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    /**
     * visitFlag is a primitive, so an unset flag reads 0, the no-jump value. Any value other than
     * 0 or 1 is kept as it is.
     */
    public int getVisitFlag() {
        return visitFlag;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public void setBannerPath(String bannerPath) {
        this.bannerPath = bannerPath;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public void setVisitFlag(int visitFlag) {
        this.visitFlag = visitFlag;
    }
}
