/*
 * Carries an existence flag plus four string ids and names; every field is independent and starts
 * as false or null.
 */
package com.zalvator.gtaskillc.bean;

public class OrgInfoBean {

    /**
     * The flag's accessors keep the field's own prefix, giving isIsExist for reading and
     * setIsExist for writing.
     */
    private boolean isExist;
    private String organizationId;
    private String siteId;
    private String siteName;
    private String sitePath;


    /**
     * The strings are not checked against the flag, so organizationId may be non-null while
     * isExist is false, or the reverse.
     */
    public String getOrganizationId() {
        return organizationId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSitePath() {
        return sitePath;
    }

    public boolean isIsExist() {
        return isExist;
    }

    public void setIsExist(boolean isExist) {
        this.isExist = isExist;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSitePath(String sitePath) {
        this.sitePath = sitePath;
    }
}
