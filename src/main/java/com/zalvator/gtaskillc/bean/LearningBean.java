/*
 * Models one page of course-learning records: a list of ContentBean entries plus the overall total
 * and the page count. Each ContentBean holds one course's cover link, id, name, latest resource,
 * rate, resource total, date and video count. The outer bean only stores and returns the list it
 * is given.
 */
package com.zalvator.gtaskillc.bean;

import java.util.List;

public class LearningBean {
    private List<ContentBean> content;
    /**
     * total is a String while total_pages is an int, so paging arithmetic on total needs a parse
     * first; total_pages reads 0 when unset.
     */
    private String total;
    private int total_pages;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this bean; it is null until setContent runs.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public String getTotal() {
        return total;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public static class ContentBean {
        private String courseCoverUrl;
        /**
         * A boxed Long, so it stays null when no id was set, unlike the int counters below, which
         * default to 0.
         */
        private Long courseId;
        private String courseName;
        private String latestResourceId;
        private String latestResourceName;
        /**
         * Kept as text; this class fixes no format or range for it.
         */
        private String learnRate;
        private int learnResourceTotal;
        private String learningDate;
        private int videoCount;

        public String getCourseCoverUrl() {
            return courseCoverUrl;
        }

        public Long getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getLatestResourceId() {
            return latestResourceId;
        }

        public String getLatestResourceName() {
            return latestResourceName;
        }

        public String getLearnRate() {
            return learnRate;
        }

        public int getLearnResourceTotal() {
            return learnResourceTotal;
        }

        public String getLearningDate() {
            return learningDate;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public void setCourseCoverUrl(String courseCoverUrl) {
            this.courseCoverUrl = courseCoverUrl;
        }

        public void setCourseId(Long courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setLatestResourceId(String latestResourceId) {
            this.latestResourceId = latestResourceId;
        }

        public void setLatestResourceName(String latestResourceName) {
            this.latestResourceName = latestResourceName;
        }

        public void setLearnRate(String learnRate) {
            this.learnRate = learnRate;
        }

        public void setLearnResourceTotal(int learnResourceTotal) {
            this.learnResourceTotal = learnResourceTotal;
        }

        public void setLearningDate(String learningDate) {
            this.learningDate = learningDate;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }
    }
}
