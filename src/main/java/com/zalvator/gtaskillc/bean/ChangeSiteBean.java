package com.zalvator.gtaskillc.bean;

import java.util.List;

/**
 * The sites the user may switch between (home/getUserSiteList); currentSiteFlag 1 marks the chosen one.
 */
public class ChangeSiteBean {
    private List<SiteListBean> siteList;

    public List<SiteListBean> getSiteList() {
        return siteList;
    }

    public static class SiteListBean {
        private Long siteBasicsId;
        private String siteName;
        private String organizationName;
        private int currentSiteFlag;

        public Long getSiteBasicsId() {
            return siteBasicsId;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public int getCurrentSiteFlag() {
            return currentSiteFlag;
        }
    }
}
