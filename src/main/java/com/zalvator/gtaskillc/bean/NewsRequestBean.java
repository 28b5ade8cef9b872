/*
 * Holds the parameters of a paged, filtered list request in mutable fields that callers fill
 * through setters before use; nothing here checks the values or gives them defaults.
 */
package com.zalvator.gtaskillc.bean;

import java.util.List;

public class NewsRequestBean {

    /**
     * The id list is stored by reference, so later changes to the caller's list show through the
     * getter; it stays null until set.
     */
    private List<String> dataDictionaryDetailIds;
    /**
     * pageNum and pageSize start at 0 and accept any int, negatives included; no range is
     * enforced.
     */
    private int pageNum;
    private int pageSize;
    private String searchKey;
    private String sortType;
    private int type;


    public List<String> getDataDictionaryDetailIds() {
        return dataDictionaryDetailIds;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getSortType() {
        return sortType;
    }

    public int getType() {
        return type;
    }

    public void setDataDictionaryDetailIds(List<String> dataDictionaryDetailIds) {
        this.dataDictionaryDetailIds = dataDictionaryDetailIds;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
