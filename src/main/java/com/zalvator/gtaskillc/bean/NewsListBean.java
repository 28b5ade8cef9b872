package com.zalvator.gtaskillc.bean;

import java.util.List;

/**
 * One page of news (news/getHomeNewsListNew).
 */
public class NewsListBean {
    private List<NewsBean> records;

    public List<NewsBean> getRecords() {
        return records;
    }

    public static class NewsBean {
        private String id;
        private String title;
        private String imageUrl;
        private String dictionaryValue;
        private String updatedTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getDictionaryValue() {
            return dictionaryValue;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }
    }
}
