/*
 * Holds three int flags, gzFlag, isShowCoursePrice and isShowSiteNews, each shown as 1 in the
 * sample. As primitives, any flag that is never set reads as 0.
 */
package com.zalvator.gtaskillc.bean;

public class GzjgSiteInfoBean {


    /**
     * gzFlag : 1
     * isShowCoursePrice : 1
     * isShowSiteNews : 1
     */

    private int gzFlag;
    private int isShowCoursePrice;
    private int isShowSiteNews;

    public int getGzFlag() {
        return gzFlag;
    }

    public int getIsShowCoursePrice() {
        return isShowCoursePrice;
    }

    public int getIsShowSiteNews() {
        return isShowSiteNews;
    }

    public void setGzFlag(int gzFlag) {
        this.gzFlag = gzFlag;
    }

    public void setIsShowCoursePrice(int isShowCoursePrice) {
        this.isShowCoursePrice = isShowCoursePrice;
    }

    public void setIsShowSiteNews(int isShowSiteNews) {
        this.isShowSiteNews = isShowSiteNews;
    }
}
