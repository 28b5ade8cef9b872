package com.zalvator.gtaskillc.search.bean;

import java.util.List;

/**
 * The one row of SEARCH_HISTORY_BEAN: its id, the USER_ID column and the keyword list.
 */
public class SearchHistory {
    private Long recordId;
    private int count;
    private List<String> keywords;

    public SearchHistory() {
    }

    public SearchHistory(Long recordId, int count, List<String> keywords) {
        this.recordId = recordId;
        this.count = count;
        this.keywords = keywords;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public int getCount() {
        return count;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }
}
