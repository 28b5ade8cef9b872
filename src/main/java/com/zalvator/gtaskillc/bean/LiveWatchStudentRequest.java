/*
 * Builds a paged request for the viewers of one live session, made up of a live id, a page number,
 * a page size and a list of tenant ids.
 */
package com.zalvator.gtaskillc.bean;

import java.util.List;

public class LiveWatchStudentRequest {
    private int          liveId;
    private int          pageNum;
    private int          pageSize;
    /**
     * Holds a list of tenant ids and is null until set. The int fields above default to 0, so the
     * page number and size must be set explicitly.
     */
    private List<String> tenantId;

    public int getLiveId() {
        return liveId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<String> getTenantId() {
        return tenantId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTenantId(List<String> tenantId) {
        this.tenantId = tenantId;
    }
}
