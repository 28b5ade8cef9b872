package com.zalvator.gtaskillc.bean;

/**
 * Posted by SearchActivity with the keyword that was searched.
 */
public class SearchMessage {
    private final String keyword;

    public SearchMessage(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
